/*
 * Stand-in for the PAX mPOS SDK's PreProcInterFlag record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class PreProcInterFlag extends RawRecord {
}
