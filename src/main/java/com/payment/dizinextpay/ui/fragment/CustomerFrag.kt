/*
 * Shows an affiliate's customers from HomeVM in a swipe-to-refresh list, with a row of filter
 * chips built from the distinct sellEarnId values of the first non-empty result. onViewCreated
 * gets the view model, then addObservers registers the customerRes observer and makes the first
 * fetch, and setUpClicks wires pull-to-refresh. Each result rebuilds the customer list and updates
 * the total amount. Tapping a chip stores its id in filterType and fetches again, so later
 * refreshes keep that filter. Each customer row can send a completion-link message by WhatsApp or
 * SMS.
 */
package com.payment.dizinextpay.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.base.BaseFragment
import com.payment.dizinextpay.databinding.FragmentCustomerBinding
import com.payment.dizinextpay.databinding.ItemAffiliateCustomerBinding
import com.payment.dizinextpay.databinding.ItemRechargePlanTypeBinding
import com.payment.dizinextpay.model.AFFCustomer
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.ui.affliate.openWhatsApp
import com.payment.dizinextpay.util.extension.COMMON_DATE_FORMAT5
import com.payment.dizinextpay.util.extension.SHOWING_DATE_FORMAT
import com.payment.dizinextpay.util.extension.SIMPLE_DT_FORMAT
import com.payment.dizinextpay.util.extension.convertDate
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.HomeVM

