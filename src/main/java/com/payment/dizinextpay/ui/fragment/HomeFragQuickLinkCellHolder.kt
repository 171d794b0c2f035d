/*
 * Inflates a home-services child cell for quick links from the parent's context, leaving the view
 * unattached so the list's adapter decides where it goes.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.ItemHomeServicesChildBinding

internal object HomeFragQuickLinkCellHolder :
    (ViewGroup) -> ItemHomeServicesChildBinding {
        override fun invoke(parent: ViewGroup): ItemHomeServicesChildBinding {
            return ItemHomeServicesChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }
