/*
 * Stand-in for the PAX mPOS SDK's TlvItem record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class TlvItem extends RawRecord {
}
