/*
 * Declares a top-level function that accepts an FCM token string.
 */
package com.payment.dizinextpay.network

fun apiCallUpdateFcmToken(fcmToken: String) {
}
