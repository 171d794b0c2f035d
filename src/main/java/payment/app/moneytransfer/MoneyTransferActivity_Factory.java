/*
 * Supplies MoneyTransferActivity objects to Dagger through one shared factory that builds a new
 * activity on every get call, with no dependencies.
 */
package payment.app.moneytransfer;

import dagger.internal.Factory;

public final class MoneyTransferActivity_Factory implements Factory<MoneyTransferActivity> {
  @Override
  public MoneyTransferActivity get() {
    return newInstance();
  }

  public static MoneyTransferActivity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoneyTransferActivity newInstance() {
    return new MoneyTransferActivity();
  }

  /**
   * Class initialization creates the shared factory once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final MoneyTransferActivity_Factory INSTANCE = new MoneyTransferActivity_Factory();
  }
}
