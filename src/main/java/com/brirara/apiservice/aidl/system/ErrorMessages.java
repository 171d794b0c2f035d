package com.brirara.apiservice.aidl.system;

/**
 * Integer result codes plus a lookup from code to message text. Callers compare plain int values,
 * so two fields with the same value cannot be told apart. Codes are grouped by their upper hex
 * digits, e.g. 0x21xxx for apps, 0x29xxx for Bluetooth HID and 0x2Bxxx for LMK.
 */
public class ErrorMessages {
    /**
     * SUCCESS and FAIL have no case in getErrorMessage, so passing either one yields "unknown
     * error[0]" or "unknown error[1]". Every other code here is 0xFFFF or higher, so 0 and 1 never
     * collide with them.
     */
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    /**
     * Parameter error
     */
    public static final int PARAMETER_ERROR = 0x11001;
    /**
     * Same value as PARAMETER_ERROR
     */
    public static final int PARAMETER_ERROR_ALIAS = 0x11001;
    /**
     * App is not running
     */
    public static final int APP_NOT_RUNNING = 0x21001;
    /**
     * App not installed
     */
    public static final int APP_NOT_INSTALLED = 0x21002;
    /**
     * Same value as APP_NOT_INSTALLED
     */
    public static final int APP_NOT_INSTALLED_ALIAS = 0x21002;
    /**
     * apk file not found
     */
    public static final int APK_FILE_NOT_FOUND = 0x21003;

    /**
     * App not signed
     */
    public static final int APP_NOT_SIGNED = 0x21004;

    /**
     * Boot animation zip package does not exist
     */
    public static final int BOOT_ANIMATION_ZIP_MISSING = 0x22001;
    /**
     * Copy boot animation zip package to the specified path failed
     */
    public static final int BOOT_ANIMATION_COPY_FAILED = 0x22002;
    /**
     * Modify boot file permissions failed
     */
    public static final int BOOT_FILE_PERMISSION_FAILED = 0x22003;

    /**
     * The current input method is not set
     */
    public static final int INPUT_METHOD_NOT_SET = 0x22004;
    /**
     * The input method is not installed
     */
    public static final int INPUT_METHOD_NOT_INSTALLED = 0x22005;

    /**
     * Error setting application database
     */
    public static final int APP_DATABASE_SETTING_FAILED = 0x22006;

    /**
     * Setting does not exist
     */
    public static final int SETTING_NOT_EXIST = 0x22007;
    /**
     * Setting system time failed
     */
    public static final int SYSTEM_TIME_SET_FAILED = 0x22008;
    /**
     * SIM card status error
     */
    public static final int SIM_CARD_STATUS_ERROR = 0x23001;
    /**
     * Failed to set network preferences
     */
    public static final int NETWORK_PREFERENCE_SET_FAILED = 0x23002;
    /**
     * Unknown type of network preferences
     */
    public static final int NETWORK_PREFERENCE_TYPE_UNKNOWN = 0x23003;
    /**
     * APN already exists
     */
    public static final int APN_ALREADY_EXISTS = 0x2300B;
    /**
     * APN does not exist
     */
    public static final int APN_NOT_EXIST = 0x2300C;
    /**
     * Preferred APN is not set
     */
    public static final int PREFERRED_APN_NOT_SET = 0x2300D;
    /**
     * Setting system properties failed
     */
    public static final int SYSTEM_PROPERTY_SET_FAILED = 0x25001;
    /**
     * Certificate alias does not exist
     */
    public static final int CERTIFICATE_ALIAS_NOT_EXIST = 0x26001;
    /**
     * Storage device mount status is illegal
     */
    public static final int STORAGE_MOUNT_ILLEGAL = 0x27001;

    /**
     * Encrypt data error
     */
    public static final int DATA_ENCRYPT_ERROR = 0x28009;
    /**
     * Decrypt data error
     */
    public static final int DATA_DECRYPT_ERROR = 0x2800A;
    /**
     * No permission to operate data
     */
    public static final int DATA_OPERATION_NO_PERMISSION = 0x2800B;
    /**
     * Device doesn't support data self destruction
     */
    public static final int DATA_SELF_DESTRUCT_UNSUPPORTED = 0x2800C;