class CustomerFrag : BaseFragment() {
    private lateinit var binding: FragmentCustomerBinding
    lateinit var viewModel: HomeVM
    /**
     * Filled only while empty, so later filtered results, which hold fewer ids, never shrink the
     * chip row; index 0 is always the ALL entry.
     */
    private val headerList = mutableListOf<BaseModel>()
    /**
     * Id sent with every fetch; it starts equal to the ALL chip's id, so initHeadList first
     * highlights that chip.
     */
    var filterType = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the fragment rather than its view, so a recreated view observes the same
        // HomeVM.
        viewModel = ViewModelProvider(this)[HomeVM::class.java]
        addObservers()
        setUpClicks()

    }

    fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.customerRes.observe(viewLifecycleOwner) {
            // Stops the refresh spinner on every result, whether empty or not.
            binding.secSwipe.isRefreshing = false
            // The pair's first value is the total amount text and its second is the customer list;
            // on an empty or null list the chips and amount keep whatever state they last had.
            if (it.second.isNullOrEmpty()) {
                binding.tvNoData.visible()
                binding.rvList.gone()
            } else {
                binding.tvNoData.gone()
                binding.rvList.visible()
                if (headerList.isEmpty()) {
                    // The map keeps only the first name seen per sellEarnId, e.g. ids A, B, A give
                    // headers ALL, A, B.
                    val map = mutableMapOf<Any?, Any?>()
                    headerList.add(BaseModel("", "ALL"))
                    it.second.forEach { p ->
                        if (map[p.sellEarnId] == null) {
                            map[p.sellEarnId] = p.sellEarnName
                            headerList.add(BaseModel(p.sellEarnId, p.sellEarnName))
                        }
                    }
                }
                // A recreated view has no chip adapter yet, so the chips are set up again from the
                // retained header list.
                if (binding.rvCustomerType.adapter == null) {
                    // More than two entries means at least two distinct products besides ALL; ALL
                    // plus one product gives size 2, so the chips and amount are hidden.
                    if (headerList.size > 2) {
                        initHeadList()
                        binding.rvCustomerType.visible()
                        binding.tvAmount.visible()
                    } else {
                        binding.rvCustomerType.gone()
                        binding.tvAmount.gone()
                    }
                }
                // A blank amount is shown as ₹0.
                binding.tvAmount.text = "₹${it.first.ifBlank { "0" }}"
                // A new adapter is made for each result; the cast expects the list to be a
                // MutableList at runtime.
                initList(it.second as MutableList<AFFCustomer>)
            }

        }
        // Runs after the observer is registered, so the first result reaches it.
        viewModel.getAffiliateCustomer(filterType)
    }

    fun setUpClicks() {
        binding.secSwipe.setOnRefreshListener {
            viewModel.getAffiliateCustomer(filterType)
        }
    }

    private fun initList(serviceItemList: MutableList<AFFCustomer>) {
        val adapter = BaseAdapter<AFFCustomer>()
        adapter.listOfItems = serviceItemList
        adapter.holderBinding = { item, i, binding1 ->
            val b = binding1 as ItemAffiliateCustomerBinding
            b.tvCustomerName.text = item.name
            b.tvAmount.text = "₹${item.merchantExpectComm}"
            b.tvDateTime.text = convertDate(SIMPLE_DT_FORMAT, SHOWING_DATE_FORMAT, item.createdAt)
            b.tvLastUpdateDate.text =
                convertDate(SIMPLE_DT_FORMAT, COMMON_DATE_FORMAT5, item.updatedAt)
            b.tvNextUpdateDate.text =
                convertDate(SIMPLE_DT_FORMAT, COMMON_DATE_FORMAT5, item.createdAt)
            b.tvProductName.text = item.sellEarnName
            b.imgSms.setOnClickListener { shareText(item, 2) }
            b.imgwhatsApp.setOnClickListener {
                shareText(item, 1)
            }
        }
        adapter.viewHolder =
            { parent -> ItemAffiliateCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
        binding.rvList.adapter = adapter
    }

    private fun initHeadList() {
        // Falls back to 0 (ALL) when no header matches filterType; this captured var is shared by
        // every row binding and updated on tap.
        var selectedPos = headerList.indexOfFirst { it.status == filterType }.coerceAtLeast(0)
        val adapter = BaseAdapter<BaseModel>()
        adapter.listOfItems = headerList
        adapter.holderBinding = { item, i, binding1 ->
            val b = binding1 as ItemRechargePlanTypeBinding
            b.tvTitle.text = item.message
            if (selectedPos == i) {
                b.secTitle.setBackgroundResource(R.drawable.bg_primary_radius_semi_border)
            } else {
                b.secTitle.setBackgroundResource(R.color.white)
            }
            b.root.setOnClickListener {
                // The old row is redrawn after selectedPos moves, so it turns white, then the
                // tapped row is redrawn highlighted.
                adapter.notifyItemChanged(selectedPos)
                selectedPos = i
                adapter.notifyItemChanged(i)
                filterType = item.status
                viewModel.getAffiliateCustomer(filterType)
            }
        }
        adapter.viewHolder =
            { parent -> ItemRechargePlanTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
        binding.rvCustomerType.adapter = adapter
    }

    /**
     * type 1 opens WhatsApp, while any other value sends SMS.
     */
    private fun shareText(customer: AFFCustomer, type: Int) {
        val senderName = AppPref.getValue(AppPref.PREF_USERNAME)
        val builder = StringBuilder()
        builder.append("Hi ${customer.name}\n")
        builder.append("Your ${customer.sellEarnName} application is incomplete. Please use the below link to complete the application.\n")
        builder.append(customer.link + "\n")
        builder.append("IF you have any questions or need assistance , please do not hesitate to reach out.\n")
        builder.append("Your Financial Adviser.\n")
        builder.append(senderName)
        if (type == 1) {
            requireActivity().openWhatsApp("${customer.mobile}", builder.toString())
        } else {
            val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
                // The smsto URI addresses the customer's mobile, and sms_body pre-fills the
                // message text.
                data = Uri.parse("smsto:${customer.mobile}") // Phone number
                putExtra("sms_body", builder.toString()) // SMS body
            }
            startActivity(smsIntent)
        }

    }


    companion object {

        /**
         * Takes no arguments and sets nothing, so it is the same as calling the constructor.
         */
        @JvmStatic
        fun newInstance(
        ) = CustomerFrag().apply {
        }
    }

}
