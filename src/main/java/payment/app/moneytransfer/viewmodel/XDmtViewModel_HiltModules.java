package payment.app.moneytransfer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class XDmtViewModel_HiltModules {
  private XDmtViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(XDmtViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(XDmtViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the map of keys, letting the lookup side know this view model is
     * injectable.
     */
    @Provides
    @IntoMap
    @ClassKey(XDmtViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
