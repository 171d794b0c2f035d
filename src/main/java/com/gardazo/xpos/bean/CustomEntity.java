/*
 * Parses one command string into a fixed layout of key slices. The string is decoded to bytes by
 * ByteUtils.hexStringToBytes, and each slice is kept as a String produced by
 * ByteUtils.bytesToString. All parsing happens in the constructor, which walks the byte array from
 * offset 0 to 2852 with no gaps. The layout is eleven numbered sets of four keys, a run of single
 * 16-byte and 264-byte fields, a block of nine six-member groups parsed into dukpt_group, and a
 * trailing length byte plus a 128-byte value. The getters and setters only read and replace those
 * fields, and toString prints them all, one per line.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.LogUtils;
import com.gardazo.xpos.ByteUtils;

import java.util.ArrayList;

/**
 * Every field is a String except dukpt_group. The only constructor fills them all or throws. The
 * public setters accept any value, including null, without checks.
 */
public class CustomEntity extends BaseEntity {
    /**
     * Set 0 of the pink, mack, trk and tmk keys comes from the 16-byte slices at offsets 0, 16, 32
     * and 48. Set n, for n from 0 to 4, starts at 64 times n.
     */
    private String encryp_key_pink_0;
    private String encryp_key_mack_0;
    private String encryp_key_trk_0;
    private String encryp_key_tmk_0;
    /**
     * Set 1 covers bytes 64 to 127.
     */
    private String encryp_key_pink_1;
    private String encryp_key_mack_1;
    private String encryp_key_trk_1;
    private String encryp_key_tmk_1;
    /**
     * Set 2 covers bytes 128 to 191.
     */
    private String encryp_key_pink_2;
    private String encryp_key_mack_2;
    private String encryp_key_trk_2;
    private String encryp_key_tmk_2;
    /**
     * Set 3 covers bytes 192 to 255.
     */
    private String encryp_key_pink_3;
    private String encryp_key_mack_3;
    private String encryp_key_trk_3;
    private String encryp_key_tmk_3;
    /**
     * Set 4 covers bytes 256 to 319, so the next field starts at 320.
     */
    private String encryp_key_pink_4;
    private String encryp_key_mack_4;
    private String encryp_key_trk_4;
    private String encryp_key_tmk_4;
    /**
     * Sixteen bytes at offset 320.
     */
    private String encryp_key_tck;
    /**
     * Sixteen bytes at offset 336; the 264-byte fields begin right after it, at 352.
     */
    private String encryp_key_magk;
    /**
     * The four fields from here to encryp_key_mange_rsa_puk are each 264 bytes wide, not 16, and
     * sit back to back from 352 up to 1407.
     */
    private String encryp_key_pos_rsa_puk;
    private String encryp_key_pos_rsa_prk;
    private String encryp_key_config_rsa_puk;
    private String encryp_key_mange_rsa_puk;
    /**
     * The 16-byte slices resume at 1408 for tek and 1424 for auk.
     */
    private String encryp_key_mpos_tek;
    private String encryp_key_mpos_auk;
    /**
     * The five tsk slices lie at 1440, 1456, 1472, 1488 and 1504.
     */
    private String encryp_key_mpos_tsk_0;
    private String encryp_key_mpos_tsk_1;
    private String encryp_key_mpos_tsk_2;
    private String encryp_key_mpos_tsk_3;
    private String encryp_key_mpos_tsk_4;
    /**
     * The two transmit parts are adjacent 16-byte slices at 1520 and 1536, ending at 1551.
     */
    private String encryp_key_transmit_part_1;
    private String encryp_key_transmit_part_2;
    /**
     * Sets 5 to 9 follow with no gap. Set n starts at 1552 plus 64 times (n minus 5), so set 9
     * starts at 1808 and ends at 1871.
     */
    private String encryp_key_pink_5;
    private String encryp_key_mack_5;
    private String encryp_key_trk_5;
    private String encryp_key_tmk_5;
    private String encryp_key_pink_6;
    private String encryp_key_mack_6;
    private String encryp_key_trk_6;
    private String encryp_key_tmk_6;
    private String encryp_key_pink_7;
    private String encryp_key_mack_7;
    private String encryp_key_trk_7;
    private String encryp_key_tmk_7;
    private String encryp_key_pink_8;
    private String encryp_key_mack_8;
    private String encryp_key_trk_8;
    private String encryp_key_tmk_8;
    private String encryp_key_pink_9;
    private String encryp_key_mack_9;
    private String encryp_key_trk_9;
    private String encryp_key_tmk_9;
    /**
     * Filled from the 756 bytes at 1872 to 2627. Each of the 9 groups takes 3 times 11 plus 3
     * times 17 bytes, which is 84 bytes.
     */
    private ArrayList<String[]> dukpt_group; // 9组 每组6个成员
    /**
     * Set 10 breaks the 16-byte pattern: its four slices are 24 bytes each, at 2628, 2652, 2676
     * and 2700.
     */
    private String encryp_key_pink_10;
    private String encryp_key_mack_10;
    private String encryp_key_trk_10;
    private String encryp_key_tmk_10;
    /**
     * One byte at offset 2724.
     */
    private String encryp_rsa_str_len;
    /**
     * The 128 bytes at 2725 to 2852, the last bytes the constructor reads.
     */
    private String encryp_rsa_str;

