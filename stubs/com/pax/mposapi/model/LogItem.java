/*
 * Stand-in for the PAX mPOS SDK's LogItem record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class LogItem extends RawRecord {
}
