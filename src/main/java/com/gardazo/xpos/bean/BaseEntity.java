/*
 * Holds a platform line separator for subclass toString output and a helper that copies length
 * bytes from an offset into a new array.
 */
package com.gardazo.xpos.bean;

public class BaseEntity {
    protected static final String lineSeparator = System.getProperty("line.separator");

    protected byte[] copyRange(byte[] original, int from, int length) {
        byte[] destination = new byte[length];
        System.arraycopy(original, from, destination, 0, length);
        return destination;
    }
}
