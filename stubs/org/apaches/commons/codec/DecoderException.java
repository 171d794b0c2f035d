/*
 * Stand-in name for commons-codec's DecoderException (org.apache.commons.codec, Maven Central): the card-reader SDK
 * imports commons-codec under the package org.apaches.commons.codec; this class carries commons-codec's exception
 * under that name.
 */
package org.apaches.commons.codec;

public class DecoderException extends org.apache.commons.codec.DecoderException {
    public DecoderException(Throwable cause) {
        super(cause);
    }
}
