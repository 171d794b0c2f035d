/*
 * Five integer constants, 0 through 4, with no behaviour of their own.
 */
package com.brirara.apiservice.aidl.system.usb;

public interface UsbConstants
{
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
}
