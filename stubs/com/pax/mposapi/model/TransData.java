/*
 * Stand-in for the PAX mPOS SDK's TransData record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class TransData extends RawRecord {
}
