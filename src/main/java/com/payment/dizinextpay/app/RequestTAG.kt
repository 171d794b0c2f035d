package com.payment.dizinextpay.app

/**
 * The Volley request tags that AppController.cancelPendingRequests cancels.
 */
class RequestTAG {
    companion object {
        /**
         * A request is cancelled only if its tag is one of these.
         */
        val tags = listOf("DEFAULT", "SERVICE", "DEPARTMENT", "EXTRA_SERVICE", "AppController")
    }
}
