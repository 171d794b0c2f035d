/*
 * Stand-in for the PAX mPOS SDK's MckParam record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class MckParam extends RawRecord {
}
