/*
 * Builds a TLV list of three tags, writes it out with toBytes, parses the bytes back with parseAll
 * and looks up each tag with findByTag. A five-byte value checks the short form, a 200-byte value
 * the long-form length, and GBK text the decoding.
 */
package com.rennetix.lib.dx8000.util.transaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.Charset;

/** A TLV list is built, written and parsed back, long-form lengths and GBK text included. */
public class TlvListTest {

    @Test
    public void buildsAndParsesBack() {
        byte[] name = "收银台".getBytes(Charset.forName("GBK"));
        TlvList list = new TlvList();
        list.addTag("9F06", new byte[]{(byte) 0xA0, 0, 0, 0, 3});
        list.addTag("DF02", new byte[200]);
        list.addTag("5F20", name);
        byte[] raw = list.toBytes();

        TlvList parsed = TlvList.parseAll(raw);

        // Tag 9F06, then length 05, then the five value bytes as written.
        assertEquals("9F0605A000000003", parsed.findByTag("9F06").toString());
        assertEquals(200, parsed.findByTag("DF02").getLength());
        // 200 is above 127, so the length takes two bytes: 81, then C8, which is 200 in hex.
        assertEquals("DF0281C8", parsed.findByTag("DF02").toString().substring(0, 8));
        assertEquals("收银台", parsed.findByTag("5F20").getGbkString());
        assertArrayEquals(name, parsed.findByTag("5F20").getGbkBytes());
    }
}
