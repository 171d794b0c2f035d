/*
 * Creates a home-services row binding inside the given parent, using the parent's context for the
 * inflater and not attaching the view, so the list adapter can add it.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.ItemHomeServicesBinding

internal object HomeFragAffiliateDepartmentRowHolder :
    (ViewGroup) -> ItemHomeServicesBinding {
        override fun invoke(parent: ViewGroup): ItemHomeServicesBinding {
            return ItemHomeServicesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }
