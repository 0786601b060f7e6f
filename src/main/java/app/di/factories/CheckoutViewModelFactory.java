/*
 * Assembles a CheckoutViewModel from six Dagger providers on every get() call. The constructor
 * stores the providers unchanged in providerA to providerF. get() resolves them in that same
 * order, casts each value and hands it to the view model constructor, so each call makes a new
 * view model. Whether the dependencies themselves are fresh depends on what each provider returns.
 */
package app.di.factories;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.data.layout.LayoutDataSource;
import app.data.repository.DiagnosticRepository;
import app.di.modules.ProviderSet;
import app.style.convert.ModelMapper;

public final class CheckoutViewModelFactory implements dagger.internal.Factory {
  public final dagger.internal.Provider providerA;
  public final ProviderSet.ProviderOne providerB;
  public final dagger.internal.Provider providerC;
  public final dagger.internal.Provider providerD;
  public final dagger.internal.Provider providerE;
  public final dagger.internal.Provider providerF;

  /**
   * Providers are read in order as CoroutineScope, CoroutineDispatcher, LayoutDataSource, DiagnosticRepository, ModelMapper
   * and SessionStore. A provider of another type fails with ClassCastException in get().
   */
  public CheckoutViewModelFactory(
      dagger.internal.Provider coroutineScope,
      ProviderSet.ProviderOne dispatcher,
      dagger.internal.Provider dataSource,
      dagger.internal.Provider reservationRepository,
      dagger.internal.Provider paymentMethodRepository,
      dagger.internal.Provider sessionStore) {
    // The fields keep the constructor's order, and get() relies on that order when it casts each
    // one.
    this.providerA = coroutineScope;
    this.providerB = dispatcher;
    this.providerC = dataSource;
    this.providerD = reservationRepository;
    this.providerE = paymentMethodRepository;
    this.providerF = sessionStore;
  }

  /**
   * Every provider is resolved before the constructor runs, so a provider that throws stops get()
   * before any view model exists.
   */
  @Override
  public final Object get() {
    CoroutineScope scope = (CoroutineScope) providerA.get();
    CoroutineDispatcher dispatcher = (CoroutineDispatcher) providerB.get();
    LayoutDataSource dataSource = (LayoutDataSource) providerC.get();
    DiagnosticRepository repository = (DiagnosticRepository) providerD.get();
    ModelMapper mapper = (ModelMapper) providerE.get();
    SessionStore sessionStore = (SessionStore) providerF.get();
    return (Object) new CheckoutViewModel(scope, dispatcher, dataSource, repository, mapper, sessionStore);
  }
}
