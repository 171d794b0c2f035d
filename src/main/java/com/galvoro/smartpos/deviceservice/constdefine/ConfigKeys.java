package com.galvoro.smartpos.deviceservice.constdefine;

/**
 * This class contains various configuration constants used for customizing
 * device settings.
 */
public class ConfigKeys {

    /**
     * Contains constants for configuring device capabilities, such as support for
     * magnetic card readers, IC cards, and RF cards.
     */
    public class TerminalCapabilityGroup {

        /**
         * Constants to define the support status for different card types.
         */
        public class CapabilityKeys {
            /**
             * These key strings are matched exactly, so case matters: the IC and RF keys use
             * upper-case letters, unlike their constant names.
             */
            public static final String supportMagCardKey = "supportMagCard"; // Key for support of magnetic card readers.
            public static final String supportIcCardKey = "supportICCard";   // Key for support of IC cards.
            public static final String supportRfCardKey = "supportRFCard";   // Key for support of RF cards.

            // Boolean values to indicate if a feature is enabled or disabled.
            public static final boolean ENABLED = true;
            public static final boolean DISABLED = false;
        }
    }

    /**
     * Contains constants for the swipe options.
     */
    public class SwipeOptions {

        /**
         * Swipe level values.
         */
        public class SwipeLevels {
            /**
             * Swipe levels are 1 and 2; no level 0 is defined.
             */
            public static final int LEVEL_ONE = 1;
            public static final int LEVEL_TWO = 2;
        }

        /**
         * Swipe flag values.
         */
        public class SwipeFlags {
            /**
             * Swipe flags run 1 to 3.
             */
            public static final int SWIPE_ONE = 1;
            public static final int SWIPE_TWO = 2;
            public static final int SWIPE_THREE = 3;
        }
    }

    /**
     * Contains constants related to PIN entry modes.
     */
    public class PinEntryMode {

        /**
         * Constants to define different PIN entry modes.
         */
        public class PinEntryModeValues {
            /**
             * PIN entry modes run 1 to 3.
             */
            public static final int MODE_ONE = 1;
            public static final int MODE_TWO = 2;
            public static final int MODE_THREE = 3;
        }
    }

    /**
     * Contains configuration settings related to card reading options.
     */
    public class ReadOptions {

        /**
         * Boolean values to enable or disable an option.
         */
        public class ReadFlags {
            /**
             * These are the same true and false values as in CapabilityKeys, defined again for
             * read options.
             */
            public static final boolean ENABLED = true;
            public static final boolean DISABLED = false;
        }
    }

    /**
     * Contains constants for result statuses.
     */
    public class AuthResult {

        /**
         * Constants representing different result statuses.
         */
        public class AuthResultCodes {
            /**
             * CANCEL is 0, so the other statuses start at 1.
             */
            public static final int CANCEL = 0;
            public static final int STATUS_1 = 1;
            public static final int STATUS_2 = 2;
        }
    }

    /**
     * Contains constants for configuring supported transaction options, such as
     * processing codes and currency formats.
     */
    public class TransactionConfig {

        /**
         * Constants for defining various transaction configuration keys, such as process code,
         * card type, and currency.
         */
        public class TransactionKeys {
            /**
             * ENABLED_FLAG equals ENABLED and DISABLED_FLAG equals DISABLED, so either pair gives
             * the same value.
             */
            public static final boolean ENABLED_FLAG = true;
            public static final boolean DISABLED_FLAG = false;
            public static final boolean ENABLED = true;     // Option enabled
            public static final boolean DISABLED = false;   // Option disabled

            // Keys for different transaction parameters.
            public static final String transProcessCodeKey = "transProcessCode";          // Process code for the transaction.
            /**
             * Takes one of the card type values below, 0 or 1.
             */
            public static final String cardTypeKey = "cardType";                          // Type of card used in the transaction.
            public static final String authAmountKey = "authAmount";                      // Authorized amount.
            public static final String otherAmountKey = "otherAmount";                    // Other amount.
            public static final String transCurrCodeKey = "transCurrCode";                // Currency code for the transaction.
            public static final String merchantNameKey = "merchantName";        // Merchant name.
            public static final String merchantIdKey = "merchantId";          // Merchant ID.
            public static final String terminalIdKey = "terminalId";          // Terminal ID.
            public static final String isSupportSmKey = "isSupportSM";                    // Support for SM.
            public static final String isSupportQKey = "isSupportQ";                      // Support for Q.
            public static final String panConfirmOnSimpleProcessKey = "isPanConfirmOnSimpeProcess"; // Confirm PAN during a simple process.
            public static final String isQpbocForceOnlineKey = "isQPBOCForceOnline";     // Force online QPBOC transactions.

            // Values for the card type key.
            public static final int CARD_TYPE_A = 0;
            /**
             * Card types are 0 and 1, unlike most other value sets in this class, which start at
             * 1.
             */
            public static final int CARD_TYPE_B = 1;
        }

        /**
         * Transaction mode values.
         */
        public class TransactionModes {
            /**
             * Transaction modes are 1 and 2.
             */
            public static final int TYPE_ONE = 1;
            public static final int TYPE_TWO = 2;
        }
    }

    /**
     * Contains constants for handling online transaction response data.
     */
    public class OnlineResponse {

        /**
         * Constants for defining the keys associated with online response data, such as
         * response codes and authorization codes.
         */
        public class OnlineResultKeys {
            /**
             * Holds the same string, "isOnline", as DisplayInputKeys.isOnlineKey in KeypadConfig,
             * so the two keys address the same entry in one map.
             */
            public static final String isOnlineKey = "isOnline";         // Key for checking if the transaction is online.
            public static final String respCodeKey = "respCode";         // Key for the response code.
            public static final String authCodeKey = "authCode";         // Key for the authorization code.
            public static final String field55Key = "field55";           // Key for additional field 55 data.
        }
    }
}
