/*
 * Stand-in for the PAX mPOS SDK's McAidParam record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class McAidParam extends RawRecord {
}
