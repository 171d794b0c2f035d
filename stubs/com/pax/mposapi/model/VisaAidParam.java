/*
 * Stand-in for the PAX mPOS SDK's VisaAidParam record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class VisaAidParam extends RawRecord {
}
