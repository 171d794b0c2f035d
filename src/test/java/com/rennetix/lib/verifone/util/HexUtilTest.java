/*
 * hexToBytesRange converts only characters 2 to 6 of 123456, that is 3456, which gives 0x34 and
 * 0x56.
 */
package com.rennetix.lib.verifone.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class HexUtilTest {

    @Test
    public void rangeHoldsOnlyItsOwnBytes() {
        assertArrayEquals(new byte[]{0x34, 0x56}, HexUtil.hexToBytesRange("123456", 2, 6));
    }
}
