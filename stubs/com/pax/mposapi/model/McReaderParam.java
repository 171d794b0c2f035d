/*
 * Stand-in for the PAX mPOS SDK's McReaderParam record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class McReaderParam extends RawRecord {
}
