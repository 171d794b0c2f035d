/*
 * Builds pickers for a recharge screen. Two Activity extensions show bottom-sheet dialogs listing
 * circles or operators, and two functions fill a given RecyclerView with plan categories or plans.
 * Each one creates a BaseAdapter, gives it the items, and registers two lambdas: one inflates a
 * row binding for a parent view, and the other fills that row from an item and its position. Row
 * clicks pass the item to the caller's click callback. The sheets also dismiss themselves, and the
 * category list keeps a highlighted position in local state.
 */
package com.payment.dizinextpay.ui.recharge

import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ItemBottomDialogListBinding
import com.payment.dizinextpay.databinding.ItemPlanListItemBinding
import com.payment.dizinextpay.databinding.ItemRechargePlanTypeBinding
import com.payment.dizinextpay.databinding.LayoutBottomSheetListWithSearchBinding
import com.payment.dizinextpay.model.CircleModel
import com.payment.dizinextpay.model.OperatorModel
import com.payment.dizinextpay.model.RechargePlanModel
import com.payment.dizinextpay.model.RechargePlanTypeModel
import com.payment.dizinextpay.util.extension.setOperatorLogo
import com.payment.dizinextpay.util.extension.visible

/**
 * Shows a themed bottom sheet of circle names; the caller learns the choice only through click,
 * and closing with imgClose reports nothing.
 */
fun Activity.circleBottomSheetExt(itemList: List<CircleModel>, click: (CircleModel) -> Unit) {
    val binding = LayoutBottomSheetListWithSearchBinding.inflate(layoutInflater)
    val dialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
    dialog.setContentView(binding.root)

    val adapter = BaseAdapter<CircleModel>().apply {
        setListOfItems(itemList)
    }
    binding.tvTitle.text = "Select Circle"
    binding.imgClose.setOnClickListener {
        dialog.dismiss()
    }
    // The cast holds because the setViewHolder lambda below inflates ItemBottomDialogListBinding
    // for every row.
    adapter.setHolderBinding { item, pos, viewBinding ->
        val binding = viewBinding as ItemBottomDialogListBinding
        binding.tvTitle.text = item.name

        binding.root.setOnClickListener {
            // The sheet is dismissed before click runs, so the callback acts after the dialog is
            // closed.
            dialog.dismiss()
            click(item)
        }
    }
    adapter.setViewHolder { parent ->
        val binding = ItemBottomDialogListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding
    }

    binding.rvData.adapter = adapter

    dialog.show()
}

fun Activity.operatorBottomSheetExt(itemList: List<OperatorModel>, click: (OperatorModel) -> Unit) {
    val binding = LayoutBottomSheetListWithSearchBinding.inflate(layoutInflater)
    val dialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
    dialog.setContentView(binding.root)
    binding.tvTitle.text = "Select Operator"
    binding.imgClose.setOnClickListener {
        dialog.dismiss()
    }
    val adapter = BaseAdapter<OperatorModel>().apply {
        setListOfItems(itemList)
    }
    adapter.setHolderBinding { item, pos, viewBinding ->
        val binding = viewBinding as ItemBottomDialogListBinding
        binding.tvTitle.text = item.name
        // Unlike the circle sheet, these rows make imgLogo visible and fill it from the operator's
        // logo field.
        binding.imgLogo.visible()
        binding.imgLogo.setOperatorLogo(item.logo)
        binding.root.setOnClickListener {
            // Here click runs before dismiss, the reverse of the order in the circle sheet.
            click(item)
            dialog.dismiss()
        }
    }
    adapter.setViewHolder { parent ->
        val binding = ItemBottomDialogListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding
    }

    binding.rvData.adapter = adapter
    dialog.show()
}

fun initCategoryExt(itemList: List<RechargePlanTypeModel>, rv: RecyclerView, click: (RechargePlanTypeModel) -> Unit) {
    val adapter = BaseAdapter<RechargePlanTypeModel>().apply {
        setListOfItems(itemList)
    }

    // Position of the currently highlighted category
    var selectedPos = 0
    // selectedPos starts at 0, so the first category is highlighted before any tap; it lives in
    // this function's closure and is shared by every row's bind and click handler.
    adapter.setHolderBinding { item, pos, viewBinding ->
        val binding = viewBinding as ItemRechargePlanTypeBinding
        binding.tvTitle.text = item.rechargeType
        if (selectedPos == pos) {
            binding.secTitle.setBackgroundResource(R.drawable.bg_primary_radius_semi_border)

        } else {
            binding.secTitle.setBackgroundResource(R.color.white)
        }
        binding.root.setOnClickListener {
            // The old position is notified before selectedPos is reassigned, so it rebinds with
            // the white background. For example, with 0 selected, tapping row 3 redraws row 0
            // plain and row 3 highlighted. Tapping the already selected row notifies the same
            // position twice and leaves it highlighted.
            adapter.notifyItemChanged(selectedPos)
            selectedPos = pos
            adapter.notifyItemChanged(pos)
            click(item)
        }
    }

    adapter.setViewHolder { parent ->
        val binding = ItemRechargePlanTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding
    }

    rv.adapter = adapter
}

/**
 * Unlike the category list, plan rows keep no selection, and each tap only reports its item.
 */
fun initPlanListExt(serviceItemList: List<RechargePlanModel>, rv: RecyclerView,  click: (RechargePlanModel) -> Unit) {
    val adapter = BaseAdapter<RechargePlanModel>()
    adapter.setListOfItems(serviceItemList)
    adapter.setHolderBinding { item, pos, viewBinding ->
        val binding = viewBinding as ItemPlanListItemBinding
        // The amount is shown with a rupee prefix, so an amount of 199 appears as "₹199".
        binding.tvPlanAmount.text = "₹" + item.amount
        binding.tvValidity.text = item.validity
        binding.tvPlanDesc.text = item.longDesc

        binding.root.setOnClickListener {
            click(item)
        }
    }
    adapter.setViewHolder { parent ->
        val binding = ItemPlanListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding
    }

    rv.adapter = adapter
}
