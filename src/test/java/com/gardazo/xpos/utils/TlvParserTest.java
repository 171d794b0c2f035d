package com.gardazo.xpos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** TLV records of a reader's dump: leaves of constructed tags, long-form lengths, completeness. */
public class TlvParserTest {

    // 5F20 name, then template 70 holding 5A and 9F06, then C2 with an 81-form length of 129 bytes
    private static final String DUMP = "5F2003414243" + "700E" + "5A0412345678" + "9F0605A000000003"
            + "C28181" + repeat("AB", 129);

    private static String repeat(String s, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(s);
        return sb.toString();
    }

    @Test
    public void parseCollectsTheLeaves() {
        List<TlvNode> nodes = TlvParser.parse(DUMP);
        assertEquals(4, nodes.size());
        assertEquals("414243", TlvParser.findByTag(nodes, "5f20").value);
        assertEquals("12345678", TlvParser.findByTag(nodes, "5A").value);
        assertEquals("a000000003", TlvParser.findByTag(nodes, "9F06").value);
        assertEquals("8181", TlvParser.findByTag(nodes, "C2").length);
        assertEquals(258, TlvParser.findByTag(nodes, "C2").value.length());
    }

    @Test
    public void longFormLengthsAndSiblingsAreRead() {
        String c2 = "C28181" + repeat("AB", 129);
        assertTrue(TlvParser.isCompleteTlv(c2));
        assertFalse(TlvParser.isCompleteTlv(c2.substring(0, c2.length() - 2)));
        // a fragment that ends in its tag is incomplete too
        assertFalse(TlvParser.isCompleteTlv("5F"));
        assertFalse(TlvParser.isCompleteTlv("5A"));

        List<TlvNode> flat = TlvParser.parseFlat(DUMP);
        assertEquals(3, flat.size());
        assertEquals("5f20", flat.get(0).tag);
        assertEquals("70", flat.get(1).tag);
        assertTrue(flat.get(1).constructed);
        assertEquals("c2", flat.get(2).tag);
    }
}
