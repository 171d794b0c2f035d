/*
 * Stand-in for the PAX mPOS SDK's LabelItem record (not served by any registry); see RawRecord.
 */
package com.pax.mposapi.model;

public class LabelItem extends RawRecord {
}
