/*
 * Inflates a side-menu service row from the parent's context and returns the binding without
 * attaching it to the parent.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.payment.dizinextpay.databinding.ItemServiceSideMenuBinding

internal object ServiceFragServiceRowHolder : (ViewGroup) -> ItemServiceSideMenuBinding {
    override fun invoke(parent: ViewGroup) = ItemServiceSideMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
