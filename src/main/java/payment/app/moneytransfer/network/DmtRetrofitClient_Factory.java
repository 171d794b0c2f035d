/*
 * Builds DmtRetrofitClient objects for Dagger, handing each new client the BaseRepoListener
 * obtained from the stored provider.
 */
package payment.app.moneytransfer.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.app.common.clistner.BaseRepoListener;

public final class DmtRetrofitClient_Factory implements Factory<DmtRetrofitClient> {
  private final Provider<BaseRepoListener> repoListenerProvider;

  public DmtRetrofitClient_Factory(Provider<BaseRepoListener> repoListenerProvider) {
    this.repoListenerProvider = repoListenerProvider;
  }

  @Override
  public DmtRetrofitClient get() {
    // The provider is asked on every get, so whether clients share one listener depends on how
    // that provider is bound.
    return newInstance(repoListenerProvider.get());
  }

  public static DmtRetrofitClient_Factory create(
      Provider<BaseRepoListener> repoListenerProvider) {
    return new DmtRetrofitClient_Factory(repoListenerProvider);
  }

  /**
   * Static path for callers that already hold a listener, bypassing the provider.
   */
  public static DmtRetrofitClient newInstance(BaseRepoListener repoListener) {
    return new DmtRetrofitClient(repoListener);
  }
}
