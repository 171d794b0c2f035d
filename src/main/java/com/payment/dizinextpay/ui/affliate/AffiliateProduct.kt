/*
 * Shows the affiliate products of one category, named by the "depId" intent extra, and handles the
 * detail response for a product. onInit creates ProductVM and reads the extras, and addObservers
 * then subscribes to the list and detail LiveData before requesting the list, so onInit must run
 * first or the lateinit catID throws. Each list response builds a new BaseAdapter whose cells bind
 * fees by product type and up to two benefits. Tapping a cell opens AffiliateProductDetails, while
 * the button fetches details that end in either a custom tab or a share sheet.
 */
package com.payment.dizinextpay.ui.affliate

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ActivityAffiliateProductBinding
import com.payment.dizinextpay.databinding.ItemAffiliateProductBinding
import com.payment.dizinextpay.databinding.ItemAffiliateProductSubItemBinding
import com.payment.dizinextpay.model.AFProduct
import com.payment.dizinextpay.model.GoalBenefitsItem
import com.payment.dizinextpay.util.extension.customTab
import com.payment.dizinextpay.util.extension.formatCurrency
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.getOwlImage
import com.payment.dizinextpay.util.extension.loadNetworkImage
import com.payment.dizinextpay.util.extension.textColor
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ProductVM
import kotlin.LazyThreadSafetyMode