    /**
     * Prints every field, key material included, each on its own line after lineSeparator, in
     * declaration order. dukpt_group goes through ArrayList.toString. Java arrays do not override
     * toString, so each String[] group prints as its type and identity hash rather than its six
     * members.
     */
    @Override
    public String toString() {
        return lineSeparator + "CUSTOMEEntity{" +
                lineSeparator + "encryp_key_pink_0='" + encryp_key_pink_0 + '\'' +
                lineSeparator + ", encryp_key_mack_0='" + encryp_key_mack_0 + '\'' +
                lineSeparator + ", encryp_key_trk_0='" + encryp_key_trk_0 + '\'' +
                lineSeparator + ", encryp_key_tmk_0='" + encryp_key_tmk_0 + '\'' +
                lineSeparator + ", encryp_key_pink_1='" + encryp_key_pink_1 + '\'' +
                lineSeparator + ", encryp_key_mack_1='" + encryp_key_mack_1 + '\'' +
                lineSeparator + ", encryp_key_trk_1='" + encryp_key_trk_1 + '\'' +
                lineSeparator + ", encryp_key_tmk_1='" + encryp_key_tmk_1 + '\'' +
                lineSeparator + ", encryp_key_pink_2='" + encryp_key_pink_2 + '\'' +
                lineSeparator + ", encryp_key_mack_2='" + encryp_key_mack_2 + '\'' +
                lineSeparator + ", encryp_key_trk_2='" + encryp_key_trk_2 + '\'' +
                lineSeparator + ", encryp_key_tmk_2='" + encryp_key_tmk_2 + '\'' +
                lineSeparator + ", encryp_key_pink_3='" + encryp_key_pink_3 + '\'' +
                lineSeparator + ", encryp_key_mack_3='" + encryp_key_mack_3 + '\'' +
                lineSeparator + ", encryp_key_trk_3='" + encryp_key_trk_3 + '\'' +
                lineSeparator + ", encryp_key_tmk_3='" + encryp_key_tmk_3 + '\'' +
                lineSeparator + ", encryp_key_pink_4='" + encryp_key_pink_4 + '\'' +
                lineSeparator + ", encryp_key_mack_4='" + encryp_key_mack_4 + '\'' +
                lineSeparator + ", encryp_key_trk_4='" + encryp_key_trk_4 + '\'' +
                lineSeparator + ", encryp_key_tmk_4='" + encryp_key_tmk_4 + '\'' +
                lineSeparator + ", encryp_key_tck='" + encryp_key_tck + '\'' +
                lineSeparator + ", encryp_key_magk='" + encryp_key_magk + '\'' +
                lineSeparator + ", encryp_key_pos_rsa_puk='" + encryp_key_pos_rsa_puk + '\'' +
                lineSeparator + ", encryp_key_pos_rsa_prk='" + encryp_key_pos_rsa_prk + '\'' +
                lineSeparator + ", encryp_key_config_rsa_puk='" + encryp_key_config_rsa_puk + '\'' +
                lineSeparator + ", encryp_key_mange_rsa_puk='" + encryp_key_mange_rsa_puk + '\'' +
                lineSeparator + ", encryp_key_mpos_tek='" + encryp_key_mpos_tek + '\'' +
                lineSeparator + ", encryp_key_mpos_auk='" + encryp_key_mpos_auk + '\'' +
                lineSeparator + ", encryp_key_mpos_tsk_0='" + encryp_key_mpos_tsk_0 + '\'' +
                lineSeparator + ", encryp_key_mpos_tsk_1='" + encryp_key_mpos_tsk_1 + '\'' +
                lineSeparator + ", encryp_key_mpos_tsk_2='" + encryp_key_mpos_tsk_2 + '\'' +
                lineSeparator + ", encryp_key_mpos_tsk_3='" + encryp_key_mpos_tsk_3 + '\'' +
                lineSeparator + ", encryp_key_mpos_tsk_4='" + encryp_key_mpos_tsk_4 + '\'' +
                lineSeparator + ", encryp_key_transmit_part_1='" + encryp_key_transmit_part_1 + '\'' +
                lineSeparator + ", encryp_key_transmit_part_2='" + encryp_key_transmit_part_2 + '\'' +
                lineSeparator + ", encryp_key_pink_5='" + encryp_key_pink_5 + '\'' +
                lineSeparator + ", encryp_key_mack_5='" + encryp_key_mack_5 + '\'' +
                lineSeparator + ", encryp_key_trk_5='" + encryp_key_trk_5 + '\'' +
                lineSeparator + ", encryp_key_tmk_5='" + encryp_key_tmk_5 + '\'' +
                lineSeparator + ", encryp_key_pink_6='" + encryp_key_pink_6 + '\'' +
                lineSeparator + ", encryp_key_mack_6='" + encryp_key_mack_6 + '\'' +
                lineSeparator + ", encryp_key_trk_6='" + encryp_key_trk_6 + '\'' +
                lineSeparator + ", encryp_key_tmk_6='" + encryp_key_tmk_6 + '\'' +
                lineSeparator + ", encryp_key_pink_7='" + encryp_key_pink_7 + '\'' +
                lineSeparator + ", encryp_key_mack_7='" + encryp_key_mack_7 + '\'' +
                lineSeparator + ", encryp_key_trk_7='" + encryp_key_trk_7 + '\'' +
                lineSeparator + ", encryp_key_tmk_7='" + encryp_key_tmk_7 + '\'' +
                lineSeparator + ", encryp_key_pink_8='" + encryp_key_pink_8 + '\'' +
                lineSeparator + ", encryp_key_mack_8='" + encryp_key_mack_8 + '\'' +
                lineSeparator + ", encryp_key_trk_8='" + encryp_key_trk_8 + '\'' +
                lineSeparator + ", encryp_key_tmk_8='" + encryp_key_tmk_8 + '\'' +
                lineSeparator + ", encryp_key_pink_9='" + encryp_key_pink_9 + '\'' +
                lineSeparator + ", encryp_key_mack_9='" + encryp_key_mack_9 + '\'' +
                lineSeparator + ", encryp_key_trk_9='" + encryp_key_trk_9 + '\'' +
                lineSeparator + ", encryp_key_tmk_9='" + encryp_key_tmk_9 + '\'' +
                lineSeparator + ", dukpt_group=" + dukpt_group + lineSeparator +
                ", encryp_key_pink_10='" + encryp_key_pink_10 + '\'' +
                lineSeparator + ", encryp_key_mack_10='" + encryp_key_mack_10 + '\'' +
                lineSeparator + ", encryp_key_trk_10='" + encryp_key_trk_10 + '\'' +
                lineSeparator + ", encryp_key_tmk_10='" + encryp_key_tmk_10 + '\'' +
                lineSeparator + ", encryp_rsa_str_len='" + encryp_rsa_str_len + '\'' +
                lineSeparator + ", encryp_rsa_str='" + encryp_rsa_str + '\'' +
                lineSeparator + '}';
    }

