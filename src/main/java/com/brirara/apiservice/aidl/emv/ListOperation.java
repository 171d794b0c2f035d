/*
 * Three distinct int codes naming add, delete and clear list operations.
 */
package com.brirara.apiservice.aidl.emv;

public interface ListOperation {
    int ADD = 1;
    int DELETE = 2;
    int CLEAR = 3;
}
