/*
 * Fills XDmtRepository's apiService and baseRepoListener fields on an already built object, either
 * through an instance holding providers or through static setters that take ready values. The
 * repository factory uses the static setters, while injectMembers pulls one value from each
 * provider per call.
 */
package payment.app.moneytransfer.network.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import payment.app.common.clistner.BaseRepoListener;
import payment.app.moneytransfer.network.DmtRetrofitClient;

public final class XDmtRepository_MembersInjector implements MembersInjector<XDmtRepository> {
  private final Provider<DmtRetrofitClient> apiServiceProvider;

  private final Provider<BaseRepoListener> baseRepoListenerProvider;

  public XDmtRepository_MembersInjector(Provider<DmtRetrofitClient> apiServiceProvider,
      Provider<BaseRepoListener> baseRepoListenerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.baseRepoListenerProvider = baseRepoListenerProvider;
  }

  public static MembersInjector<XDmtRepository> create(
      Provider<DmtRetrofitClient> apiServiceProvider,
      Provider<BaseRepoListener> baseRepoListenerProvider) {
    return new XDmtRepository_MembersInjector(apiServiceProvider, baseRepoListenerProvider);
  }

  @Override
  public void injectMembers(XDmtRepository instance) {
    // Calling injectMembers again on the same repository overwrites both fields with whatever the
    // providers return at that moment.
    injectApiService(instance, apiServiceProvider.get());
    injectBaseRepoListener(instance, baseRepoListenerProvider.get());
  }

  public static void injectApiService(XDmtRepository instance, DmtRetrofitClient apiService) {
    // A direct field write, so apiService and baseRepoListener must stay visible to this package
    // and cannot be private.
    instance.apiService = apiService;
  }

  public static void injectBaseRepoListener(XDmtRepository instance,
      BaseRepoListener baseRepoListener) {
    instance.baseRepoListener = baseRepoListener;
  }
}
