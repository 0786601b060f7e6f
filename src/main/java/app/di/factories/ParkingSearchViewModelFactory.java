/*
 * Creates a TimeOnSiteRepositoryImpl from five providers each time get() runs, with nothing cached
 * between calls. The constructor only stores the providers. get() resolves them in field order and
 * passes the results by position, so fields, casts and constructor arguments must stay aligned
 * when a dependency is added or moved.
 */
package app.di.factories;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.data.repository.EventRepository;
import app.di.modules.ProviderSet;
import app.lifecycle.LifeCycleObserver;
import app.partner.config.FeatureFlags;

public final class ParkingSearchViewModelFactory implements dagger.internal.Factory {
  public final dagger.internal.Provider providerA;
  public final ProviderSet.ProviderOne providerB;
  public final dagger.internal.Provider providerC;
  public final ProviderSet.ProviderFour providerD;
  /**
   * This field has the ProviderFive kind, the same kind that supplies FeatureFlags in
   * GatewayProviderFactory.
   */
  public final ProviderSet.ProviderFive providerE;

  /**
   * Providers are read in order as CoroutineScope, CoroutineDispatcher, EventRepository, LifeCycleObserver and FeatureFlags.
   * A mismatch fails with ClassCastException in get().
   */
  public ParkingSearchViewModelFactory(
      dagger.internal.Provider coroutineScope,
      ProviderSet.ProviderOne dispatcher,
      dagger.internal.Provider repository,
      ProviderSet.ProviderFour observer,
      ProviderSet.ProviderFive featureFlags) {
    this.providerA = coroutineScope;
    this.providerB = dispatcher;
    this.providerC = repository;
    this.providerD = observer;
    this.providerE = featureFlags;
  }

  /**
   * All five values are obtained before construction. An exception from any provider propagates
   * out of get(), and the providers after it are not asked.
   */
  @Override
  public final Object get() {
    CoroutineScope scope = (CoroutineScope) providerA.get();
    CoroutineDispatcher dispatcher = (CoroutineDispatcher) providerB.get();
    EventRepository repository = (EventRepository) providerC.get();
    LifeCycleObserver observer = (LifeCycleObserver) providerD.get();
    FeatureFlags flags = (FeatureFlags) providerE.get();
    return (Object) new TimeOnSiteRepositoryImpl(scope, dispatcher, repository, observer, flags);
  }
}
