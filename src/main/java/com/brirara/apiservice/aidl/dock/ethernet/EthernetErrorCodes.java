/*
 * Int constants for error codes, added to those BaseError defines. Only OTHER and TIMEOUT have
 * descriptive names; the rest are named after their own number, so that number is the only handle
 * a receiver can compare against.
 */
package com.brirara.apiservice.aidl.dock.ethernet;

import com.brirara.apiservice.aidl.BaseError;

public class EthernetErrorCodes extends BaseError {
    public static final int OTHER = 1;

    public static final int ERROR_CODE_37 = 37;

    public static final int TIMEOUT = 138;

    public static final int ERROR_CODE_141 = 141;
    public static final int ERROR_CODE_165 = 165;
    public static final int ERROR_CODE_167 = 167;
    public static final int ERROR_CODE_168 = 168;
    public static final int ERROR_CODE_137 = 137;
    public static final int ERROR_CODE_139 = 139;
    public static final int ERROR_CODE_193 = 193;
    public static final int ERROR_CODE_194 = 194;
}
