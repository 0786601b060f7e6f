/*
 * Builds a new ButtonMapper from four providers on each get() call, casting each resolved value
 * and handing it over by position.
 */
package app.di.factories;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.data.repository.DiagnosticRepository;
import app.di.modules.ProviderSet;
import app.lifecycle.LifeCycleObserver;

public final class TripFlowViewModelFactory implements dagger.internal.Factory {
  public final ProviderSet.ProviderTwo providerA;
  public final dagger.internal.Provider providerB;
  public final ProviderSet.ProviderThree providerC;
  public final ProviderSet.ProviderFour providerD;

  /**
   * get() reads the first provider as CoroutineDispatcher, the second as DiagnosticRepository, the third as CoroutineScope
   * and the fourth as LifeCycleObserver.
   */
  public TripFlowViewModelFactory(
      ProviderSet.ProviderTwo provider,
      dagger.internal.Provider delegate,
      ProviderSet.ProviderThree coroutineScope,
      ProviderSet.ProviderFour clock) {
    this.providerA = provider;
    this.providerB = delegate;
    this.providerC = coroutineScope;
    this.providerD = clock;
  }

  /**
   * The casts, not the constructor parameter names, decide what each provider must return. For
   * example, providerD, passed in as clock, must yield a LifeCycleObserver.
   */
  @Override
  public final Object get() {
    CoroutineDispatcher dispatcher = (CoroutineDispatcher) providerA.get();
    DiagnosticRepository repository = (DiagnosticRepository) providerB.get();
    CoroutineScope scope = (CoroutineScope) providerC.get();
    LifeCycleObserver observer = (LifeCycleObserver) providerD.get();
    return (Object) new ButtonMapper(dispatcher, repository, scope, observer);
  }
}
