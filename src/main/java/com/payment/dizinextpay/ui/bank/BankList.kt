/*
 * Screen that lets the user pick a bank from a searchable list and returns the choice to the
 * calling activity as a result. onInit creates PayoutVM and the bank DAO from AppDatabase.
 * addObservers then subscribes to bankListRes before asking the view model to load the list with
 * that DAO, so onInit must come first. Each delivered list rebuilds the adapter and the search
 * filter. Tapping a row sets RESULT_OK with bankId and bankName extras and finishes.
 */
package com.payment.dizinextpay.ui.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.database.AppDatabase
import com.payment.dizinextpay.database.dao.BankListDao
import com.payment.dizinextpay.databinding.ActivitySelectBankBinding
import com.payment.dizinextpay.databinding.ItemBankListBinding
import com.payment.dizinextpay.model.BankModel
import com.payment.dizinextpay.util.extension.afterTextChanged
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.onFocusChange
import com.payment.dizinextpay.util.extension.setupActiveBg
import com.payment.dizinextpay.viewmodels.PayoutVM
import java.util.ArrayList

class BankList : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySelectBankBinding.inflate(layoutInflater) }
    private lateinit var viewModel: PayoutVM
    private lateinit var dao: BankListDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[PayoutVM::class.java]
        dao = AppDatabase.getInstance(this).bankListDao
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.bankListRes.observe(this) {
            setupBankList(it as MutableList<BankModel>)
        }
        viewModel.getBankList(dao)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
        binding.searchBank.onFocusChange {
            binding.searchBank.setupActiveBg(it)
        }
    }

    private var selectedPosition = -1
    /**
     * Shows the full list and makes row taps return the selection. Filtering always starts from
     * the original list rather than the one currently shown, so deleting search text brings rows
     * back.
     */
    private fun setupBankList(list: List<BankModel>) {
        val adapter = BaseAdapter<BankModel>().apply {
            setListOfItems(list)
            setHolderBinding { item, _, binding ->
                val b = binding as ItemBankListBinding
                b.bankName.text = item.bankName
                b.root.setOnClickListener {
                    Intent().apply {
                        putExtra("bankId", item.id!!)
                        putExtra("bankName", item.bankName!!)
                    }.let {
                        setResult(Activity.RESULT_OK, it)
                        finish()
                    }
                }
            }
            setViewHolder {
                ItemBankListBinding.inflate(LayoutInflater.from(it.context), it, false)
            }
        }
        binding.bankRecycler.adapter = adapter
        binding.bankRecycler.isNestedScrollingEnabled = false
        // Clears the search box before the text listener below is attached, so this reset does not
        // itself run the filter.
        binding.searchBank.setText("")
        binding.searchBank.afterTextChanged {
            selectedPosition = -1
            val strSearch = binding.searchBank.getString()
            val filterList = ArrayList<BankModel>()
            for (i in list) {
                // Case-insensitive substring match: typing BAN keeps State Bank because both sides
                // are lowercased. An empty search keeps every bank, since every string contains
                // the empty string.
                if (i.bankName!!.lowercase().contains(strSearch.lowercase())) {
                    filterList.add(i)
                }
            }
            adapter.setListOfItems(filterList)
            adapter.notifyDataSetChanged()
        }
    }
}
