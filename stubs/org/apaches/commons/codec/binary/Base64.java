/*
 * Stand-in name for commons-codec's Base64 (org.apache.commons.codec, Maven Central), which the card-reader SDK
 * imports under the package org.apaches.commons.codec: its static methods are commons-codec's.
 */
package org.apaches.commons.codec.binary;

public class Base64 extends org.apache.commons.codec.binary.Base64 {
}
