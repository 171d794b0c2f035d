/*
 * Stand-in for the PAX mPOS SDK's ReaderParam record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class ReaderParam extends RawRecord {
}