    /**
     * Needs the decoded array to hold at least 2853 bytes, since the last read is 128 bytes at
     * 2725. A shorter array makes copyRange throw IndexOutOfBoundsException partway through, so
     * the constructor never returns. Bytes past 2852 are ignored.
     */
    public CustomEntity(String customeCmd) {
        // Logs before the emptiness check, so rejected input is logged too.
        LogUtils.log("CUSTOMEEntity");
        // TextUtils.isEmpty is true for both null and the empty string, and either case throws
        // NullPointerException with the message param is null.
        if (TextUtils.isEmpty(customeCmd)) {
            throw new NullPointerException("param is null");
        }
        // Every offset below indexes into this one decoded array. Each read names its own offset,
        // so the order of the setter calls does not change the result, except inside the grouped
        // loop, which uses a running index.
        byte[] custome20Bytes = ByteUtils.hexStringToBytes(customeCmd);
        // copyRange returns a new array for each slice, so no field shares bytes with
        // custome20Bytes. The 16 bytes at offset 0 fill pink_0.
        setEncryp_key_pink_0(ByteUtils.bytesToString(copyRange(custome20Bytes, 0, 16)));
        setEncryp_key_mack_0(ByteUtils.bytesToString(copyRange(custome20Bytes, 16, 16)));
        setEncryp_key_trk_0(ByteUtils.bytesToString(copyRange(custome20Bytes, 32, 16)));
        setEncryp_key_tmk_0(ByteUtils.bytesToString(copyRange(custome20Bytes, 48, 16)));

        // Each set adds 64 to the base, so set 1 reads at 64, 80, 96 and 112.
        setEncryp_key_pink_1(ByteUtils.bytesToString(copyRange(custome20Bytes, 64, 16)));
        setEncryp_key_mack_1(ByteUtils.bytesToString(copyRange(custome20Bytes, 80, 16)));
        setEncryp_key_trk_1(ByteUtils.bytesToString(copyRange(custome20Bytes, 96, 16)));
        setEncryp_key_tmk_1(ByteUtils.bytesToString(copyRange(custome20Bytes, 112, 16)));

        // Set 2 reads at 128, 144, 160 and 176.
        setEncryp_key_pink_2(ByteUtils.bytesToString(copyRange(custome20Bytes, 128, 16)));
        setEncryp_key_mack_2(ByteUtils.bytesToString(copyRange(custome20Bytes, 144, 16)));
        setEncryp_key_trk_2(ByteUtils.bytesToString(copyRange(custome20Bytes, 160, 16)));
        setEncryp_key_tmk_2(ByteUtils.bytesToString(copyRange(custome20Bytes, 176, 16)));

        // Set 3 reads at 192, 208, 224 and 240.
        setEncryp_key_pink_3(ByteUtils.bytesToString(copyRange(custome20Bytes, 192, 16)));
        setEncryp_key_mack_3(ByteUtils.bytesToString(copyRange(custome20Bytes, 208, 16)));
        setEncryp_key_trk_3(ByteUtils.bytesToString(copyRange(custome20Bytes, 224, 16)));
        setEncryp_key_tmk_3(ByteUtils.bytesToString(copyRange(custome20Bytes, 240, 16)));

        // Set 4 reads at 256, 272, 288 and 304, and its last slice ends at 319.
        setEncryp_key_pink_4(ByteUtils.bytesToString(copyRange(custome20Bytes, 256, 16)));
        setEncryp_key_mack_4(ByteUtils.bytesToString(copyRange(custome20Bytes, 272, 16)));
        setEncryp_key_trk_4(ByteUtils.bytesToString(copyRange(custome20Bytes, 288, 16)));
        setEncryp_key_tmk_4(ByteUtils.bytesToString(copyRange(custome20Bytes, 304, 16)));

        // Two more 16-byte slices at 320 and 336 close the run of 16-byte fields before the wide
        // ones.
        setEncryp_key_tck(ByteUtils.bytesToString(copyRange(custome20Bytes, 320, 16)));
        setEncryp_key_magk(ByteUtils.bytesToString(copyRange(custome20Bytes, 336, 16)));
        // Each of these four reads takes 264 bytes: 352 + 264 = 616, 616 + 264 = 880, 880 + 264 =
        // 1144 and 1144 + 264 = 1408, where the next field starts.
        setEncryp_key_pos_rsa_puk(ByteUtils.bytesToString(copyRange(custome20Bytes, 352, 264)));
        setEncryp_key_pos_rsa_prk(ByteUtils.bytesToString(copyRange(custome20Bytes, 616, 264)));
        setEncryp_key_config_rsa_puk(ByteUtils.bytesToString(copyRange(custome20Bytes, 880, 264)));
        setEncryp_key_mange_rsa_puk(ByteUtils.bytesToString(copyRange(custome20Bytes, 1144, 264)));
        // Back to 16-byte steps from 1408; the nine slices here run to 1551.
        setEncryp_key_mpos_tek(ByteUtils.bytesToString(copyRange(custome20Bytes, 1408, 16)));
        setEncryp_key_mpos_auk(ByteUtils.bytesToString(copyRange(custome20Bytes, 1424, 16)));
        setEncryp_key_mpos_tsk_0(ByteUtils.bytesToString(copyRange(custome20Bytes, 1440, 16)));
        setEncryp_key_mpos_tsk_1(ByteUtils.bytesToString(copyRange(custome20Bytes, 1456, 16)));
        setEncryp_key_mpos_tsk_2(ByteUtils.bytesToString(copyRange(custome20Bytes, 1472, 16)));
        setEncryp_key_mpos_tsk_3(ByteUtils.bytesToString(copyRange(custome20Bytes, 1488, 16)));
        setEncryp_key_mpos_tsk_4(ByteUtils.bytesToString(copyRange(custome20Bytes, 1504, 16)));
        setEncryp_key_transmit_part_1(ByteUtils.bytesToString(copyRange(custome20Bytes, 1520, 16)));
        setEncryp_key_transmit_part_2(ByteUtils.bytesToString(copyRange(custome20Bytes, 1536, 16)));

        // Sets 5 to 9 use twenty consecutive 16-byte slices from 1552. The blank lines below do
        // not mark set boundaries, since pink_6 sits with set 5, but the offsets still step evenly
        // by 16.
        setEncryp_key_pink_5(ByteUtils.bytesToString(copyRange(custome20Bytes, 1552, 16)));
        setEncryp_key_mack_5(ByteUtils.bytesToString(copyRange(custome20Bytes, 1568, 16)));
        setEncryp_key_trk_5(ByteUtils.bytesToString(copyRange(custome20Bytes, 1584, 16)));
        setEncryp_key_tmk_5(ByteUtils.bytesToString(copyRange(custome20Bytes, 1600, 16)));
        setEncryp_key_pink_6(ByteUtils.bytesToString(copyRange(custome20Bytes, 1616, 16)));

        // Set 6 continues at 1632, 1648 and 1664, after pink_6 at 1616.
        setEncryp_key_mack_6(ByteUtils.bytesToString(copyRange(custome20Bytes, 1632, 16)));
        setEncryp_key_trk_6(ByteUtils.bytesToString(copyRange(custome20Bytes, 1648, 16)));
        setEncryp_key_tmk_6(ByteUtils.bytesToString(copyRange(custome20Bytes, 1664, 16)));
        setEncryp_key_pink_7(ByteUtils.bytesToString(copyRange(custome20Bytes, 1680, 16)));
        setEncryp_key_mack_7(ByteUtils.bytesToString(copyRange(custome20Bytes, 1696, 16)));

        // Set 7 finishes here at 1712 and 1728, and set 8 runs from 1744 to 1807.
        setEncryp_key_trk_7(ByteUtils.bytesToString(copyRange(custome20Bytes, 1712, 16)));
        setEncryp_key_tmk_7(ByteUtils.bytesToString(copyRange(custome20Bytes, 1728, 16)));
        setEncryp_key_pink_8(ByteUtils.bytesToString(copyRange(custome20Bytes, 1744, 16)));
        setEncryp_key_mack_8(ByteUtils.bytesToString(copyRange(custome20Bytes, 1760, 16)));
        setEncryp_key_trk_8(ByteUtils.bytesToString(copyRange(custome20Bytes, 1776, 16)));
        setEncryp_key_tmk_8(ByteUtils.bytesToString(copyRange(custome20Bytes, 1792, 16)));

        // Set 9 reads at 1808, 1824, 1840 and 1856. Its last byte is 1871, right before the
        // grouped block.
        setEncryp_key_pink_9(ByteUtils.bytesToString(copyRange(custome20Bytes, 1808, 16)));
        setEncryp_key_mack_9(ByteUtils.bytesToString(copyRange(custome20Bytes, 1824, 16)));
        setEncryp_key_trk_9(ByteUtils.bytesToString(copyRange(custome20Bytes, 1840, 16)));
        setEncryp_key_tmk_9(ByteUtils.bytesToString(copyRange(custome20Bytes, 1856, 16)));
        // Copies the 756 grouped bytes, 1872 to 2627, into their own array so the loop below can
        // count from 0. This read alone needs the input to reach 2628 bytes.
        byte[] bytes9 = copyRange(custome20Bytes, 1872, 756);
        // This local list has the same name as the field and reaches the field only through
        // setDukpt_group after the loop.
        ArrayList<String[]> dukpt_group = new ArrayList<>();
        // Running offset into bytes9 that is never reset between groups, so group i starts at 84
        // times i.
        int index = 0;
        // Nine passes of 84 bytes each. For i = 1, the 11-byte members start at 84, 95 and 106,
        // and the 17-byte members start at 117, 134 and 151, ending at 167.
        for (int i = 0; i < 9; i++) {
            String[] group = new String[6];
            for (int j = 0; j < 6; j++) {
                if (j < 3) { // 数组共6个元素 前三个各11字节, 后三个各17字节
                    // Inside a group, the offsets for j = 0, 1 and 2 are start, start + 11 and
                    // start + 22.
                    group[j] = ByteUtils.bytesToString(copyRange(bytes9, index, 11));
                    index = index + 11;
                } else {
                    // The offsets for j = 3, 4 and 5 are start + 33, start + 50 and start + 67.
                    group[j] = ByteUtils.bytesToString(copyRange(bytes9, index, 17));
                    index = index + 17;
                }
            }
            // Groups are appended in read order, so list position i holds the group from bytes
            // 84*i to 84*i+83 of bytes9.
            dukpt_group.add(group);
        }
        // When the loop ends, index equals 756, exactly the length of bytes9. The group sizes and
        // the 756-byte copy must therefore change together.
        setDukpt_group(dukpt_group);

        // Set 10 begins at 2628, which is 1872 + 756, and uses 24-byte slices at 2628, 2652, 2676
        // and 2700, ending at 2723.
        setEncryp_key_pink_10(ByteUtils.bytesToString(copyRange(custome20Bytes, 2628, 24)));
        setEncryp_key_mack_10(ByteUtils.bytesToString(copyRange(custome20Bytes, 2652, 24)));
        setEncryp_key_trk_10(ByteUtils.bytesToString(copyRange(custome20Bytes, 2676, 24)));
        setEncryp_key_tmk_10(ByteUtils.bytesToString(copyRange(custome20Bytes, 2700, 24)));
        // A single byte at 2724. Its value is only stored and does not set the size of the next
        // read.
        setEncryp_rsa_str_len(ByteUtils.bytesToString(copyRange(custome20Bytes, 2724, 1)));
        // Always reads exactly 128 bytes at 2725. The last byte read is 2852, which sets the
        // 2853-byte minimum.
        setEncryp_rsa_str(ByteUtils.bytesToString(copyRange(custome20Bytes, 2725, 128)));
    }

