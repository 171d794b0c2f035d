/*
 * Stand-in for the PAX mPOS SDK's AidParam record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class AidParam extends RawRecord {
}
