/*
 * Declares the method Dagger calls to fill MoneyTransferActivity's injected members.
 */
package payment.app.moneytransfer;

public interface MoneyTransferActivity_GeneratedInjector {
  void injectMoneyTransferActivity(MoneyTransferActivity moneyTransferActivity);
}
