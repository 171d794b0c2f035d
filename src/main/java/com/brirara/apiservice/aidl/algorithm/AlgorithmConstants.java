package com.brirara.apiservice.aidl.algorithm;

/**
 * This interface defines a series of integer constants used to control the mode of algorithm.
 */
public interface AlgorithmConstants {

    /**
     * Indicate RSA encrypt using private key.
     */
    long RSA_ENCRYPT_PRIVATE_KEY = 0x0000000000000000L;

    /**
     * Indicate RSA encrypt using public key.
     */
    long RSA_ENCRYPT_PUBLIC_KEY = 0x0000000000000001L;

    /**
     * Indicate MAC AlGORITHM uses KEY_ALGORITHM_SM4.
     */
    long MAC_ALGORITHM_SM4 = 0x0000000000000000L;

    /**
     * Indicate MAC AlGORITHM uses KEY_ALGORITHM_SM4_DAR.
     */
    long MAC_ALGORITHM_SM4_DAR = 0x0000000000000100L;

    /**
     * ENCRYPT: encrypt by a public key and covert the ciphertext into a string of hexadecimal
     * binary.
     */
    long ENCRYPT_HEX = 0x0000000000000000L;

    /**
     * ENCRYPT: encrypt by a public key and no conversion is required.
     */
    long ENCRYPT_NO_CONVERSION = 0x0000000000000000L;

    /**
     * decrypt by private key and covert the ciphertext into a string of hexadecimal binary.
     */
    long DECRYPT_HEX = 0x0000000000000001L;

    /**
     * DECRYPT: decrypt by private key and no conversion is required.
     */
    long DECRYPT_NO_CONVERSION = 0x0000000000000000L;

    /**
     * IGNOREECB: ECB mode is prohibited to be used.
     */
    long IGNORE_ECB_PROHIBITED = 0x0000000000000100L;

    /**
     * IGNOREECB: ECB mode can be used normally.
     */
    long IGNORE_ECB_ALLOWED = 0x0000000000000200L;

    /**
     * the master key is used to calculate the user key and the MAC is calculated by using the
     * DES/3DES algorithm.
     */
    long MASTER_KEY_MAC_USER_KEY = 0x0000000000000000L;

    /**
     * the master key is calculated as the user key and used to encrypt/calculate MAC after
     * encryption using the DES/3DES algorithm.
     */
    long MASTER_KEY_ENCRYPT_USER_KEY = 0x0000000000000001L;

    /**
     * DES use ECB mode.
     */
    long DES_ECB = 0x0000000000000000L;

    /**
     * DES use CBC mode.
     */
    long DES_CBC = 0x0000000000000100L;

    /**
     * no need padding
     */
    long NO_PADDING = 0x0000000000000000L;

    /**
     * need padding
     */
    long NEED_PADDING = 0x0000000000000001L;

    /**
     * MAC CAL using user key.
     */
    long MAC_CAL_USER_KEY = 0x0000000000000002L;

    /**
     * user key enc
     */
    long USER_KEY_ENC = 0x0000000000000003L;

    /**
     * TDK mac decrypt
     */
    long TDK_MAC_DECRYPT = 0x0000000000000004L;

    /**
     * TDK mac calculation
     */
    long TDK_MAC_CAL = 0x0000000000000005L;

    /**
     * SM4 use ECB mode.
     */
    long SM4_ECB = 0x0000000000000002L;

    /**
     * SM4 use CBC mode.
     */
    long SM4_CBC = 0x0000000000000000L;

    /**
     * Indicate MAC Algorithm uses KEY_ALGORITHM_SM4.
     */
    long SM4_MAC_ALGORITHM_SM4 = 0x0000000000000100L;

    /**
     * Indicate MAC Algorithm uses KEY_ALGORITHM_SM4_DAR.
     */
    long SM4_MAC_ALGORITHM_SM4_DAR = 0x0000000000000200L;

    /**
     * SM4_DECRYPT_USER_MODE
     */
    long SM4_DECRYPT_USER_MODE = 0x0000000000000000L;

}
