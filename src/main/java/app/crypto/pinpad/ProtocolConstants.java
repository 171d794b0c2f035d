/*
 * Holds the fixed values of the private protocol as static fields: control characters, a run of
 * integer codes, four-digit tag code strings and character codes, plus some fields left at Java
 * defaults. Two public, mutable fields are read by other classes: `connected`, a plain flag any
 * class may set, and `keyValue`, which PinPackets.buildPinBlock turns into the triple-DES key
 * through HexUtil.toBytes. The static initializer fills `keyValue` once, when the class is first
 * initialized, so it is set before any outside read.
 */
package app.crypto.pinpad;

/**
 * 私有协议使用的常量
 */
public final class ProtocolConstants {

    /**
     * 控制字符
     */
    private static char ctrlA =   0x08;
    private static char ctrlB =   0x09;
    private static char ctrlC =   0x0B;
    private static char ctrlD =   0x10;
    private static char ctrlE =   0x11;
    private static char ctrlF =   0x12;
    private static char ctrlG =   0x13;
    private static char ctrlH =   0x14;
    private static char ctrlI =   0x1A;
    private static char ctrlJ =   0x21;
    private static char ctrlK =   0x22;
    private static char ctrlL =   0x5A;
    private static char ctrlM =   0xEB;
    /**
     * ctrlN holds 0x03, the same value as charCodeV and charCodeCe and as the byte
     * PinPackets.buildPacket writes just before the LRC; ctrlI and charCodeK likewise share 0x1A,
     * so a received byte cannot be mapped back to one single name here.
     */
    private static char ctrlN =   0x03;

    /**
     * Each codeNNNN field holds the number in its own name; the five runs in this class together
     * cover every integer from 1001 to 1078 exactly once, but they are declared out of order
     * (1013–1015, 1068–1078, 1001–1012, 1016–1041, then 1042–1067 further down), so find a value
     * by name, not by position.
     */
    private static int code1013 = 1013;
    private static int code1014 = 1014;
    private static int code1015 = 1015;
    private static int code1068 = 1068;
    private static int code1069 = 1069;
    private static int code1070 = 1070;
    private static int code1071 = 1071;
    private static int code1072 = 1072;
    private static int code1073 = 1073;
    private static int code1074 = 1074;
    private static int code1075 = 1075;
    private static int code1076 = 1076;
    private static int code1077 = 1077;
    private static int code1078 = 1078;
    private static int code1001 = 1001;
    private static int code1002 = 1002;
    private static int code1003 = 1003;
    private static int code1004 = 1004;
    private static int code1005 = 1005;
    private static int code1006 = 1006;
    private static int code1007 = 1007;
    private static int code1008 = 1008;
    private static int code1009 = 1009;
    private static int code1010 = 1010;
    private static int code1011 = 1011;
    private static int code1012 = 1012;
    private static int code1016 = 1016;
    private static int code1017 = 1017;
    private static int code1018 = 1018;
    private static int code1019 = 1019;
    private static int code1020 = 1020;
    private static int code1021 = 1021;
    private static int code1022 = 1022;
    private static int code1023 = 1023;
    private static int code1024 = 1024;
    private static int code1025 = 1025;
    private static int code1026 = 1026;
    private static int code1027 = 1027;
    private static int code1028 = 1028;
    private static int code1029 = 1029;
    private static int code1030 = 1030;
    private static int code1031 = 1031;
    private static int code1032 = 1032;
    private static int code1033 = 1033;
    private static int code1034 = 1034;
    private static int code1035 = 1035;
    private static int code1036 = 1036;
    private static int code1037 = 1037;
    private static int code1038 = 1038;
    private static int code1039 = 1039;
    private static int code1040 = 1040;
    private static int code1041 = 1041;
    /**
     * Tag codes are four-digit strings compared as text; tagCodeO and tagCodeP both hold "0000",
     * so equals() cannot tell them apart.
     */
    private static String tagCodeO = "0000";
    private static String tagCodeP = "0000";
    private static String tagCodeQ = "0001";
    private static String tagCodeR = "0002";
    private static String tagCodeS = "0003";
    private static String tagCodeT = "0004";
    private static String tagCodeU = "0005";
    private static String tagCodeV = "0006";
    private static String tagCodeW = "0007";
    private static String tagCodeX = "0008";
    private static String tagCodeY = "0009";
    /**
     * The run counts in decimal digits, so "0009" is followed by "0010", not "000A".
     */
    private static String tagCodeZ = "0010";
    private static String tagCodeAa = "0011";
    private static String tagCodeAb = "0012";

