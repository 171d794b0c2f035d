package com.payment.dizinextpay.model

/**
 * One time slot of a booking day.
 */
data class BookingSlot(
    val slotTime: String = ""
)
