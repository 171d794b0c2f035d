/*
 * Groups one date with its BookingSlot list and a mutable chosen time.
 */
package com.payment.dizinextpay.model

data class ParentBookingSlot(
    val slotDate: String = "",
    val slotTimeList: List<BookingSlot>? = null,
    var selectedTime: String = ""
)
