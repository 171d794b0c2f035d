/*
 * Defines the int error codes that OnGuard job results carry, the codes GuardOutput.getErrorCode
 * points to, and maps each one to a readable message. Codes 0x00 to 0x0F cover card-data parsing,
 * job configuration and service availability, while codes from 0x20 up cover pinpad, key, KAP and
 * DUKPT conditions. getErrorMessage is a static lookup that holds no state, so callers can use it
 * on any code without creating an instance.
 */
package com.brirara.apiservice.aidl.onguard;

import com.brirara.apiservice.aidl.BaseError;

/**
 * This class describes the error codes of the OnGuard service and their messages.
 *
 *
 */
public class OnGuardError extends BaseError {
    /**
     * SUCCESS is 0, so a GuardOutput whose errorCode was never set, since an int field defaults to
     * 0, reads as success.
     */
    public static final int SUCCESS = 0x00;
    /**
     * OTHER_ERROR has no case in getErrorMessage, so it reaches the final return and yields "Other
     * error", the same text as any unknown code.
     */
    public static final int OTHER_ERROR = 0x01;
    public static final int TRACK1_SEPARATOR_ERROR = 0x02;
    public static final int TRACK2_SEPARATOR_ERROR = 0x03;
    public static final int PAN_LENGTH_ERROR = 0x04;
    public static final int EXPIRY_LENGTH_ERROR = 0x05;
    public static final int CVV_LENGTH_ERROR = 0x06;
    public static final int CHN_LENGTH_ERROR = 0x07;
    public static final int BAD_JOB_TYPE = 0x08;
    public static final int UNKNOWN_PADDING = 0x09;
    public static final int UNSUPPORTED_BLOCK_MODE = 0x0A;
    public static final int UNSUPPORTED_ALGORITHM = 0x0B;
    public static final int UNSUPPORTED_MODEL = 0x0C;
    public static final int UNSUPPORTED_PADDING = 0x0D;
    /**
     * Although it sits among the errors, PAN_WHITE_LIST's message says the requested data comes
     * back unencrypted because the PAN is white-listed, so it reports an outcome of the job rather
     * than a failure.
     */
    public static final int PAN_WHITE_LIST = 0x0E;
    public static final int SERVICE_UNAVAILABLE = 0x0F;

    /**
     * The numbering jumps from 0x0F to 0x20, and later constants also skip values, for example
     * 0x28 to 0x2B; none of the skipped values has a constant, so each maps to "Other error".
     */
    public static final int NO_PINPAD_DEVICE = 0x20;

    public static final int INVALID_ARGUMENT = 0x21;
    public static final int NO_SPACE = 0x22;
    public static final int TIMEOUT = 0x23;
    public static final int COMMUNICATION_ERROR = 0x24;
    public static final int UNSUPPORTED_FUNCTION = 0x25;
    public static final int PINPAD_BUSY = 0x26;
    public static final int NO_SUCH_KEY = 0x27;
    /**
     * Each constant here needs a matching case in getErrorMessage; a constant added without one
     * silently gets the "Other error" text.
     */
    public static final int DUKPT_COUNTER_OVERFLOW = 0x2C;
    public static final int PINPAD_BAD_STATUS = 0x2E;
    public static final int BAD_KEY_USAGE = 0x2F;
    public static final int BAD_KEY_MODE = 0x30;
    public static final int NO_SUCH_KAP = 0x32;
    public static final int ARGUMENT_CONFLICT = 0x34;
    public static final int KEY_OUTSIDE_KAP = 0x36;
    public static final int PERMISSION_DENIED = 0x3E;
    public static final int KAP_ACCESS_DENIED = 0x3F;
    public static final int WRONG_KAP_MODE = 0x40;
    public static final int DUKPT_NOT_INITIALIZED = 0x49;
    public static final int DUKPT_KSN_INCREASE = 0x50;

    /**
     * Returns the message for an error code; unlisted codes give "Other error".
     */
    public static String getErrorMessage(int errorCode) {
        // Each matching case returns at once, so no case falls through to the next one. Example:
        // 0x23 matches TIMEOUT and yields "Timeout", while 0x28 matches no case and ends at the
        // final return.
        switch (errorCode) {
            case SUCCESS:
                return "Success";
            case TRACK1_SEPARATOR_ERROR:
                return "Track1 resolution failed, no separator";
            case TRACK2_SEPARATOR_ERROR:
                return "Track2 resolution failed, no separator";
            case PAN_LENGTH_ERROR:
                return "Error in PAN length";
            case EXPIRY_LENGTH_ERROR:
                return "Error in expiry date length";
            case CVV_LENGTH_ERROR:
                return "Error in CVV length";
            case CHN_LENGTH_ERROR:
                return "Error in CHN length";
            case BAD_JOB_TYPE:
                return "Bad job type";
            case UNKNOWN_PADDING:
                return "The padding is unknowed in the configuration";
            case UNSUPPORTED_BLOCK_MODE:
                return "The block mode isn't supported";
            case UNSUPPORTED_ALGORITHM:
                return "This encryption algorithm isn't supported";
            case UNSUPPORTED_MODEL:
                return "This encryption model isn't supported";
            case UNSUPPORTED_PADDING:
                return "This padding mode isn't supported";
            case PAN_WHITE_LIST:
                return "The data asked by the job are returned not encrypted because PAN is in white list";
            case SERVICE_UNAVAILABLE:
                return "The OnGuard service is not supported. It may not be started.";
            case NO_PINPAD_DEVICE:
                return "The user-specified pinpad physical device does not exist";
            case INVALID_ARGUMENT:
                return "Invalid Argument";
            case NO_SPACE:
                return "No enough space";
            case TIMEOUT:
                return "Timeout";
            case COMMUNICATION_ERROR:
                return "Communication error";
            case UNSUPPORTED_FUNCTION:
                return "Unsupported function";
            case PINPAD_BUSY:
                return "PinPad is busy";
            case NO_SUCH_KEY:
                return "No such key";
            case DUKPT_COUNTER_OVERFLOW:
                return "DUKPT counter overflow";
            case PINPAD_BAD_STATUS:
                return "PinPad in bad status";
            case BAD_KEY_USAGE:
                return "Bad key usage";
            case BAD_KEY_MODE:
                return "Bad mode of key usage";
            case NO_SUCH_KAP:
                return "No such KAP";
            case ARGUMENT_CONFLICT:
                return "Argument conflict";
            case KEY_OUTSIDE_KAP:
                return "Refer to key outside KAP";
            case PERMISSION_DENIED:
                return "Permission deny";
            case KAP_ACCESS_DENIED:
                return "Access KAP deny";
            case WRONG_KAP_MODE:
                return "Wrong KAP mode";
            case DUKPT_NOT_INITIALIZED:
                return "Dukpt not inited";
            case DUKPT_KSN_INCREASE:
                return "Dukpt KSN need increasing";
        }
        // Reached for OTHER_ERROR and for every value without a case, negative numbers included,
        // so the method never returns null.
        return "Other error";
    }
}
