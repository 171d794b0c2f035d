/*
 * Builds the two encrypted parts of a request. A caller takes one key from generateSessionKey and
 * passes the same array to encryptUsingSessionKey for the body and to encryptUsingPublicKey to
 * wrap that key. Each method returns Base64 text without line breaks. The parsed server key is
 * cached in a static field that every caller shares and that is filled on first use.
 */
package com.eldevex.microatmsdk.utils;

import android.content.Context;
import android.util.Base64;

import com.eldevex.microatmsdk.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request encryption: the body under a fresh AES-256 session key (GCM, the 12-byte IV ahead of the
 * cipher text), the session key under the server's RSA public key (res/raw/eldevex_server_public_key, DER).
 */
public class EncrptionMethodV2 {

    public static byte[] generateSessionKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return key;
    }

    public static String encryptUsingSessionKey(byte[] sessionKey, byte[] data) throws Exception {
        // A new random IV on every call, since reusing an IV with the same key under GCM exposes
        // the plaintexts.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(data);
        // doFinal appends the 16-byte tag, so 100 bytes of data give 116 sealed bytes and 128
        // bytes in total, which Base64 turns into 172 characters.
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** The server's key, read from res/raw once. */
    private static PublicKey serverKey;

    public static String encryptUsingPublicKey(byte[] sessionKey, Context context) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, serverKey(context));
        return Base64.encodeToString(cipher.doFinal(sessionKey), Base64.NO_WRAP);
    }

    private static synchronized PublicKey serverKey(Context context) throws Exception {
        // The check runs under the method's lock, so concurrent first calls parse the resource
        // once; a failed read or parse leaves the field null, and the next call tries again.
        if (serverKey == null) {
            ByteArrayOutputStream der = new ByteArrayOutputStream();
            try (InputStream in = context.getResources().openRawResource(R.raw.eldevex_server_public_key)) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    der.write(buffer, 0, n);
                }
            }
            // X509EncodedKeySpec accepts only a DER SubjectPublicKeyInfo; any other encoding
            // throws here.
            serverKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der.toByteArray()));
        }
        return serverKey;
    }
}
