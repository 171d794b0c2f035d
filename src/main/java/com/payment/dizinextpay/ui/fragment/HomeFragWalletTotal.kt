/*
 * Sums the AEPS, main, reward and commission wallet balances into totalBalance; for example, 100,
 * 50, 0 and 25 give 175.0. Any null balance throws at its !! operator.
 */
package com.payment.dizinextpay.ui.fragment

import com.payment.dizinextpay.model.WalletBalanceModel

import java.util.concurrent.atomic.AtomicReference

internal class HomeFragWalletTotal(
    private val totalBalance: AtomicReference<Double?>,
    private val model: WalletBalanceModel
) : () -> Unit {
    override fun invoke() {
        totalBalance.set(
                model.aepsBalance!!.toDouble() + model.mainWallet!!.toDouble() +
                        model.rewardWallet!!.toDouble() + model.commissionWallet!!.toDouble()
                )
    }
}
