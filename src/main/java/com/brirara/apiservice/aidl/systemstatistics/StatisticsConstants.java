/*
 * Groups plain int constants into nested interfaces, one set per category. Nothing ties a value to
 * its group, and the same number recurs across groups, so a constant only has meaning together
 * with the group it came from.
 */
package com.brirara.apiservice.aidl.systemstatistics;

public interface StatisticsConstants
{
    /**
     * Holds only 1 and 7.
     */
    interface AlarmCodes
    {
        int CODE_1 = 1;
        int CODE_7 = 7;
    }

    interface DeviceCodes
    {
        /**
         * MODEL is 2 here, 6 in SystemCodes, 10 in PrinterCodes and 2 in ResultCodes.
         */
        int STATE = 1;
        int MODEL = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
    }

    interface ErrorCodes
    {
        int CODE_1 = 1;
    }

    interface FlagCodes
    {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
    }

    interface HeaderCodes
    {
        int CODE_5 = 5;
    }

    interface InfoCodes
    {
        int CODE_1 = 1;
    }

    interface KeyCodes
    {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
    }

    interface LevelCodes
    {
        int CODE_1 = 1;
        int CODE_2 = 2;
    }

    interface OptionCodes
    {
        int CODE_1 = 1;
    }

    /**
     * The set skips 4, 6 and 7, so a range check of 1 to 9 would accept values with no constant.
     */
    interface StatusCodes
    {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_5 = 5;
        int CODE_8 = 8;
        int CODE_9 = 9;
    }

    interface SystemCodes
    {
        int CODE_1 = 1;
        int CODE_5 = 5;
        /**
         * MODEL holds 6, between CODE_5 and CODE_7; 2 to 4 have no constant.
         */
        int MODEL = 6;
        int CODE_7 = 7;
    }

    interface WifiCodes
    {
        int CODE_1 = 1;
    }

    /**
     * Runs from 1 to 9 with 8 absent.
     */
    interface MemoryCodes
    {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_9 = 9;
    }

    /**
     * Starts at 3 and runs without gaps to 12.
     */
    interface JobCodes
    {
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
        int CODE_12 = 12;
    }

    /**
     * Listed out of numeric order, yet the values form the gap-free run 3 to 7.
     */
    interface QueryCodes
    {
        int CODE_5 = 5;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_6 = 6;
        int CODE_7 = 7;
    }

    /**
     * Gap-free from 1 to 6.
     */
    interface NetworkCodes
    {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
    }

    interface PrinterCodes
    {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_11 = 11;
        /**
         * MODEL fills 10 between CODE_9 and CODE_11; 4 is the only value from 1 to 11 without a
         * constant.
         */
        int MODEL = 10;
    }

    /**
     * Declares no members.
     */
    interface UnusedCodes
    {
    }

    /**
     * Gap-free from 3 to 10.
     */
    interface CardCodes
    {
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
    }

    interface GroupCodes
    {
        int CODE_1 = 1;
    }

    interface ZoneCodes
    {
        int CODE_1 = 1;
    }

    interface ExtraCodes
    {
        int CODE_1 = 1;
    }

    /**
     * Gap-free from 1 to 19.
     */
    interface SettingCodes
    {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
        int CODE_12 = 12;
        int CODE_13 = 13;
        int CODE_14 = 14;
        int CODE_15 = 15;
        int CODE_16 = 16;
        int CODE_17 = 17;
        int CODE_18 = 18;
        int CODE_19 = 19;
    }

    /**
     * Runs from 1 to 35 with only 9 absent.
     */
    interface TimerCodes
    {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_10 = 10;
        int CODE_11 = 11;
        int CODE_12 = 12;
        int CODE_13 = 13;
        int CODE_14 = 14;
        int CODE_15 = 15;
        int CODE_16 = 16;
        int CODE_17 = 17;
        int CODE_18 = 18;
        int CODE_19 = 19;
        int CODE_20 = 20;
        int CODE_21 = 21;
        int CODE_22 = 22;
        int CODE_23 = 23;
        int CODE_24 = 24;
        int CODE_25 = 25;
        int CODE_26 = 26;
        int CODE_27 = 27;
        int CODE_28 = 28;
        int CODE_29 = 29;
        int CODE_30 = 30;
        int CODE_31 = 31;
        int CODE_32 = 32;
        int CODE_33 = 33;
        int CODE_34 = 34;
        int CODE_35 = 35;
    }

    interface BatteryCodes
    {
        int CODE_1 = 1;
    }

    interface ResultCodes
    {
        /**
         * Its one member shares the value 2 with DeviceCodes.MODEL.
         */
        int MODEL = 2;
    }
}
