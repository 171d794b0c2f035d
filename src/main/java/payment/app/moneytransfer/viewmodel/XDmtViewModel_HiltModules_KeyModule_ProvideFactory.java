package payment.app.moneytransfer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XDmtViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XDmtViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if the module returns null, rather than placing null in the key set.
    return Preconditions.checkNotNullFromProvides(XDmtViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Stateless factory, so one lazily created instance is shared by every caller.
   */
  private static final class InstanceHolder {
    private static final XDmtViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XDmtViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