    /**
     * Persist data storage happens unknown error
     */
    public static final int PERSIST_DATA_UNKNOWN_ERROR = 0x28001;

    /**
     * Device in attacked status
     */
    public static final int DEVICE_UNDER_ATTACK = 0x28002;

    /**
     * Data has exist
     */
    public static final int DATA_EXISTS = 0x28003;

    /**
     * Data hasn't exist
     */
    public static final int DATA_NOT_EXIST = 0x28004;

    /**
     * Add data failed
     */
    public static final int DATA_ADD_FAILED = 0x28005;

    /**
     * Delete data failed
     */
    public static final int DATA_DELETE_FAILED = 0x28006;

    /**
     * Update data failed
     */
    public static final int DATA_UPDATE_FAILED = 0x28007;

    /**
     * Clear own data failed
     */
    public static final int OWN_DATA_CLEAR_FAILED = 0x28008;

    //bluetooth hid  0x290**
    /**
     * Bluetooth HID not supported
     */
    public static final int BLUETOOTH_HID_NOT_SUPPORTED = 0x29001;
    /**
     * Bluetooth HID device has occupied
     */
    public static final int BLUETOOTH_HID_OCCUPIED = 0x29002;
    /**
     * Unable to instantiate Bluetooth HID device
     */
    public static final int BLUETOOTH_HID_INSTANTIATE_FAILED = 0x29003;
    /**
     * Bluetooth HID device regist app failed
     */
    public static final int BLUETOOTH_HID_REGISTER_FAILED = 0x29004;
    /**
     * Failed to send report to host
     */
    public static final int BLUETOOTH_HID_REPORT_SEND_FAILED = 0x29005;
    /**
     * Failed to reply report
     */
    public static final int BLUETOOTH_HID_REPORT_REPLY_FAILED = 0x29006;
    /**
     * Failed to send handshake error message
     */
    public static final int BLUETOOTH_HID_HANDSHAKE_ERROR_SEND_FAILED = 0x29007;
    /**
     * Failed to disconnect virtual connection
     */
    public static final int BLUETOOTH_HID_DISCONNECT_FAILED = 0x29008;
    /**
     * Failed to connect virtual server
     */
    public static final int BLUETOOTH_HID_CONNECT_FAILED = 0x29009;

    /**
     * App resource doesn't exist
     */
    public static final int APP_RESOURCE_MISSING = 0x2A001;
    /**
     * Layout file doesn't exist
     */
    public static final int LAYOUT_FILE_MISSING = 0x2A002;
    /**
     * Widget doesn't exist
     */
    public static final int WIDGET_MISSING = 0x2A003;

    //LMK错误码: 0x2B***
    public static final int LMK_ERROR = 0x2B001;
    /**
     * LMK item has exist
     */
    public static final int LMK_ITEM_EXISTS = 0x2B002;
    /**
     * LMK item doesn't exist
     */
    public static final int LMK_ITEM_NOT_EXIST = 0x2B003;
    /**
     * LMK item conflict
     */
    public static final int LMK_ITEM_CONFLICT = 0x2B004;
    /**
     * Exceed LMK item configuration storage
     */
    public static final int LMK_CONFIG_STORAGE_EXCEEDED = 0x2B005;

    // Codes without a dedicated message; getErrorMessage reports them as unknown
    public static final int ERROR_CODE_184833 = 184833;

    /**
     * These are written in decimal. In hex, 184833 to 184836 are 0x2D201 to 0x2D204, which overlap
     * no other code in this class.
     */
    public static final int ERROR_CODE_184834 = 184834;

    public static final int ERROR_CODE_184835 = 184835;

    public static final int ERROR_CODE_184836 = 184836;