    /**
     * Returns the String from bytes 0 to 15 of the decoded input, or whatever a setter last
     * stored.
     */
    public String getEncryp_key_pink_0() {
        return encryp_key_pink_0;
    }

    /**
     * Stores the value as given; like every setter here, it does no length or null check.
     */
    public void setEncryp_key_pink_0(String encryp_key_pink_0) {
        this.encryp_key_pink_0 = encryp_key_pink_0;
    }

    public String getEncryp_key_mack_0() {
        return encryp_key_mack_0;
    }

    public void setEncryp_key_mack_0(String encryp_key_mack_0) {
        this.encryp_key_mack_0 = encryp_key_mack_0;
    }

    public String getEncryp_key_trk_0() {
        return encryp_key_trk_0;
    }

    public void setEncryp_key_trk_0(String encryp_key_trk_0) {
        this.encryp_key_trk_0 = encryp_key_trk_0;
    }

    public String getEncryp_key_tmk_0() {
        return encryp_key_tmk_0;
    }

    public void setEncryp_key_tmk_0(String encryp_key_tmk_0) {
        this.encryp_key_tmk_0 = encryp_key_tmk_0;
    }

    public String getEncryp_key_pink_1() {
        return encryp_key_pink_1;
    }

    public void setEncryp_key_pink_1(String encryp_key_pink_1) {
        this.encryp_key_pink_1 = encryp_key_pink_1;
    }

