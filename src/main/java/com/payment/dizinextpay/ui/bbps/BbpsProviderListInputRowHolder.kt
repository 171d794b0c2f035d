/*
 * Inflates one BBPS provider input row binding from the parent's context and leaves attaching the
 * view to the caller, so a list adapter can create rows.
 */
package com.payment.dizinextpay.ui.bbps

import android.view.LayoutInflater
import android.view.ViewGroup
import com.payment.dizinextpay.databinding.ItemBbpsProviderInputBinding

internal object BbpsProviderListInputRowHolder : Function1<ViewGroup, ItemBbpsProviderInputBinding> {
    override fun invoke(parent: ViewGroup): ItemBbpsProviderInputBinding =
            ItemBbpsProviderInputBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
}
