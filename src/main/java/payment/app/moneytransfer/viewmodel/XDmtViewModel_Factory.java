/*
 * Builds XDmtViewModel by constructor injection, passing an XDmtRepository fetched from the stored
 * provider on each get call, so every view model built here asks the provider anew.
 */
package payment.app.moneytransfer.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.app.moneytransfer.network.repo.XDmtRepository;

public final class XDmtViewModel_Factory implements Factory<XDmtViewModel> {
  private final Provider<XDmtRepository> repositoryProvider;

  public XDmtViewModel_Factory(Provider<XDmtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public XDmtViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static XDmtViewModel_Factory create(Provider<XDmtRepository> repositoryProvider) {
    return new XDmtViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository, skipping the provider.
   */
  public static XDmtViewModel newInstance(XDmtRepository repository) {
    return new XDmtViewModel(repository);
  }
}
