/*
 * Holds three int constants with scan-related names, valued 0, 1 and 2.
 */
package com.brirara.apiservice.aidl.exscanner;

public interface ExScanConstants {
    int SCAN_NONE = 0;
    int WIFI = 1;
    int SCAN_BOTH = 2;

}
