/*
 * Keeps shared in-memory lists of mobile and DTH operators and of circles in one singleton, each
 * list starting empty.
 */
package com.payment.dizinextpay.network

import com.payment.dizinextpay.model.CircleModel
import com.payment.dizinextpay.model.OperatorModel

object LocalCache {
    var OPERATOR_DATA_MOBILE: MutableList<OperatorModel> = ArrayList()
    var OPERATOR_DATA_DTH: MutableList<OperatorModel> = ArrayList()
    var CIRCLE_DATA: MutableList<CircleModel> = ArrayList()
}
