/*
 * Creates XDmtRepository through its no-argument constructor, then sets its api client and
 * listener fields with the members-injection setters, so the repository is wired before it is
 * returned.
 */
package payment.app.moneytransfer.network.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.app.common.clistner.BaseRepoListener;
import payment.app.moneytransfer.network.DmtRetrofitClient;

public final class XDmtRepository_Factory implements Factory<XDmtRepository> {
  private final Provider<DmtRetrofitClient> apiServiceProvider;

  private final Provider<BaseRepoListener> baseRepoListenerProvider;

  public XDmtRepository_Factory(Provider<DmtRetrofitClient> apiServiceProvider,
      Provider<BaseRepoListener> baseRepoListenerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.baseRepoListenerProvider = baseRepoListenerProvider;
  }

  @Override
  public XDmtRepository get() {
    XDmtRepository instance = newInstance();
    // Fields are filled only after construction, so XDmtRepository's constructor cannot rely on
    // apiService or baseRepoListener; each get pulls fresh values from both providers.
    XDmtRepository_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    XDmtRepository_MembersInjector.injectBaseRepoListener(instance, baseRepoListenerProvider.get());
    return instance;
  }

  public static XDmtRepository_Factory create(
      Provider<DmtRetrofitClient> apiServiceProvider,
      Provider<BaseRepoListener> baseRepoListenerProvider) {
    return new XDmtRepository_Factory(apiServiceProvider, baseRepoListenerProvider);
  }

  /**
   * Does no field injection; callers using it directly must set apiService and baseRepoListener
   * themselves.
   */
  public static XDmtRepository newInstance() {
    return new XDmtRepository();
  }
}
