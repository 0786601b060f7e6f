/*
 * Builds a BookingViewModel from four Dagger providers each time get() is called. The constructor
 * only stores the providers. get() reads them in field order, casts each result to the type the
 * view model constructor takes and passes it straight through, so nothing is cached here.
 */
package app.di.factories;

import kotlinx.coroutines.CoroutineDispatcher;

import app.data.layout.LayoutDataSource;
import app.di.modules.ProviderSet;
import app.style.convert.ModelMapper;

public final class BookingViewModelFactory implements dagger.internal.Factory {
  public final ProviderSet.ProviderOne providerA;
  public final dagger.internal.Provider providerB;
  public final dagger.internal.Provider providerC;
  public final dagger.internal.Provider providerD;

  public BookingViewModelFactory(
      ProviderSet.ProviderOne provider,
      dagger.internal.Provider dataSource,
      dagger.internal.Provider reservationRepository,
      dagger.internal.Provider sessionStore) {
    this.providerA = provider;
    this.providerB = dataSource;
    this.providerC = reservationRepository;
    this.providerD = sessionStore;
  }

  /**
   * The providers are read as dispatcher, LayoutDataSource, ModelMapper and SessionStore. A
   * provider that yields another type fails here with ClassCastException.
   */
  @Override
  public final Object get() {
    CoroutineDispatcher dispatcher = (CoroutineDispatcher) providerA.get();
    LayoutDataSource dataSource = (LayoutDataSource) providerB.get();
    ModelMapper mapper = (ModelMapper) providerC.get();
    SessionStore sessionStore = (SessionStore) providerD.get();
    return (Object) new BookingViewModel(dispatcher, dataSource, mapper, sessionStore);
  }
}
