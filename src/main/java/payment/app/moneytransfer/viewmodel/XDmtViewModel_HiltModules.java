package payment.app.moneytransfer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class XDmtViewModel_HiltModules {
  private XDmtViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("payment.app.moneytransfer.viewmodel.XDmtViewModel")
    public abstract ViewModel binds(XDmtViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to a set of keys, letting the lookup side know this view model is
     * injectable.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "payment.app.moneytransfer.viewmodel.XDmtViewModel";
    }
  }
}