    /**
     * Resume factory service in progress
     */
    public static final int RESUME_FACTORY_IN_PROGRESS = 0x50001;
    /**
     * Failed to get resume factory app list
     */
    public static final int RESUME_FACTORY_APP_LIST_FAILED = 0x50002;
    /**
     * Prepare recovery failed
     */
    public static final int PREPARE_RECOVERY_FAILED = 0x50003;

    /**
     * Data processing failed
     */
    public static final int DATA_PROCESSING_FAILED = 0x60001;
    /**
     * The app is not in the dive ball shortcut list
     */
    public static final int SHORTCUT_NOT_IN_LIST = 0x60002;
    /**
     * Other shortcut menus already exist in the same location
     */
    public static final int SHORTCUT_LOCATION_OCCUPIED = 0x60003;
    /**
     * The same shortcut menu already exists
     */
    public static final int SHORTCUT_ALREADY_EXISTS = 0x60004;

    /**
     * InnerScanner is busy
     */
    public static final int INNER_SCANNER_BUSY = 0x70001;
    /**
     * InnerScanner driver is error
     */
    public static final int INNER_SCANNER_DRIVER_ERROR = 0x70002;
    /**
     * InnerScanner has happens exception
     */
    public static final int INNER_SCANNER_EXCEPTION = 0x70003;

    /**
     * Encoding not supported
     */
    public static final int ENCODING_NOT_SUPPORTED = 0x70004;

    /**
     * Prompt mode not supported
     */
    public static final int PROMPT_MODE_NOT_SUPPORTED = 0x70005;
    /**
     * Vibration not supported
     */
    public static final int VIBRATION_NOT_SUPPORTED = 0x70006;
    /**
     * Affix length exceeds maximum length
     */
    public static final int AFFIX_LENGTH_EXCEEDED = 0x70007;

    /**
     * No Permisson: Authentication configuration version is lower. Authentication service does not recognize API, it needs to update titan_conf.
     */
    public static final int NO_PERMISSION_CONFIG_VERSION_LOW = 0xFFFF;

    //PERMISSION ERROR
    /**
     * No Permisson: Authentication service is not running.
     */
    public static final int NO_PERMISSION_SERVICE_NOT_RUNNING = 0x10000;
    /**
     * No Permisson: App hasn't declared permission or unsigned titan permission.
     */
    public static final int NO_PERMISSION_UNDECLARED = 0x10001;
    /**
     * The system does not support, generally because the system software function does not exist or the version is too low.
     */
    public static final int SYSTEM_NOT_SUPPORTED = 0x10002;

    /**
     * The device does not support. Generally, there is no hardware module in the terminal, such as a battery, an NFC chip, and other hardware modules.
     */
    public static final int DEVICE_NOT_SUPPORTED = 0x10003;

    //    COLLECTION_SERVICE
    /**
     * Collection service is not running
     */
    public static final int COLLECTION_SERVICE_NOT_RUNNING = 0x32000;
    /**
     * Collection data analysis failed
     */
    public static final int COLLECTION_DATA_ANALYSIS_FAILED = 0x31000;
    /**
     * Unable to get state component status
     */
    public static final int STATE_COMPONENT_STATUS_UNAVAILABLE = 0x31001;

    /**
     * Not regist event callback
     */
    public static final int EVENT_CALLBACK_NOT_REGISTERED = 0x30100;

