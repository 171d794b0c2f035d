/*
 * Holds one private file-level constant, a key string visible only within this file.
 */
@file:JvmName("ServiceFragKt")

package com.payment.dizinextpay.ui.fragment

private const val ARG_PARAM1 = "position"
