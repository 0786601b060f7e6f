package app.di.factories;

import an.A_2;

import app.data.repository.EventRepository;
import app.di.modules.ProviderSet;

/**
 * Each get() call builds a new SignalViewedRepositoryImpl from the A_2 provider and the
 * EventRepository provider.
 */
public final class ListingViewModelFactory implements dagger.internal.Factory {
  public final ProviderSet.ProviderOne providerA;
  public final dagger.internal.Provider providerB;

  public ListingViewModelFactory(
      ProviderSet.ProviderOne dispatcher,
      dagger.internal.Provider repository) {
    this.providerA = dispatcher;
    this.providerB = repository;
  }

  @Override
  public final Object get() {
    A_2 dispatcher = (A_2) providerA.get();
    EventRepository repository = (EventRepository) providerB.get();
    return (Object) new SignalViewedRepositoryImpl(dispatcher, repository);
  }
}
