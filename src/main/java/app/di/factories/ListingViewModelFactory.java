/*
 * Wraps two providers behind Dagger's Factory interface. No instance is cached, so every caller of
 * get() receives its own repository object.
 */
package app.di.factories;

import kotlinx.coroutines.CoroutineDispatcher;

import app.data.repository.EventRepository;
import app.di.modules.ProviderSet;

/**
 * Each get() call builds a new SignalViewedRepositoryImpl from the CoroutineDispatcher provider and the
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

  /**
   * The dispatcher is resolved before the repository. A provider of the wrong type throws
   * ClassCastException at the matching cast.
   */
  @Override
  public final Object get() {
    CoroutineDispatcher dispatcher = (CoroutineDispatcher) providerA.get();
    EventRepository repository = (EventRepository) providerB.get();
    return (Object) new SignalViewedRepositoryImpl(dispatcher, repository);
  }
}