    /**
     * Returns the English message for errorCode. The text comes from the strings in this switch,
     * not from the field javadoc, and the wording can differ. For example,
     * INPUT_METHOD_NOT_INSTALLED returns "Input method is not installed" and
     * SYSTEM_TIME_SET_FAILED returns "Set system time failed".
     */
    public static final String getErrorMessage(int errorCode) {
        // Each case label must be a distinct constant, so the alias fields that share a value with
        // PARAMETER_ERROR or APP_NOT_INSTALLED cannot get a case of their own, because a second
        // label with an equal value fails to compile. Any new code needs a value that no case here
        // already uses.
        switch (errorCode) {
            // This also covers PARAMETER_ERROR_ALIAS, since both fields are 0x11001.
            case PARAMETER_ERROR:
                return "Parameter error";
            case APP_NOT_RUNNING:
                return "App is not running";
            // This also covers APP_NOT_INSTALLED_ALIAS, since both fields are 0x21002.
            case APP_NOT_INSTALLED:
                return "App not installed";
            case APK_FILE_NOT_FOUND:
                return "Apk file not found";
            case DATA_ENCRYPT_ERROR:
                return "Encrypt data error";
            case DATA_DECRYPT_ERROR:
                return "Decrypt data error";
            case DATA_OPERATION_NO_PERMISSION:
                return "No permission to operate data";
            case DATA_SELF_DESTRUCT_UNSUPPORTED:
                return "Device doesn't support data self destruction";
            case BLUETOOTH_HID_NOT_SUPPORTED:
                return "Bluetooth HID not supported";
            case BLUETOOTH_HID_OCCUPIED:
                return "Bluetooth HID device has occupied";
            case BLUETOOTH_HID_INSTANTIATE_FAILED:
                return "Unable to instantiate Bluetooth HID device";
            case BLUETOOTH_HID_REGISTER_FAILED:
                return "Bluetooth HID device regist app failed";
            case BLUETOOTH_HID_REPORT_SEND_FAILED:
                return "Failed to send report to host";
            case BLUETOOTH_HID_REPORT_REPLY_FAILED:
                return "Failed to reply report";
            case BLUETOOTH_HID_HANDSHAKE_ERROR_SEND_FAILED:
                return "Failed to send handshake error message";
            case BLUETOOTH_HID_DISCONNECT_FAILED:
                return "Failed to disconnect virtual connection";
            case BLUETOOTH_HID_CONNECT_FAILED:
                return "Failed to connect virtual server";
            case APP_RESOURCE_MISSING:
                return "App resource doesn't exist";
            case LAYOUT_FILE_MISSING:
                return "Layout file doesn't exist";
            case WIDGET_MISSING:
                return "Widget doesn't exist";
            case LMK_ERROR:
                return "LMK error";
            case LMK_ITEM_EXISTS:
                return "LMK item has exist";
            case LMK_ITEM_NOT_EXIST:
                return "LMK item doesn't exist";
            case LMK_ITEM_CONFLICT:
                return "LMK item conflict";
            case LMK_CONFIG_STORAGE_EXCEEDED:
                return "Exceed LMK item configuration storage";
            case RESUME_FACTORY_IN_PROGRESS:
                return "Resume factory service in progress";
            case RESUME_FACTORY_APP_LIST_FAILED:
                return "Failed to get resume factory app list";
            case PREPARE_RECOVERY_FAILED:
                return "Prepare recovery failed";
            case DATA_PROCESSING_FAILED:
                return "Data processing failed";
            case SHORTCUT_NOT_IN_LIST:
                return "The app is not in the dive ball shortcut list";
            case SHORTCUT_LOCATION_OCCUPIED:
                return "Other shortcut menus already exist in the same location";
            case SHORTCUT_ALREADY_EXISTS:
                return "The same shortcut menu already exists";
            // Case order does not affect the lookup. The 0x28001 to 0x28008 codes are listed after
            // 0x28009 to 0x2800C and still each match only their exact value.
            case PERSIST_DATA_UNKNOWN_ERROR:
                return "Persist data storage happens unknown error";//PERSIST DATA
            case DEVICE_UNDER_ATTACK:
                return "Device in attacked status";
            case DATA_EXISTS:
                return "Data has exist";
            case DATA_NOT_EXIST:
                return "Data hasn't exist";
            case DATA_ADD_FAILED:
                return "Add data failed";
            case DATA_DELETE_FAILED:
                return "Delete data failed";
            case DATA_UPDATE_FAILED:
                return "Update data failed";
            case OWN_DATA_CLEAR_FAILED:
                return "Clear own data failed";
            case INNER_SCANNER_BUSY:
                return "InnerScanner is busy";
            case INNER_SCANNER_DRIVER_ERROR:
                return "InnerScanner driver is error";
            case INNER_SCANNER_EXCEPTION:
                return "InnerScanner has happens exception";
            case ENCODING_NOT_SUPPORTED:
                return "Encoding not supported";
            case PROMPT_MODE_NOT_SUPPORTED:
                return "Prompt mode not supported";
            case VIBRATION_NOT_SUPPORTED:
                return "Vibration not supported";
            case AFFIX_LENGTH_EXCEEDED:
                return "Affix length exceeds maximum length";
            // 0xFFFF sits one below NO_PERMISSION_SERVICE_NOT_RUNNING (0x10000), so the
            // no-permission codes form the unbroken run 0xFFFF to 0x10001.
            case NO_PERMISSION_CONFIG_VERSION_LOW:
                return "No Permisson: Authentication configuration version is lower. Authentication service does not recognize API, it needs to update titan_conf.";
            case NO_PERMISSION_SERVICE_NOT_RUNNING:
                return "No Permisson: Authentication service is not running.";
            case NO_PERMISSION_UNDECLARED:
                return "No Permisson: App hasn't declared permission or unsigned titan permission.";
            case SYSTEM_NOT_SUPPORTED:
                return "The system does not support, generally because the system software function does not exist or the version is too low.";
            case DEVICE_NOT_SUPPORTED:
                return "The device does not support. Generally, there is no hardware module in the terminal, such as a battery, an NFC chip, and other hardware modules.";
            case APP_NOT_SIGNED:
                return "App not signed";
            case BOOT_ANIMATION_ZIP_MISSING:
                return "Boot animation zip package does not exist";
            case BOOT_ANIMATION_COPY_FAILED:
                return "Copy boot animation zip package to the specified path failed";
            case BOOT_FILE_PERMISSION_FAILED:
                return "Modify boot file permissions failed";
            case INPUT_METHOD_NOT_SET:
                return "The current input method is not set";
            case INPUT_METHOD_NOT_INSTALLED:
                return "Input method is not installed";
            case APP_DATABASE_SETTING_FAILED:
                return "Error setting application database";
            case SETTING_NOT_EXIST:
                return "Setting does not exist";
            case SYSTEM_TIME_SET_FAILED:
                return "Set system time failed";
            case SIM_CARD_STATUS_ERROR:
                return "SIM card status error";
            case NETWORK_PREFERENCE_SET_FAILED:
                return "Failed to set network preferences";
            case NETWORK_PREFERENCE_TYPE_UNKNOWN:
                return "Unknown type of network preferences";
            case APN_ALREADY_EXISTS:
                return "APN already exists";
            case APN_NOT_EXIST:
                return "APN does not exist";
            case PREFERRED_APN_NOT_SET:
                return "Preferred APN is not set";
            case SYSTEM_PROPERTY_SET_FAILED:
                return "Setting system properties failed";
            case CERTIFICATE_ALIAS_NOT_EXIST:
                return "Certificate alias does not exist";
            case STORAGE_MOUNT_ILLEGAL:
                return "Storage device mount status is illegal";
            // The collection codes are not in numeric order: 0x32000 here, then 0x31000, 0x31001
            // and 0x30100. A switch matches exact values, so the order does not change any result.
            case COLLECTION_SERVICE_NOT_RUNNING:
                return "Collection service is not running";
            case COLLECTION_DATA_ANALYSIS_FAILED:
                return "Collection data analysis failed";
            case STATE_COMPONENT_STATUS_UNAVAILABLE:
                return "Unable to get state component status";
            case EVENT_CALLBACK_NOT_REGISTERED:
                return "Not regist event callback";
            // Every int without a case ends up here, including negatives, so the method never
            // returns null. The code is printed in decimal, not hex: FAIL gives "unknown
            // error[1]", 0x2B006 gives "unknown error[176134]" and -5 gives "unknown error[-5]".
            default:
                return "unknown error[" + errorCode + "]";
        }
    }
}
