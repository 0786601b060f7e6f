/*
 * Produces a LayoutRepositoryImpl through Dagger's Factory contract, building a new one on every
 * get() call. The five providers are kept exactly as passed and resolved in field order inside
 * get(). Their results go into the constructor by position, and the class holds no other state.
 */
package app.di.factories;

import kotlinx.coroutines.CoroutineDispatcher;

import app.data.layout.LayoutDataSource;
import app.data.repository.TimingsRepository;
import app.di.modules.ProviderSet;
import app.style.convert.ModelMapper;

public final class PaymentViewModelFactory implements dagger.internal.Factory {
  public final ProviderSet.ProviderOne providerA;
  public final dagger.internal.Provider providerB;
  public final dagger.internal.Provider providerC;
  public final dagger.internal.Provider providerD;
  public final dagger.internal.Provider providerE;

  /**
   * The five providers are read in order as CoroutineDispatcher, LayoutDataSource, ModelMapper, SessionStore and
   * TimingsRepository. Swapping two fails with ClassCastException.
   */
  public PaymentViewModelFactory(
      ProviderSet.ProviderOne dispatcher,
      dagger.internal.Provider dataSource,
      dagger.internal.Provider reservationRepository,
      dagger.internal.Provider sessionStore,
      dagger.internal.Provider timingsRepository) {
    this.providerA = dispatcher;
    this.providerB = dataSource;
    this.providerC = reservationRepository;
    this.providerD = sessionStore;
    this.providerE = timingsRepository;
  }

  /**
   * Each provider is called exactly once per get() call, before the repository is constructed.
   */
  @Override
  public final Object get() {
    CoroutineDispatcher dispatcher = (CoroutineDispatcher) providerA.get();
    LayoutDataSource dataSource = (LayoutDataSource) providerB.get();
    // providerC, passed in as reservationRepository, supplies the value used as the ModelMapper.
    ModelMapper mapper = (ModelMapper) providerC.get();
    SessionStore sessionStore = (SessionStore) providerD.get();
    TimingsRepository repository = (TimingsRepository) providerE.get();
    return (Object) new LayoutRepositoryImpl(dispatcher, dataSource, mapper, sessionStore, repository);
  }
}