    public String getEncryp_key_mack_1() {
        return encryp_key_mack_1;
    }

    public void setEncryp_key_mack_1(String encryp_key_mack_1) {
        this.encryp_key_mack_1 = encryp_key_mack_1;
    }

    public String getEncryp_key_trk_1() {
        return encryp_key_trk_1;
    }

    public void setEncryp_key_trk_1(String encryp_key_trk_1) {
        this.encryp_key_trk_1 = encryp_key_trk_1;
    }

    /**
     * String from bytes 112 to 127, the last slice of set 1.
     */
    public String getEncryp_key_tmk_1() {
        return encryp_key_tmk_1;
    }

    public void setEncryp_key_tmk_1(String encryp_key_tmk_1) {
        this.encryp_key_tmk_1 = encryp_key_tmk_1;
    }

    public String getEncryp_key_pink_2() {
        return encryp_key_pink_2;
    }

    public void setEncryp_key_pink_2(String encryp_key_pink_2) {
        this.encryp_key_pink_2 = encryp_key_pink_2;
    }

    public String getEncryp_key_mack_2() {
        return encryp_key_mack_2;
    }

    public void setEncryp_key_mack_2(String encryp_key_mack_2) {
        this.encryp_key_mack_2 = encryp_key_mack_2;
    }

