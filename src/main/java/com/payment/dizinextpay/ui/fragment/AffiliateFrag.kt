/*
 * Shows a two-pane catalog. The left list holds departments loaded by HomeVM, and the right grid
 * holds the categories of the selected department, leaving out any whose label contains "loan" in
 * any letter case. newInstance stores the starting menu index in the arguments, and onCreate reads
 * it back. onViewCreated then creates the view model, registers observers and requests the
 * departments. Each departmentRes emission rebuilds the menu, and tapping a category opens
 * AffiliateProduct.
 */
package com.payment.dizinextpay.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.base.BaseFragment
import com.payment.dizinextpay.databinding.ActivityServicesBinding
import com.payment.dizinextpay.databinding.ItemHomeServicesChildBinding
import com.payment.dizinextpay.databinding.ItemServiceSideMenuBinding
import com.payment.dizinextpay.model.AFDepartment
import com.payment.dizinextpay.model.CategoryListItem
import com.payment.dizinextpay.ui.affliate.AffiliateProduct
import com.payment.dizinextpay.util.extension.loadNetworkImage
import com.payment.dizinextpay.util.extension.shouldNotHide
import com.payment.dizinextpay.util.extension.shouldVisible
import com.payment.dizinextpay.util.extension.textColor
import com.payment.dizinextpay.viewmodels.HomeVM

/**
 * Bundle key that newInstance writes and onCreate reads for the initially selected department
 * index.
 */
private const val ARG_PARAM1 = "position"

class AffiliateFrag : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            p: Int
        ):AffiliateFrag{
            val fragment=AffiliateFrag()
            val bundle=Bundle()
            bundle.putInt(ARG_PARAM1,p)
            fragment.arguments=bundle
            return fragment
        }
    }

    lateinit var binding:ActivityServicesBinding
    /**
     * Stays 0 when no arguments are set. An index past the end makes getOrNull return null, so no
     * department is preselected and the grid stays empty.
     */
    private var selectedMenuPosition=0
    private lateinit var viewModel: HomeVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedMenuPosition=it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding= ActivityServicesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to this fragment gives each AffiliateFrag instance its own HomeVM and its own
        // department request.
        viewModel= ViewModelProvider(this)[HomeVM::class.java]
        addObservers()
        setUpClicks()
    }
    fun addObservers(){
        vmErrorAndValidation(viewModel)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // always refers to the current view.
        viewModel.loading.observe(viewLifecycleOwner){
            binding.progressBar.shouldVisible(it)
        }
        viewModel.departmentRes.observe(viewLifecycleOwner){
            initServiceList(it as MutableList<AFDepartment>)
        }
        // Called after the observers are registered, so the response reaches initServiceList.
        viewModel.getDepartment()
    }
    @SuppressLint("SetTextI18n")
    private fun initServiceList(serviceList:List<AFDepartment>){

        /*
        Adapter of Left Side Menu
         */
        var selectedPos=selectedMenuPosition
        // selectedPos is captured by both the row binder and the click listeners, so the highlight
        // state belongs to this adapter and restarts from selectedMenuPosition on every rebuild.
        val adapter= BaseAdapter<AFDepartment>()
        adapter.setListOfItems(serviceList)
        adapter.setHolderBinding { item, position, bindHolder ->
            val rvBinding = bindHolder as ItemServiceSideMenuBinding
            rvBinding.tvProductName.text= item.label
            // Only the row whose position equals selectedPos shows the corner and marker views and
            // the deep primary text color. Every other row gets white text.
            rvBinding.ivBottomCorner.shouldNotHide(selectedPos==position)
            rvBinding.ivTopCorner.shouldNotHide(selectedPos==position)
            rvBinding.appCompatImageView2.shouldNotHide(selectedPos==position)
            if (selectedPos==position)
                rvBinding.tvProductName.textColor(R.color.colorPrimary_Deep)
            else
                rvBinding.tvProductName.textColor(R.color.white)
            rvBinding.clParentBg.setOnClickListener {

                binding.tvServiceTitle.text=item.label
                // Both rows are only rebound later, after selectedPos has changed. For example,
                // with row 0 selected, tapping row 2 redraws row 0 as plain and row 2 as
                // highlighted.
                adapter.notifyItemChanged(selectedPos)
                selectedPos=position
                adapter.notifyItemChanged(position)
                val list=ArrayList<CategoryListItem>()
                // A null or empty categoryList still produces an empty list, so the grid is
                // replaced with no items.
                if(!item.categoryList.isNullOrEmpty()){
                    for(item in item.categoryList){
                        // The check ignores case, so a label such as "Home LOAN Offers" is
                        // skipped.
                        if (!(item.label!!.contains("loan",true)))
                            list.add(item)
                    }
                }
                initServiceItemList(list)

            }
        }
        adapter.setViewHolder {
            ItemServiceSideMenuBinding.inflate(LayoutInflater.from(it.context),it,false)
        }
        binding.rvService.setAdapter(adapter)

        /*
        Select default Position item show
         */

        val categoryList=serviceList.getOrNull(selectedMenuPosition)?.categoryList
        // Unlike a tap, the default selection changes the title and grid only when the department
        // has categories.
        if(!categoryList.isNullOrEmpty()){
            binding.tvServiceTitle.text=serviceList[selectedMenuPosition].label
            val list=ArrayList<CategoryListItem>()
            for (item in categoryList){
                if (!(item.label!!.contains("loan",true)))
                    list.add(item)
            }
            initServiceItemList(list)
        }
    }

    private fun initServiceItemList(serviceItemList:List<CategoryListItem>){

        // A fresh adapter is created on each call and replaces whatever the grid showed before.
        val adapter=BaseAdapter<CategoryListItem>()
        adapter.setListOfItems(serviceItemList)
        adapter.setHolderBinding { listItem, position, bindHolder ->
            val binding = bindHolder as ItemHomeServicesChildBinding
            // The image address is the fixed catalog path with the item's img value appended.
            binding.imgIcon.loadNetworkImage("https://images.affiliate.example/catalog/" +listItem.img)
            binding.tvServiceMore.text=listItem.label
            binding.root.setOnClickListener {
                // Both extras are sent as Strings because concatenating with "" converts the label
                // and the id to text.
                startActivity(
                    Intent(requireActivity(), AffiliateProduct::class.java)
                        .putExtra("title",""+listItem.label)
                        .putExtra("depId",""+listItem.id)
                )
            }
        }
        adapter.setViewHolder {
            ItemHomeServicesChildBinding.inflate(LayoutInflater.from(it.context),it,false)
        }
        binding.rvServiceItems.setAdapter(adapter)
    }

    fun setUpClicks(){



    }
}
