package com.galvoro.smartpos.deviceservice.constdefine;

/**
 * This class contains constants that are used as keys for retrieving card data,
 * including sensitive card information such as tracks and account data.
 */
public class CardDataKeys {

    /**
     * Contains constants related to card track data, including account numbers, service codes,
     * and expiration dates.
     */
    public class CardDataGroup {

        /**
         * Constants related to various card tracks, including the primary account number (PAN),
         * service code, and expiration date information.
         */
        public class CardTrackKeys {

            // The primary account number (PAN), a unique identifier for the credit or debit card account.
            public static final String panKey = "PAN";

            // The first track of the card.
            public static final String track1Key = "TRACK1";

            // The second track of the card.
            public static final String track2Key = "TRACK2";

            // The third track of the card.
            public static final String track3Key = "TRACK3";

            // The service code of the card.
            public static final String serviceCodeKey = "SERVICE_CODE";

            // The expiration date of the card.
            public static final String expiredDateKey = "EXPIRED_DATE";
        }
    }

}