    /**
     * 控制对应字符
     */
    private static char ctrlAe =   0x80;
    /**
     * ctrlAe (0x80) and ctrlAf (0x40) equal the offsets PinPackets.encodeTlvField adds to a field
     * id, and its 0xC0 offset is their sum; that method uses its own literals, so editing these
     * fields does not change it.
     */
    private static char ctrlAf =   0x40;
    /**
     * Fields with no initializer keep Java defaults: stateFlag is false, ctrlAh to ctrlAj,
     * charCodeS and charCodeBX are char 0, intState is 0 and textValue is null.
     */
    private static boolean stateFlag;
    private static char ctrlAh;
    private static char ctrlAi;
    private static char ctrlAj;

    /**
     * A separate field from ConnectDeviceThread.connected; the code shown here never copies either
     * one into the other.
     */
    public static boolean connected;
    private static String defaultKey = "12345678";
    private static String logDataKey = "LOG_DATA";
    private static String fileFullPathKey = "FILE_FULLPATH";
    private static int defaultTimeout = 30;

    private static int intState;

    private static char charCodeF =   0x41;
    private static char charCodeG =   0x46;
    private static char charCodeH =   0x2F;
    private static char charCodeI =   0x3F;
    private static char charCodeJ =   0x4F;
    private static char charCodeK =   0x1A;
    private static char charCodeL =   0x1C;
    private static char charCodeM =   0x1D;
    private static char charCodeN =   0x1E;
    private static char charCodeO =   0xF1;
    private static char charCodeP =   0xD1;
    private static char charCodeQ =   0xE1;
    /**
     * Literals of 0x80 and above appear both with and without a (char) cast; both forms give the
     * same char, because an int constant from 0 to 0xFFFF narrows to char implicitly.
     */
    private static char charCodeR =   (char) 0x95;
    private static char charCodeS;
    private static char charCodeT =   0x01;
    private static char charCodeU =   0x02;
    private static char charCodeV =   0x03;
    private static char charCodeW =   0x04;
    private static char charCodeX =   0x05;
    private static char charCodeY =   0x06;
    private static char charCodeZ =   0x07;
    private static char charCodeBL  =   (char) 0x90;
    private static char charCodeBM  =   0x6D;
    private static char charCodeBN  =   0x6E;
    private static char charCodeBO  =   0x6A;
    private static char charCodeBP  =   0x69;
    private static char charCodeBQ  =   0x65;
    private static char charCodeBR  =   0x67;
    private static char charCodeBS  =   0x62;
    private static char charCodeBT  =   0x63;
    private static char charCodeBU  =   0x6F;
    private static char charCodeBV  =   (char) 0x93;
    private static char charCodeBW  =   (char) 0x94;
    private static char charCodeBX;
    private static char charCodeBY  =   (char) 0x86;
    private static char charCodeBZ  =   (char) 0x85;
    private static char charCodeCa  =   (char) 0x81;
    private static char charCodeCb  =   (char) 0x83;
    private static char charCodeCc  =   (char) 0x82;
    private static char charCodeCd  =   (char) 0x87;
    private static char charCodeCe  =   0x03;

    private static int code1042 = 1042;
    private static int code1043 = 1043;
    private static int code1044 = 1044;
    private static int code1045 = 1045;
    private static int code1046 = 1046;
    private static int code1047 = 1047;
    private static int code1048 = 1048;
    private static int code1049 = 1049;
    private static int code1050 = 1050;
    private static int code1051 = 1051;
    private static int code1052 = 1052;
    private static int code1053 = 1053;
    private static int code1054 = 1054;
    private static int code1055 = 1055;
    private static int code1056 = 1056;
    private static int code1057 = 1057;
    private static int code1058 = 1058;
    private static int code1059 = 1059;
    private static int code1060 = 1060;
    private static int code1061 = 1061;
    private static int code1062 = 1062;
    private static int code1063 = 1063;
    private static int code1064 = 1064;
    private static int code1065 = 1065;
    private static int code1066 = 1066;
    private static int code1067 = 1067;
    private static String textValue;

    /**
     * 加密PIN块使用的密钥（字符形式）
     */
    public static String keyValue;

    static {
        new String(HexUtil.toChars(HexUtil.hexToBytes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")));
        // keyValue is built from 32 hex digits through HexUtil.hexToBytes and HexUtil.toChars;
        // buildPinBlock passes HexUtil.toBytes(keyValue) to TripleDes.tripleDesEncryptEcb, which
        // returns null unless that yields 16 or 24 bytes, so any other value must keep one of
        // those lengths after the round trip.
        keyValue = new String(HexUtil.toChars(HexUtil.hexToBytes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")));
    }

}
