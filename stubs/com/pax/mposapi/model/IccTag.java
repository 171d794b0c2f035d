/*
 * Stand-in for the PAX mPOS SDK's IccTag record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class IccTag extends RawRecord {
}
