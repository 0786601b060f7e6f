/*
 * Creates RoktViewModel instances from fourteen injected providers plus a SavedStateHandle that
 * the caller supplies for each instance. The constructor or the static create stores the providers
 * without resolving them. get then resolves every provider once and hands the values, with the
 * handle, to newInstance, which calls the RoktViewModel constructor. newInstance can also be
 * called directly when the dependencies are already in hand, bypassing the providers entirely.
 * Nothing is cached between calls, so each get yields a new view model.
 */
package com.raltetia.roktsdk.ui;

import repository.DiagnosticRepository;
import repository.EventRepository;
import repository.LayoutRepository;
import repository.TimeOnSiteRepository;
import repository.TimingsRepository;

import androidx.lifecycle.SavedStateHandle;

import app.partner.config.FeatureFlags;

import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.ExecuteLifeCycleObserver;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.Rokt;

import app.sdk.FontFamilyStore;

import javax.inject.Provider;

import app.sdk.LifeCycleObserver;

/**
 * Holds no state besides the providers, so one factory can serve any number of get calls; the
 * handle is the only dependency not taken from a provider, because it is passed on each call.
 */
public final class RoktViewModel_Factory {
  private final Provider<LayoutRepository> roktLayoutRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<TimeOnSiteRepository> roktSignalTimeOnSiteRepositoryProvider;

  private final Provider<DiagnosticRepository> roktDiagnosticRepositoryProvider;

  private final Provider<TimingsRepository> timingsRepositoryProvider;

  /**
   * Supplies the FeatureFlags value that newInstance passes in the roktSdkConfig position of the
   * RoktViewModel constructor.
   */
  private final Provider<FeatureFlags> roktSdkConfigProvider;

  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<PartnerDataInfo> partnerInfoProvider;

  /**
   * Provides a bare String, the only dependency whose type does not identify it, so any binding
   * that yields a String satisfies this slot.
   */
  private final Provider<String> pluginIdProvider;

  private final Provider<FontFamilyStore> fontFamilyStoreProvider;

  private final Provider<Rokt.RoktEventCallback> roktEventCallbackProvider;

  private final Provider<LifeCycleObserver> lifeCycleObserverProvider;

  private final Provider<ExecuteLifeCycleObserver> executeLifeCycleObserverProvider;

  /**
   * Stores each provider as given without calling it or checking for null, so a null provider only
   * fails later, with a NullPointerException when get dereferences it.
   */
  public RoktViewModel_Factory(Provider<LayoutRepository> roktLayoutRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<TimeOnSiteRepository> roktSignalTimeOnSiteRepositoryProvider,
      Provider<DiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<TimingsRepository> timingsRepositoryProvider,
      Provider<FeatureFlags> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<PartnerDataInfo> partnerInfoProvider,
      Provider<String> pluginIdProvider, Provider<FontFamilyStore> fontFamilyStoreProvider,
      Provider<Rokt.RoktEventCallback> roktEventCallbackProvider,
      Provider<LifeCycleObserver> lifeCycleObserverProvider,
      Provider<ExecuteLifeCycleObserver> executeLifeCycleObserverProvider) {
    this.roktLayoutRepositoryProvider = roktLayoutRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.roktSignalTimeOnSiteRepositoryProvider = roktSignalTimeOnSiteRepositoryProvider;
    this.roktDiagnosticRepositoryProvider = roktDiagnosticRepositoryProvider;
    this.timingsRepositoryProvider = timingsRepositoryProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.partnerInfoProvider = partnerInfoProvider;
    this.pluginIdProvider = pluginIdProvider;
    this.fontFamilyStoreProvider = fontFamilyStoreProvider;
    this.roktEventCallbackProvider = roktEventCallbackProvider;
    this.lifeCycleObserverProvider = lifeCycleObserverProvider;
    this.executeLifeCycleObserverProvider = executeLifeCycleObserverProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the parameters are in the same order and are
   * forwarded one to one.
   */
  public static RoktViewModel_Factory create(
      Provider<LayoutRepository> roktLayoutRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<TimeOnSiteRepository> roktSignalTimeOnSiteRepositoryProvider,
      Provider<DiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<TimingsRepository> timingsRepositoryProvider,
      Provider<FeatureFlags> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<PartnerDataInfo> partnerInfoProvider,
      Provider<String> pluginIdProvider, Provider<FontFamilyStore> fontFamilyStoreProvider,
      Provider<Rokt.RoktEventCallback> roktEventCallbackProvider,
      Provider<LifeCycleObserver> lifeCycleObserverProvider,
      Provider<ExecuteLifeCycleObserver> executeLifeCycleObserverProvider) {
    return new RoktViewModel_Factory(roktLayoutRepositoryProvider, eventRepositoryProvider, roktSignalTimeOnSiteRepositoryProvider, roktDiagnosticRepositoryProvider, timingsRepositoryProvider, roktSdkConfigProvider, deviceConfigurationProvider, applicationStateRepositoryProvider, partnerInfoProvider, pluginIdProvider, fontFamilyStoreProvider, roktEventCallbackProvider, lifeCycleObserverProvider, executeLifeCycleObserverProvider);
  }

  /**
   * Builds a RoktViewModel from values that are already resolved, passing them in exactly this
   * order, followed by the handle, to its constructor; no provider is touched, so the values given
   * here are used as they are, nulls included.
   */
  public static RoktViewModel newInstance(LayoutRepository roktLayoutRepository,
      EventRepository eventRepository, TimeOnSiteRepository roktSignalTimeOnSiteRepository,
      DiagnosticRepository roktDiagnosticRepository, TimingsRepository timingsRepository,
      FeatureFlags roktSdkConfig, DeviceConfigurationProvider deviceConfigurationProvider,
      ApplicationStateRepository applicationStateRepository, PartnerDataInfo partnerInfo,
      String pluginId, FontFamilyStore fontFamilyStore, Rokt.RoktEventCallback roktEventCallback,
      LifeCycleObserver lifeCycleObserver, ExecuteLifeCycleObserver executeLifeCycleObserver,
      SavedStateHandle handle) {
    return new RoktViewModel(roktLayoutRepository, eventRepository, roktSignalTimeOnSiteRepository, roktDiagnosticRepository, timingsRepository, roktSdkConfig, deviceConfigurationProvider, applicationStateRepository, partnerInfo, pluginId, fontFamilyStore, roktEventCallback, lifeCycleObserver, executeLifeCycleObserver, handle);
  }

  /**
   * Calls get on each of the fourteen providers, left to right in constructor order, then forwards
   * the results and the handle to newInstance. Whether repeated calls share repositories depends
   * on each provider's binding, but the RoktViewModel itself is always newly constructed. If any
   * provider throws, no view model is built and the exception propagates.
   */
  public RoktViewModel get(SavedStateHandle handle) {
    return newInstance(roktLayoutRepositoryProvider.get(), eventRepositoryProvider.get(), roktSignalTimeOnSiteRepositoryProvider.get(), roktDiagnosticRepositoryProvider.get(), timingsRepositoryProvider.get(), roktSdkConfigProvider.get(), deviceConfigurationProvider.get(), applicationStateRepositoryProvider.get(), partnerInfoProvider.get(), pluginIdProvider.get(), fontFamilyStoreProvider.get(), roktEventCallbackProvider.get(), lifeCycleObserverProvider.get(), executeLifeCycleObserverProvider.get(), handle);
  }
}