class AffiliateProduct : BaseActivity() {
    private val binding: ActivityAffiliateProductBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityAffiliateProductBinding.inflate(layoutInflater) }
    private lateinit var viewModel: ProductVM
    private lateinit var catID: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ProductVM::class.java]
        // Concatenating with "" turns a missing extra into the text "null" rather than a Kotlin
        // null, so catID is never null.
        catID = "" + intent.getStringExtra("depId")

        val title: String = "" + intent.getStringExtra("title")
        binding.tvTitle.text = title
    }

    override fun addObservers() {
        viewModelDefault(viewModel, true)
        // Every emission replaces the whole adapter rather than updating the existing one.
        viewModel.afProductRes.observe(this) { resData ->
            initAffiliateProductList(resData as MutableList<AFProduct>)
        }
        // A "Merchant" response opens its link in a custom tab, and any other type passes the
        // whole response to the share sheet.
        viewModel.afProductDetailsRes.observe(this) { resData ->
            if (resData.dataInfoType == "Merchant"){
                customTab(""+resData.link,this)
            }else{
                this.shareBottomSheet(resData)
            }

        }
        // The list is requested only after both observers are attached, so the response has a
        // subscriber when it arrives.
        viewModel.getAffiliateProduct(catID)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
    }

    private fun initAffiliateProductList(serviceItemList: MutableList<AFProduct>) {
        val adapter = BaseAdapter<AFProduct>()
        adapter.setListOfItems(serviceItemList)
        // Cells are recycled, so each branch below must reset every view that another branch
        // changes, or an old item's values leak into the reused cell.
        adapter.setHolderBinding { item, position, view ->
            val binding = view as ItemAffiliateProductBinding

            binding.imgIcon.loadNetworkImage(getOwlImage(item.image))
            binding.tvTitle.text = item.name

            // The card is shown again on every bind because the else branch may have hidden it for
            // a previous item in this cell.
            binding.cardFees.visible()
            binding.tvAmount.text = formatCurrency(item.earning)

            when(item.type){
                "CC" -> {
                    binding.secAR.visible()
                    // These labels are restored from the tags set at inflation, which keep the
                    // layout's original text.
                    binding.tvJFeeLbl.text = binding.tvJFeeLbl.tag as CharSequence?
                    binding.tvAFeeLbl.text = binding.tvAFeeLbl.tag as CharSequence?
                    binding.tvJFee.text = formatCurrency(item.openingCharge)
                    binding.tvAFee.text = formatCurrency(item.annualFee)
                    // The rate is stringified for matching, so an approvalRate of 1 becomes "1"
                    // and shows "Excellent" in green.
                    binding.tvAR.text = getApprovalRate(""+item.approvalRate,binding.tvAR)
                }
                "SA" ->{
                    // secAR is hidden for "SA" and shown again by the "CC" branch.
                    binding.secAR.gone()
                    // The fee labels are overwritten for "SA"; the "CC" branch restores the
                    // labels saved when the cell was inflated.
                    binding.tvJFeeLbl.text = "Min Account Bal"
                    binding.tvJFee.text = formatCurrency(item.minAccountBal)

                    binding.tvAFeeLbl.text = "Creation Time"
                    binding.tvAFee.text = "${item.creationTime} Day"
                }
                else -> {
                    binding.cardFees.gone()
                }
            }

            if (item.dataInfoType == "Merchant"){
                binding.btnContinue.text = "Click Here"
            }else{
                binding.btnContinue.text = "Share"
            }

            // Show at most the first two benefits
            if (!item.benefits.isNullOrEmpty()){
                var list = item.benefits
                // For example, five benefits are cut to the first two, and a list of one or two is
                // used as is.
                if (item.benefits.size > 2){
                    list = item.benefits.take(2) as MutableList<GoalBenefitsItem>
                }
                initAffiliateProductItemList(list,binding.rvDes)
            } else {
                // The nested adapter is cleared so a recycled cell does not keep the benefits of
                // the item it showed before.
                binding.rvDes.adapter = null
            }
            binding.root.setOnClickListener {
                // A product named exactly "Insurance" only shows a toast and does not open the
                // details screen.
                if (item.name == "Insurance") {
                    showToast("Under Development", 2)
                }else{
                    val intent = Intent(this,AffiliateProductDetails::class.java)
                    intent.putExtra("title", item.name)
                    intent.putExtra("productId", "" + item.id)
                    intent.putExtra("icon", "" + item.image)
                    startActivity(intent)
                }

            }
            binding.btnContinue.setOnClickListener {
                // The result is delivered through the afProductDetailsRes observer in
                // addObservers, not returned here.
                viewModel.getProductDetails(""+item.id)
            }
        }
        adapter.setViewHolder { parent ->
            ItemAffiliateProductBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // The tags keep the inflated label text so the "CC" branch can restore it after an
                // "SA" item has overwritten it.
                tvJFeeLbl.tag = tvJFeeLbl.text
                tvAFeeLbl.tag = tvAFeeLbl.text
            }
        }
        binding.rvAffProduct.adapter = adapter
    }

    /**
     * This runs once for each bound product cell, so every bind builds a fresh benefits adapter
     * for that cell's RecyclerView.
     */
    private fun initAffiliateProductItemList(serviceItemList: List<GoalBenefitsItem>?, rv: RecyclerView) {
        val adapter = BaseAdapter<GoalBenefitsItem>()
        adapter.setListOfItems(serviceItemList)
        adapter.setHolderBinding { item, position, view ->
            val binding = view as ItemAffiliateProductSubItemBinding

            binding.tvDes.maxLines = 3
            binding.tvDes.ellipsize = TextUtils.TruncateAt.END
            binding.tvDes.text = item.name
            binding.tvDesIcon.text = "  \u2022"
            binding.tvDes.textColor(R.color.gray_700)
            binding.tvDes.textSize = 12f

        }
        adapter.setViewHolder { parent ->
            ItemAffiliateProductSubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        rv.adapter = adapter

    }

    override fun backPressedEvent(): Boolean {
        backClickEvents()
        return false
    }
    private fun backClickEvents() {
        closeActivity()
    }

    /**
     * Amber is set first as the default colour, so "2", "3" and unknown values stay amber, while
     * "0" turns red and "1" turns green.
     */
    private fun getApprovalRate(rating: String,tv: TextView): String {
        tv.textColor(R.color.amber_A400)
        when(rating){
            "0" ->{
                tv.textColor(R.color.red_A700)
                return "No Rating"
            }
            "1" -> {
                tv.textColor(R.color.green)
                return "Excellent"
            }
            "2" -> return "Low"
            "3" -> return "Good"
            else -> return "Unknown Rating"
        }
    }
}
