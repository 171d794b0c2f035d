package com.galvoro.smartpos.deviceservice.constdefine;

/**
 * This class contains various configurations related to keypad and display settings.
 */
public class KeypadConfig {

    /**
     * Contains key and mode definitions that can be used to configure the keypad.
     */
    public class KeypadFlags {

        /**
         * Defines key type values.
         */
        public class KeypadCodes {
            /**
             * KEY_TYPE_0 is listed last but holds 0, so the four key types cover 0 to 3.
             */
            public static final int KEY_TYPE_1 = 1;
            public static final int KEY_TYPE_2 = 2;
            public static final int KEY_TYPE_3 = 3;
            public static final int KEY_TYPE_0 = 0;
        }

        /**
         * Defines the keypad modes.
         */
        public class KeypadModes {
            /**
             * Keypad modes run 1 to 3.
             */
            public static final int MODE_1 = 1;
            public static final int MODE_2 = 2;
            public static final int MODE_3 = 3;
        }
    }

    /**
     * Contains display-related constants, including labels and input fields.
     */
    public class DisplayConfig {

        /**
         * Contains constants used for input fields such as PAN, PIN limit, and DES type.
         */
        public class DisplayInputKeys {

            // Values for the DES type key
            public static final int DES_TYPE_ONE = 1;
            /**
             * DES types run from DES_TYPE_ONE = 1 to DES_TYPE_FOUR = 4; 0 is not a defined type.
             */
            public static final int DES_TYPE_TWO = 2;
            public static final int DES_TYPE_THREE = 3;
            public static final int DES_TYPE_FOUR = 4;

            // Keys for display input fields
            public static final String isOnlineKey = "isOnline";         // Key for online status.
            /**
             * The lower-case "pan" differs from the "PAN" key in CardDataKeys; string keys are
             * case-sensitive, so the two do not match.
             */
            public static final String panKey = "pan";                   // Key for the PAN (Primary Account Number).
            public static final String pinLimitKey = "pinLimit";         // Key for the PIN limit.
            public static final String timeoutKey = "timeout";           // Key for the timeout setting.
            public static final String desTypeKey = "desType";           // Key for the DES type.
            public static final String promptStringKey = "promptString"; // Key for the prompt string.
        }

        /**
         * Defines the common labels used for numeric display keys and action buttons.
         */
        public class DisplayKeyLabels {
            // Numeric and function keys labels
            public static final String DISPLAY_ZERO = "Display_Zero";
            public static final String DISPLAY_ONE = "Display_One";
            public static final String DISPLAY_TWO = "Display_Two";
            public static final String DISPLAY_THREE = "Display_Three";
            public static final String DISPLAY_FOUR = "Display_Four";
            public static final String DISPLAY_FIVE = "Display_Five";
            public static final String DISPLAY_SIX = "Display_Six";
            public static final String DISPLAY_SEVEN = "Display_Seven";
            public static final String DISPLAY_EIGHT = "Display_Eight";
            public static final String DISPLAY_NINE = "Display_Nine";
            /**
             * The two action labels follow the digit labels and use the same Display_ prefix.
             */
            public static final String DISPLAY_CONFIRM = "Display_Confirm"; // Confirm button
            public static final String DISPLAY_BACKSPACE = "Display_BackSpace"; // Backspace button
        }
    }
}
