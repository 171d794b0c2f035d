/*
 * Builds a bank-list row binding for report rows from the parent view, taking its context for the
 * inflater and leaving attachment to the caller.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.ItemBankListBinding

import kotlin.jvm.functions.Function1

internal object HomeFragExtensionReportRowHolder :
    Function1<ViewGroup, ItemBankListBinding> {
    override fun invoke(it: ViewGroup): ItemBankListBinding {
        return ItemBankListBinding.inflate(
            LayoutInflater.from(it.context), it, false
        )
    }

}
