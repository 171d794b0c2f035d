/*
 * Hosts the bottom-navigation main screen, swapping one fragment at a time into the container and
 * recording the shown tab in fragPosition. Tab taps go through selectFragment, the floating button
 * opens the affiliate tab directly, and back either returns to the home tab or asks to exit.
 * onCreate subscribes to a push topic and, on Android 13 and later, asks for notification
 * permission, while onInit creates HomeVM and shows HomeFrag.
 */
package com.payment.dizinextpay.ui

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivityHomeMainBinding
import com.payment.dizinextpay.ui.fragment.AffiliateFrag
import com.payment.dizinextpay.ui.fragment.CustomerFrag
import com.payment.dizinextpay.ui.fragment.HomeFrag
import com.payment.dizinextpay.ui.fragment.ProfileFrag
import com.payment.dizinextpay.ui.fragment.ServiceFrag
import com.payment.dizinextpay.util.extension.subscribeTopic
import com.payment.dizinextpay.viewmodels.HomeVM

class MainActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHomeMainBinding.inflate(layoutInflater)
    }

    private var viewModel: HomeVM? = null
    /**
     * Tab index: 0 home, 1 customer, 2 affiliate, 3 service, 4 more; backClickEvents reads it to
     * choose between going home and the exit prompt.
     */
    private var fragPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        subscribeTopic("ipay_general")

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request; 101 is the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 101)
        }
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this).get(HomeVM::class.java)
        setCurrFragment(HomeFrag.newInstance())
    }

    override fun setUpClicks() {
        val instance = this@MainActivity as MainActivity
        binding.bottomNavigationView.setOnItemSelectedListener {
            instance.selectFragment(it.itemId)
            // Returning true lets the tapped item show as selected.
            true
        }

        binding.fabButton.setOnClickListener {
            // Setting the selected item fires the listener with isFromOther false, which leaves
            // the affiliate case idle, so the fragment is set here instead, with page 0.
            instance.binding.bottomNavigationView.selectedItemId = R.id.affiliate
            fragPosition = 2
            setCurrFragment(AffiliateFrag.newInstance(0))
        }
    }

    private fun setCurrFragment(fragment: Fragment) {
        val fm: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()
        // No back stack entry is added, so back is handled by backClickEvents rather than by
        // popping fragments.
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    fun selectFragment(id: Int, p:Int = 0, isFromOther:Boolean = false) {
        when (id) {
            R.id.home -> {
                fragPosition = 0
                setCurrFragment(HomeFrag.newInstance())
            }
            R.id.customer -> {
                fragPosition = 1
                setCurrFragment(CustomerFrag.newInstance())
            }
            R.id.affiliate -> {
                // A plain tab tap passes false and changes nothing; only callers passing true get
                // an AffiliateFrag built with p.
                if(isFromOther){
                    fragPosition = 2
                    setCurrFragment(AffiliateFrag.newInstance(p))
                }
            }
            R.id.service -> {
                fragPosition = 3
                setCurrFragment(ServiceFrag.newInstance(p))
            }
            R.id.more -> {
                fragPosition = 4
                setCurrFragment(ProfileFrag.newInstance())
            }
        }
    }

    override fun backPressedEvent(): Boolean {
        backClickEvents()
        return false
    }

    private fun backClickEvents() {
        if (fragPosition != 0) {
            fragPosition = 0
            // Selecting home fires the item listener, which runs selectFragment and shows
            // HomeFrag. For example, from service (3) one back goes home and a second back opens
            // the prompt.
            binding.bottomNavigationView.selectedItemId = R.id.home
        } else {
            // The dialog is not cancelable, so only Yes, which finishes the activity, or Cancel
            // closes it.
            MaterialAlertDialogBuilder(this@MainActivity)
                .setTitle("Confirmation")
                .setMessage("Really want to exit form app?")
                .setPositiveButton("Yes") { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }
}
