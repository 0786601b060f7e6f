/*
 * Fills the dependency fields of an already constructed RoktInternalImplementation from twelve
 * javax.inject Provider objects, following the Dagger MembersInjector contract. A caller builds
 * the injector through create or the constructor, which only store the providers, and later passes
 * an instance to injectMembers. That method resolves each provider once and hands the result to a
 * matching static setter that writes one field. The injector has no other state, so one injector
 * can serve any number of instances.
 */
package com.raltetia.roktsdk;

import repository.DiagnosticRepository;
import repository.EventRepository;
import repository.LayoutRepository;
import repository.TimingsRepository;

import app.partner.config.FeatureFlags;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes straight into fields of RoktInternalImplementation, so those fields must stay visible to
 * this class in the same package; making one private would break this code.
 */
public final class RoktInternalImplementation_MembersInjector implements MembersInjector<RoktInternalImplementation> {
  /**
   * Each provider is resolved only inside injectMembers, so whether a value is shared or freshly
   * built depends on how that provider is scoped, not on this class.
   */
  private final Provider<CoroutineScope> roktCoroutineApplicationScopeProvider;

  private final Provider<LayoutRepository> roktLayoutRepositoryProvider;

  private final Provider<InitRequestHandler> initRequestHandlerProvider;

  private final Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<EventRepository> roktEventRepositoryProvider;

  private final Provider<DiagnosticRepository> roktDiagnosticRepositoryProvider;

  private final Provider<TimingsRepository> timingsRepositoryProvider;

  /**
   * The main and IO dispatcher providers have the same type, so only their argument position tells
   * them apart; swapping the two in a constructor or create call compiles and silently swaps the
   * dispatchers.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<FeatureFlags> roktSdkConfigProvider;

  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  /**
   * Stores the providers without calling or null-checking them; a null provider shows up only
   * later, as a NullPointerException on get() inside injectMembers.
   */
  public RoktInternalImplementation_MembersInjector(
      Provider<CoroutineScope> roktCoroutineApplicationScopeProvider,
      Provider<LayoutRepository> roktLayoutRepositoryProvider,
      Provider<InitRequestHandler> initRequestHandlerProvider,
      Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<EventRepository> roktEventRepositoryProvider,
      Provider<DiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<TimingsRepository> timingsRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<FeatureFlags> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    this.roktCoroutineApplicationScopeProvider = roktCoroutineApplicationScopeProvider;
    this.roktLayoutRepositoryProvider = roktLayoutRepositoryProvider;
    this.initRequestHandlerProvider = initRequestHandlerProvider;
    this.activityLifeCycleObserverProvider = activityLifeCycleObserverProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.roktEventRepositoryProvider = roktEventRepositoryProvider;
    this.roktDiagnosticRepositoryProvider = roktDiagnosticRepositoryProvider;
    this.timingsRepositoryProvider = timingsRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, so both must be kept in step
   * when a dependency is added or removed.
   */
  public static MembersInjector<RoktInternalImplementation> create(
      Provider<CoroutineScope> roktCoroutineApplicationScopeProvider,
      Provider<LayoutRepository> roktLayoutRepositoryProvider,
      Provider<InitRequestHandler> initRequestHandlerProvider,
      Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<EventRepository> roktEventRepositoryProvider,
      Provider<DiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<TimingsRepository> timingsRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<FeatureFlags> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    return new RoktInternalImplementation_MembersInjector(roktCoroutineApplicationScopeProvider, roktLayoutRepositoryProvider, initRequestHandlerProvider, activityLifeCycleObserverProvider, applicationStateRepositoryProvider, roktEventRepositoryProvider, roktDiagnosticRepositoryProvider, timingsRepositoryProvider, mainDispatcherProvider, ioDispatcherProvider, roktSdkConfigProvider, deviceConfigurationProvider);
  }

  /**
   * Until this runs, every injected field on the instance keeps its Java default of null, so code
   * in RoktInternalImplementation that runs before injection cannot rely on them.
   */
  @Override
  public void injectMembers(RoktInternalImplementation instance) {
    // Providers are resolved in this fixed order, one at a time, so any side effects of their
    // get() calls happen in this sequence; with a null instance, the first provider's get() still
    // runs before the field write throws NullPointerException.
    injectRoktCoroutineApplicationScope(instance, roktCoroutineApplicationScopeProvider.get());
    injectRoktLayoutRepository(instance, roktLayoutRepositoryProvider.get());
    injectInitRequestHandler(instance, initRequestHandlerProvider.get());
    injectActivityLifeCycleObserver(instance, activityLifeCycleObserverProvider.get());
    injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
    injectRoktEventRepository(instance, roktEventRepositoryProvider.get());
    injectRoktDiagnosticRepository(instance, roktDiagnosticRepositoryProvider.get());
    injectTimingsRepository(instance, timingsRepositoryProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectRoktSdkConfig(instance, roktSdkConfigProvider.get());
    injectDeviceConfigurationProvider(instance, deviceConfigurationProvider.get());
  }

  /**
   * Each static setter assigns one field and nothing else, letting other generated code inject a
   * single dependency without building a whole injector.
   */
  public static void injectRoktCoroutineApplicationScope(RoktInternalImplementation instance,
      CoroutineScope roktCoroutineApplicationScope) {
    instance.roktCoroutineApplicationScope = roktCoroutineApplicationScope;
  }

  public static void injectRoktLayoutRepository(RoktInternalImplementation instance,
      LayoutRepository roktLayoutRepository) {
    instance.roktLayoutRepository = roktLayoutRepository;
  }

  public static void injectInitRequestHandler(RoktInternalImplementation instance,
      InitRequestHandler initRequestHandler) {
    instance.initRequestHandler = initRequestHandler;
  }

  public static void injectActivityLifeCycleObserver(RoktInternalImplementation instance,
      ActivityLifeCycleObserver activityLifeCycleObserver) {
    instance.activityLifeCycleObserver = activityLifeCycleObserver;
  }

  public static void injectApplicationStateRepository(RoktInternalImplementation instance,
      ApplicationStateRepository applicationStateRepository) {
    instance.applicationStateRepository = applicationStateRepository;
  }

  public static void injectRoktEventRepository(RoktInternalImplementation instance,
      EventRepository roktEventRepository) {
    instance.roktEventRepository = roktEventRepository;
  }

  public static void injectRoktDiagnosticRepository(RoktInternalImplementation instance,
      DiagnosticRepository roktDiagnosticRepository) {
    instance.roktDiagnosticRepository = roktDiagnosticRepository;
  }

  public static void injectTimingsRepository(RoktInternalImplementation instance,
      TimingsRepository timingsRepository) {
    instance.timingsRepository = timingsRepository;
  }

  /**
   * Holds the value taken from mainDispatcherProvider; see the note on the two same-typed
   * dispatcher providers.
   */
  public static void injectMainDispatcher(RoktInternalImplementation instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  /**
   * Holds the value taken from ioDispatcherProvider, the second of the two CoroutineDispatcher
   * arguments.
   */
  public static void injectIoDispatcher(RoktInternalImplementation instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectRoktSdkConfig(RoktInternalImplementation instance,
      FeatureFlags roktSdkConfig) {
    instance.roktSdkConfig = roktSdkConfig;
  }

  /**
   * The last setter called by injectMembers, so when it returns every field listed here has been
   * assigned.
   */
  public static void injectDeviceConfigurationProvider(RoktInternalImplementation instance,
      DeviceConfigurationProvider deviceConfigurationProvider) {
    instance.deviceConfigurationProvider = deviceConfigurationProvider;
  }
}