    public String getEncryp_key_trk_2() {
        return encryp_key_trk_2;
    }

    public void setEncryp_key_trk_2(String encryp_key_trk_2) {
        this.encryp_key_trk_2 = encryp_key_trk_2;
    }

    public String getEncryp_key_tmk_2() {
        return encryp_key_tmk_2;
    }

    public void setEncryp_key_tmk_2(String encryp_key_tmk_2) {
        this.encryp_key_tmk_2 = encryp_key_tmk_2;
    }

    /**
     * String from bytes 192 to 207.
     */
    public String getEncryp_key_pink_3() {
        return encryp_key_pink_3;
    }

    public void setEncryp_key_pink_3(String encryp_key_pink_3) {
        this.encryp_key_pink_3 = encryp_key_pink_3;
    }

    public String getEncryp_key_mack_3() {
        return encryp_key_mack_3;
    }

    public void setEncryp_key_mack_3(String encryp_key_mack_3) {
        this.encryp_key_mack_3 = encryp_key_mack_3;
    }

    public String getEncryp_key_trk_3() {
        return encryp_key_trk_3;
    }

    public void setEncryp_key_trk_3(String encryp_key_trk_3) {
        this.encryp_key_trk_3 = encryp_key_trk_3;
    }

    public String getEncryp_key_tmk_3() {
        return encryp_key_tmk_3;
    }

    public void setEncryp_key_tmk_3(String encryp_key_tmk_3) {
        this.encryp_key_tmk_3 = encryp_key_tmk_3;
    }

    public String getEncryp_key_pink_4() {
        return encryp_key_pink_4;
    }

    public void setEncryp_key_pink_4(String encryp_key_pink_4) {
        this.encryp_key_pink_4 = encryp_key_pink_4;
    }

    public String getEncryp_key_mack_4() {
        return encryp_key_mack_4;
    }

    public void setEncryp_key_mack_4(String encryp_key_mack_4) {
        this.encryp_key_mack_4 = encryp_key_mack_4;
    }

    public String getEncryp_key_trk_4() {
        return encryp_key_trk_4;
    }

    public void setEncryp_key_trk_4(String encryp_key_trk_4) {
        this.encryp_key_trk_4 = encryp_key_trk_4;
    }

    /**
     * String from bytes 304 to 319, the last slice before encryp_key_tck.
     */
    public String getEncryp_key_tmk_4() {
        return encryp_key_tmk_4;
    }

    public void setEncryp_key_tmk_4(String encryp_key_tmk_4) {
        this.encryp_key_tmk_4 = encryp_key_tmk_4;
    }

    public String getEncryp_key_tck() {
        return encryp_key_tck;
    }

    public void setEncryp_key_tck(String encryp_key_tck) {
        this.encryp_key_tck = encryp_key_tck;
    }

    public String getEncryp_key_magk() {
        return encryp_key_magk;
    }

    public void setEncryp_key_magk(String encryp_key_magk) {
        this.encryp_key_magk = encryp_key_magk;
    }

    /**
     * String from the 264 bytes at 352 to 615.
     */
    public String getEncryp_key_pos_rsa_puk() {
        return encryp_key_pos_rsa_puk;
    }

    public void setEncryp_key_pos_rsa_puk(String encryp_key_pos_rsa_puk) {
        this.encryp_key_pos_rsa_puk = encryp_key_pos_rsa_puk;
    }

    /**
     * String from bytes 616 to 879.
     */
    public String getEncryp_key_pos_rsa_prk() {
        return encryp_key_pos_rsa_prk;
    }

    public void setEncryp_key_pos_rsa_prk(String encryp_key_pos_rsa_prk) {
        this.encryp_key_pos_rsa_prk = encryp_key_pos_rsa_prk;
    }

    /**
     * String from bytes 880 to 1143.
     */
    public String getEncryp_key_config_rsa_puk() {
        return encryp_key_config_rsa_puk;
    }

    public void setEncryp_key_config_rsa_puk(String encryp_key_config_rsa_puk) {
        this.encryp_key_config_rsa_puk = encryp_key_config_rsa_puk;
    }

    /**
     * String from bytes 1144 to 1407.
     */
    public String getEncryp_key_mange_rsa_puk() {
        return encryp_key_mange_rsa_puk;
    }

