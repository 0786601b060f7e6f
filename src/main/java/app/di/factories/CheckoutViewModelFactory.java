package app.di.factories;

import an.A_2;
import an.E_2;

import app.data.layout.LayoutDataSource;
import app.data.repository.DiagnosticRepository;
import app.di.modules.ProviderSet;
import app.style.convert.ModelMapper;

/**
 * Builds a new CheckoutViewModel on every get() call.
 */
public final class CheckoutViewModelFactory implements wk.d_2 {
  public final wk.h_2 providerA;
  public final ProviderSet.ProviderOne providerB;
  public final wk.h_2 providerC;
  public final wk.h_2 providerD;
  public final wk.h_2 providerE;
  public final wk.h_2 providerF;

  /**
   * Providers are read in order as E_2, A_2, LayoutDataSource, DiagnosticRepository, ModelMapper
   * and SessionStore. A provider of another type fails with ClassCastException in get().
   */
  public CheckoutViewModelFactory(
      wk.h_2 coroutineScope,
      ProviderSet.ProviderOne dispatcher,
      wk.h_2 dataSource,
      wk.h_2 reservationRepository,
      wk.h_2 paymentMethodRepository,
      wk.h_2 sessionStore) {
    this.providerA = coroutineScope;
    this.providerB = dispatcher;
    this.providerC = dataSource;
    this.providerD = reservationRepository;
    this.providerE = paymentMethodRepository;
    this.providerF = sessionStore;
  }

  @Override
  public final Object get() {
    E_2 scope = (E_2) providerA.get();
    A_2 dispatcher = (A_2) providerB.get();
    LayoutDataSource dataSource = (LayoutDataSource) providerC.get();
    DiagnosticRepository repository = (DiagnosticRepository) providerD.get();
    ModelMapper mapper = (ModelMapper) providerE.get();
    SessionStore sessionStore = (SessionStore) providerF.get();
    return (Object) new CheckoutViewModel(scope, dispatcher, dataSource, repository, mapper, sessionStore);
  }
}
