/*
 * Creates a bank-list row binding from a supplied inflater and optional parent; the view is never
 * attached here, even when a parent is given.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.ItemBankListBinding


internal object HomeFragExtensionFundBankItemInflater :
    Function2<LayoutInflater, ViewGroup?, ItemBankListBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?
    ): ItemBankListBinding {
        return ItemBankListBinding.inflate(inflater, root, false)
    }
}