    public void setEncryp_key_mange_rsa_puk(String encryp_key_mange_rsa_puk) {
        this.encryp_key_mange_rsa_puk = encryp_key_mange_rsa_puk;
    }

    /**
     * String from bytes 1408 to 1423.
     */
    public String getEncryp_key_mpos_tek() {
        return encryp_key_mpos_tek;
    }

    public void setEncryp_key_mpos_tek(String encryp_key_mpos_tek) {
        this.encryp_key_mpos_tek = encryp_key_mpos_tek;
    }

    public String getEncryp_key_mpos_auk() {
        return encryp_key_mpos_auk;
    }

    public void setEncryp_key_mpos_auk(String encryp_key_mpos_auk) {
        this.encryp_key_mpos_auk = encryp_key_mpos_auk;
    }

    /**
     * String from bytes 1440 to 1455; tsk_1 to tsk_4 follow in steps of 16.
     */
    public String getEncryp_key_mpos_tsk_0() {
        return encryp_key_mpos_tsk_0;
    }

    public void setEncryp_key_mpos_tsk_0(String encryp_key_mpos_tsk_0) {
        this.encryp_key_mpos_tsk_0 = encryp_key_mpos_tsk_0;
    }

    public String getEncryp_key_mpos_tsk_1() {
        return encryp_key_mpos_tsk_1;
    }

    public void setEncryp_key_mpos_tsk_1(String encryp_key_mpos_tsk_1) {
        this.encryp_key_mpos_tsk_1 = encryp_key_mpos_tsk_1;
    }

    public String getEncryp_key_mpos_tsk_2() {
        return encryp_key_mpos_tsk_2;
    }

    public void setEncryp_key_mpos_tsk_2(String encryp_key_mpos_tsk_2) {
        this.encryp_key_mpos_tsk_2 = encryp_key_mpos_tsk_2;
    }

    public String getEncryp_key_mpos_tsk_3() {
        return encryp_key_mpos_tsk_3;
    }

    public void setEncryp_key_mpos_tsk_3(String encryp_key_mpos_tsk_3) {
        this.encryp_key_mpos_tsk_3 = encryp_key_mpos_tsk_3;
    }

    public String getEncryp_key_mpos_tsk_4() {
        return encryp_key_mpos_tsk_4;
    }

    public void setEncryp_key_mpos_tsk_4(String encryp_key_mpos_tsk_4) {
        this.encryp_key_mpos_tsk_4 = encryp_key_mpos_tsk_4;
    }

    /**
     * String from bytes 1520 to 1535; part 2 comes from the 16 bytes right after it.
     */
    public String getEncryp_key_transmit_part_1() {
        return encryp_key_transmit_part_1;
    }

    public void setEncryp_key_transmit_part_1(String encryp_key_transmit_part_1) {
        this.encryp_key_transmit_part_1 = encryp_key_transmit_part_1;
    }

    public String getEncryp_key_transmit_part_2() {
        return encryp_key_transmit_part_2;
    }

    public void setEncryp_key_transmit_part_2(String encryp_key_transmit_part_2) {
        this.encryp_key_transmit_part_2 = encryp_key_transmit_part_2;
    }

    /**
     * String from bytes 1552 to 1567, the first slice after the transmit parts.
     */
    public String getEncryp_key_pink_5() {
        return encryp_key_pink_5;
    }

    public void setEncryp_key_pink_5(String encryp_key_pink_5) {
        this.encryp_key_pink_5 = encryp_key_pink_5;
    }

    public String getEncryp_key_mack_5() {
        return encryp_key_mack_5;
    }

    public void setEncryp_key_mack_5(String encryp_key_mack_5) {
        this.encryp_key_mack_5 = encryp_key_mack_5;
    }

    public String getEncryp_key_trk_5() {
        return encryp_key_trk_5;
    }

    public void setEncryp_key_trk_5(String encryp_key_trk_5) {
        this.encryp_key_trk_5 = encryp_key_trk_5;
    }

    public String getEncryp_key_tmk_5() {
        return encryp_key_tmk_5;
    }

    public void setEncryp_key_tmk_5(String encryp_key_tmk_5) {
        this.encryp_key_tmk_5 = encryp_key_tmk_5;
    }

    public String getEncryp_key_pink_6() {
        return encryp_key_pink_6;
    }

    public void setEncryp_key_pink_6(String encryp_key_pink_6) {
        this.encryp_key_pink_6 = encryp_key_pink_6;
    }

    public String getEncryp_key_mack_6() {
        return encryp_key_mack_6;
    }

    public void setEncryp_key_mack_6(String encryp_key_mack_6) {
        this.encryp_key_mack_6 = encryp_key_mack_6;
    }

    public String getEncryp_key_trk_6() {
        return encryp_key_trk_6;
    }

    public void setEncryp_key_trk_6(String encryp_key_trk_6) {
        this.encryp_key_trk_6 = encryp_key_trk_6;
    }

    public String getEncryp_key_tmk_6() {
        return encryp_key_tmk_6;
    }

    public void setEncryp_key_tmk_6(String encryp_key_tmk_6) {
        this.encryp_key_tmk_6 = encryp_key_tmk_6;
    }

