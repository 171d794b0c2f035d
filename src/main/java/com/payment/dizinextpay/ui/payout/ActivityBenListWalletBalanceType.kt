/*
 * A Gson type token for parsing a WalletBalanceModel.
 */
package com.payment.dizinextpay.ui.payout

import com.google.gson.reflect.TypeToken
import com.payment.dizinextpay.model.WalletBalanceModel

class ActivityBenListWalletBalanceType : TypeToken<WalletBalanceModel>()
