/*
 * Stand-in for the PAX mPOS SDK's UnlockInfo record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class UnlockInfo extends RawRecord {
}
