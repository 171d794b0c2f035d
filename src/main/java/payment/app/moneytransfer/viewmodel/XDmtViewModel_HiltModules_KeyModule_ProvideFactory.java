/*
 * Exposes KeyModule's constant true as a Dagger Boolean factory so XDmtViewModel's key-set entry
 * can be supplied; create hands out one shared instance.
 */
package payment.app.moneytransfer.viewmodel;

import dagger.internal.Factory;

public final class XDmtViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean.
    return provide();
  }

  public static XDmtViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return XDmtViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final XDmtViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XDmtViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
