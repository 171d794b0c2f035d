/*
 * Int codes for selecting key type A, key type B or both.
 */
package com.brirara.apiservice.aidl.mifare;

public interface MifareConstants {
    int KEY_TYPE_A = 0;
    int KEY_TYPE_B = 1;
    int KEY_TYPE_AB = 2;
}
