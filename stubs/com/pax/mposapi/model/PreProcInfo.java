/*
 * Stand-in for the PAX mPOS SDK's PreProcInfo record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class PreProcInfo extends RawRecord {
}
