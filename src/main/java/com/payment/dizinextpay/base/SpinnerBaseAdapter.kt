/*
 * A generic spinner adapter that builds each row with the supplied ViewBinding inflater and fills
 * it through bindData. On first inflation the binding is stored in the row view's tag. When
 * Android offers a recycled convertView, the binding is read back from the tag, so each row view
 * is inflated only once. Drop-down rows use the same layout and binding path as the closed
 * spinner.
 */
package com.payment.dizinextpay.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewbinding.ViewBinding

class SpinnerBaseAdapter<T, VB : ViewBinding>(
    private val context: Context,
    private val listOfItems: List<T>,
    private val viewBindingInflater: (LayoutInflater, ViewGroup) -> VB,
    private val bindData: (T, VB) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int = listOfItems.size

    override fun getItem(position: Int): T = listOfItems[position]

    /**
     * The position doubles as the item id, so ids are not stable if listOfItems changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: VB
        val view: View

        if (convertView == null) {
            binding = viewBindingInflater(LayoutInflater.from(context), parent)
            view = binding.root
            view.tag = binding
        } else {
            // The cast is unchecked because of type erasure. It holds because every convertView
            // comes from the branch above, which tags it with a VB, and there is only one view
            // type.
            binding = convertView.tag as VB
            view = convertView
        }

        bindData(getItem(position), binding)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    override fun isEnabled(position: Int): Boolean = true
}
