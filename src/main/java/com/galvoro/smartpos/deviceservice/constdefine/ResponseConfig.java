package com.galvoro.smartpos.deviceservice.constdefine;

/**
 * This class contains predefined response constants used to represent various identifiers,
 * signatures, and results in the response data model.
 */
public class ResponseConfig {

    /**
     * Constants that represent the keys for various response fields used in the response holder.
     */
    public class ResponseHolder {

        /**
         * Contains keys used to retrieve data from a response object, and result codes.
         */
        public class ResponseKeys {

            // Key used to access the signature from the response object.
            public static final String signatureKey = "SIGNATURE";

            // Key used to access the ARQC (Authorization Request Cryptogram) from the response object.
            public static final String arqcDataKey = "ARQC_DATA";

            // Key used to access the overall result value from the response object.
            public static final String resultKey = "RESULT";

            // Key used to access data related to reversal processes.
            public static final String reversalDataKey = "REVERSAL_DATA";

            /**
             * Written in hex, 0x02 equals 2. The reversalDataKey above holds the same string as
             * the reversal keys in DataKeys and ReversalKeys.
             */
            public static final int CODE_2 = 0x02;

            /**
             * 201, 302 and 303 are decimal literals.
             */
            public static final int CODE_201 = 201;

            public static final int CODE_302 = 302;

            public static final int CODE_303 = 303;
        }
    }

    /**
     * Contains keys and constants related to card fields that are typically read from a card
     * and used in transactions.
     */
    public class CardFieldConfig {

        /**
         * Contains specific keys for fields that can be retrieved or used within a card transaction.
         */
        public class CardFieldKeys {

            // Key used to access the PAN (Primary Account Number) from the card.
            public static final String panKey = "PAN";

            // Key used to access the Track 2 data (the data stored on the second track of a magnetic stripe card).
            public static final String track2Key = "TRACK2";

            // Key used to access the card's expiration date.
            public static final String expiredDateKey = "EXPIRED_DATE";

            // Key used to access the card's serial number.
            public static final String cardSnKey = "CARD_SN";

            // Key used to access the card's service code.
            public static final String serviceCodeKey = "SERVICE_CODE";
        }
    }

    /**
     * Contains keys and constants related to reversal operations in transactions.
     *
     * This includes error keys, reversal data, and the corresponding TC data.
     */
    public class ReversalConfig {

        /**
         * Contains keys for accessing specific data related to transaction reversals.
         */
        public class ReversalKeys {

            // Key used to access the error information.
            public static final String errorKey = "ERROR";

            // Key used to access the TC data associated with the transaction.
            public static final String tcDataKey = "TC_DATA";

            // Key used to access the reversal data for the transaction.
            public static final String reversalDataKey = "REVERSAL_DATA";
        }

        /**
         * Contains predefined codes.
         */
        public class ReversalCodes {

            /**
             * Each name gives the decimal value of its hex literal: CODE_24 is 0x18 = 24 and
             * CODE_26 is 0x1A = 26.
             */
            public static final int CODE_0 = 0x00;

            public static final int CODE_1 = 0x01;

            public static final int CODE_9 = 0x09;

            public static final int CODE_24 = 0x18;

            public static final int CODE_26 = 0x1A;
        }
    }
}
