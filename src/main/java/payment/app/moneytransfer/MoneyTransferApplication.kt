/*
 * Application class for the app, adding nothing to the platform Application.
 */
package payment.app.moneytransfer

import android.app.Application

class MoneyTransferApplication : Application()
