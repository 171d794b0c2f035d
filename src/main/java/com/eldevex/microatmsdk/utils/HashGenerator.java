/*
 * Computes a SHA-256 digest of a byte array; HttpRequest sends its Base64 form as the "hash"
 * header for each encrypted request body.
 */
package com.eldevex.microatmsdk.utils;

import java.security.MessageDigest;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class HashGenerator {

    public byte[] generateSha256Hash(byte[] dataToBEHashed) {
        MessageDigest messageDigest;
        byte[] val = null;
        Security.addProvider(new BouncyCastleProvider());
        try {

            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.reset();

            val = messageDigest.digest(dataToBEHashed);
        } catch (Exception e) {
            Utils.logE(e);
        }
        // Null when digest creation fails, because the exception is only logged.
        return val;
    }
}