    public String getEncryp_key_pink_7() {
        return encryp_key_pink_7;
    }

    public void setEncryp_key_pink_7(String encryp_key_pink_7) {
        this.encryp_key_pink_7 = encryp_key_pink_7;
    }

    public String getEncryp_key_mack_7() {
        return encryp_key_mack_7;
    }

    public void setEncryp_key_mack_7(String encryp_key_mack_7) {
        this.encryp_key_mack_7 = encryp_key_mack_7;
    }

    public String getEncryp_key_trk_7() {
        return encryp_key_trk_7;
    }

    public void setEncryp_key_trk_7(String encryp_key_trk_7) {
        this.encryp_key_trk_7 = encryp_key_trk_7;
    }

    public String getEncryp_key_tmk_7() {
        return encryp_key_tmk_7;
    }

    public void setEncryp_key_tmk_7(String encryp_key_tmk_7) {
        this.encryp_key_tmk_7 = encryp_key_tmk_7;
    }

    public String getEncryp_key_pink_8() {
        return encryp_key_pink_8;
    }

    public void setEncryp_key_pink_8(String encryp_key_pink_8) {
        this.encryp_key_pink_8 = encryp_key_pink_8;
    }

    public String getEncryp_key_mack_8() {
        return encryp_key_mack_8;
    }

    public void setEncryp_key_mack_8(String encryp_key_mack_8) {
        this.encryp_key_mack_8 = encryp_key_mack_8;
    }

    public String getEncryp_key_trk_8() {
        return encryp_key_trk_8;
    }

    public void setEncryp_key_trk_8(String encryp_key_trk_8) {
        this.encryp_key_trk_8 = encryp_key_trk_8;
    }

    public String getEncryp_key_tmk_8() {
        return encryp_key_tmk_8;
    }

    public void setEncryp_key_tmk_8(String encryp_key_tmk_8) {
        this.encryp_key_tmk_8 = encryp_key_tmk_8;
    }

    /**
     * String from bytes 1808 to 1823.
     */
    public String getEncryp_key_pink_9() {
        return encryp_key_pink_9;
    }

    public void setEncryp_key_pink_9(String encryp_key_pink_9) {
        this.encryp_key_pink_9 = encryp_key_pink_9;
    }

    public String getEncryp_key_mack_9() {
        return encryp_key_mack_9;
    }

    public void setEncryp_key_mack_9(String encryp_key_mack_9) {
        this.encryp_key_mack_9 = encryp_key_mack_9;
    }

    public String getEncryp_key_trk_9() {
        return encryp_key_trk_9;
    }

    public void setEncryp_key_trk_9(String encryp_key_trk_9) {
        this.encryp_key_trk_9 = encryp_key_trk_9;
    }

    /**
     * String from bytes 1856 to 1871.
     */
    public String getEncryp_key_tmk_9() {
        return encryp_key_tmk_9;
    }

    public void setEncryp_key_tmk_9(String encryp_key_tmk_9) {
        this.encryp_key_tmk_9 = encryp_key_tmk_9;
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or editing groups through it
     * changes this entity.
     */
    public ArrayList<String[]> getDukpt_group() {
        return dukpt_group;
    }

    /**
     * Keeps the reference as passed, with no check that it holds 9 groups of 6. After a call, the
     * list may have any shape or be null.
     */
    public void setDukpt_group(ArrayList<String[]> dukpt_group) {
        this.dukpt_group = dukpt_group;
    }

    /**
     * String from the 24 bytes at 2628 to 2651.
     */
    public String getEncryp_key_pink_10() {
        return encryp_key_pink_10;
    }

    public void setEncryp_key_pink_10(String encryp_key_pink_10) {
        this.encryp_key_pink_10 = encryp_key_pink_10;
    }

    public String getEncryp_key_mack_10() {
        return encryp_key_mack_10;
    }

    public void setEncryp_key_mack_10(String encryp_key_mack_10) {
        this.encryp_key_mack_10 = encryp_key_mack_10;
    }

    public String getEncryp_key_trk_10() {
        return encryp_key_trk_10;
    }

    public void setEncryp_key_trk_10(String encryp_key_trk_10) {
        this.encryp_key_trk_10 = encryp_key_trk_10;
    }

    /**
     * String from bytes 2700 to 2723.
     */
    public String getEncryp_key_tmk_10() {
        return encryp_key_tmk_10;
    }

    public void setEncryp_key_tmk_10(String encryp_key_tmk_10) {
        this.encryp_key_tmk_10 = encryp_key_tmk_10;
    }

    /**
     * String from the single byte at 2724.
     */
    public String getEncryp_rsa_str_len() {
        return encryp_rsa_str_len;
    }

    public void setEncryp_rsa_str_len(String encryp_rsa_str_len) {
        this.encryp_rsa_str_len = encryp_rsa_str_len;
    }

    /**
     * String from bytes 2725 to 2852.
     */
    public String getEncryp_rsa_str() {
        return encryp_rsa_str;
    }

    /**
     * Replacing this value does not update encryp_rsa_str_len, since the two are stored
     * independently.
     */
    public void setEncryp_rsa_str(String encryp_rsa_str) {
        this.encryp_rsa_str = encryp_rsa_str;
    }
}
