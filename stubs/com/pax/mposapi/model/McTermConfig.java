/*
 * Stand-in for the PAX mPOS SDK's McTermConfig record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class McTermConfig extends RawRecord {
}
