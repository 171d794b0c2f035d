/*
 * Stand-in name for commons-codec's Hex (org.apache.commons.codec, Maven Central), which the card-reader SDK imports
 * under the package org.apaches.commons.codec: commons-codec's decodeHex, its exception under the same package.
 */
package org.apaches.commons.codec.binary;

import org.apaches.commons.codec.DecoderException;

public class Hex extends org.apache.commons.codec.binary.Hex {
    public static byte[] decodeHex(String data) throws DecoderException {
        try {
            return org.apache.commons.codec.binary.Hex.decodeHex(data);
        } catch (org.apache.commons.codec.DecoderException e) {
            throw new DecoderException(e);
        }
    }
}
