/*
 * Holds int flag constants in six nested interfaces that have no methods, so they are only read by
 * name. Sets one, two, four and five pair 0 for disabled with 1 for enabled. Sets one and two also
 * default to disabled, and set three defines only 0.
 */
package com.brirara.apiservice.aidl.icreader;

public interface ReaderConstants {

    public interface FlagsSetOne {
        public static final int FLAG_DISABLED = 0x00000000;
        public static final int FLAG_ENABLED = 0x00000001;
        public static final int FLAG_DEFAULT = FLAG_DISABLED;
    }
    public interface FlagsSetTwo {
        public static final int FLAG_DISABLED = 0x00000000;
        public static final int FLAG_ENABLED = 0x00000001;
        public static final int FLAG_DEFAULT = FLAG_DISABLED;
    }
    public interface FlagsSetThree {
        public static final int FLAG_DISABLED = 0x00000000;
    }
    public interface FlagsSetFour {
        public static final int FLAG_DISABLED = 0x00000000;
        public static final int FLAG_ENABLED = 0x00000001;
    }
    public interface FlagsSetFive {
        public static final int FLAG_DISABLED = 0x00000000;
        public static final int FLAG_ENABLED = 0x00000001;
    }
    public interface FlagsSetSix {
        /**
         * Both level-two names hold 2, so a comparison against either one matches the same value.
         */
        public static final int FLAG_LEVEL_TWO_ALT = 0x00000002;
        public static final int FLAG_LEVEL_TWO = 0x00000002;
        public static final int FLAG_LEVEL_THREE = 0x00000003;
        public static final int FLAG_ENABLED = 0x00000001;
    }
}
