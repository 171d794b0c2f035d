/*
 * Holds TlvElements in insertion order and converts between them and one concatenated byte buffer.
 * parseAll reads elements back to back from a buffer, toBytes joins their raw bytes in list order,
 * and findByTag returns the first element whose hex tag string equals the argument, or null.
 */
package com.rennetix.lib.dx8000.util.transaction;

import com.rennetix.lib.dx8000.util.ByteUtils;
import java.util.ArrayList;
import java.util.List;

public class TlvList {

    private List<TlvElement> tlvs = new ArrayList<>();

    public byte[] toBytes() {
        byte[][] allData = new byte[tlvs.size()][];
        for (int i = 0; i < tlvs.size(); i++) {
            allData[i] = tlvs.get(i).getRawData();
        }
        return ByteUtils.concat(allData);
    }

    public void add(TlvElement e) {
        if (!e.isValid()) throw new IllegalArgumentException();
        tlvs.add(e);
    }

    public void addTag(String tag, byte[] val) {
        add(TlvElement.create(tag, val));
    }

    @Override
    public String toString() {
        return tlvs.isEmpty() ? super.toString() : ByteUtils.bytesToHex(toBytes());
    }

    public static TlvList parseAll(byte[] data) {
        TlvList list = new TlvList();
        int idx = 0;
        // Each step advances by the parsed element's full size; a malformed element anywhere
        // throws, and no list is returned.
        while (idx < data.length) {
            TlvElement e = TlvElement.parse(data, idx);
            list.add(e);
            idx += e.getRawData().length;
        }
        return list;
    }

    public TlvElement findByTag(String tag) {
        for (TlvElement e : tlvs) {
            if (e.getTag().equals(tag)) {
                return e;
            }
        }
        return null;
    }
}
