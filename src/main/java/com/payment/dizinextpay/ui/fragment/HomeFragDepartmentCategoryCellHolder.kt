/*
 * Inflates a home-services child cell binding for a list using the parent's context, and leaves
 * the view unattached for the adapter to place.
 */
package com.payment.dizinextpay.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.payment.dizinextpay.databinding.ItemHomeServicesChildBinding

internal object HomeFragDepartmentCategoryCellHolder :
    (ViewGroup) -> ItemHomeServicesChildBinding {
        override fun invoke(parent: ViewGroup): ItemHomeServicesChildBinding {
            return ItemHomeServicesChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }
