/*
 * Keeps an ordered list of TLV items. Items can be added one by one or parsed from back-to-back
 * encodings, then written out again or searched by tag.
 */
package com.rennetix.lib.verifone.util;

import java.util.ArrayList;
import java.util.List;

public class TlvList {

    private List<TlvElement> elements = new ArrayList<TlvElement>();

    /**
     * Joins each item's raw bytes in insertion order, so parse(toBytes()) yields the same items.
     */
    public byte[] toBytes() {
        byte[][] byteArrays = new byte[elements.size()][];
        for (int i = 0; i < elements.size(); i++) {
            byteArrays[i] = elements.get(i).getRawData();
        }

        return ByteArrays.concat(byteArrays);
    }

    /**
     * Items without raw data are refused with IllegalArgumentException. Duplicate tags are kept.
     */
    public void add(TlvElement element) {
        if (!element.isValid()) {
            throw new IllegalArgumentException();
        }

        elements.add(element);
    }

    public void addElement(String tag, byte[] value) {
        add(TlvElement.create(tag, value));
    }

    @Override
    public String toString() {
        if (elements.isEmpty()) {
            return super.toString();
        }

        return ByteArrays.toHexString(toBytes());
    }

    public static TlvList parse(byte[] data) {
        TlvList list = new TlvList();
        int offset = 0;
        // Each item's encoded size moves the offset to the next item. A malformed item throws from
        // TlvElement.parse, and an empty array gives an empty list.
        while (offset < data.length) {

            TlvElement element = TlvElement.parse(data, offset);
            offset += element.getRawData().length;
            list.add(element);

        }

        return list;
    }

    /**
     * Returns the first item whose tag text equals tag exactly, or null if none does.
     */
    public TlvElement findElement(String tag) {
        for (TlvElement elem : elements) {
            if (elem.getTag().equals(tag)) {
                return elem;
            }
        }

        return null;
    }

}
