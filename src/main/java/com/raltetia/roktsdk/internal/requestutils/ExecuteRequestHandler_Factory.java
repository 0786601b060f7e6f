/*
 * Supplies ExecuteRequestHandler instances from ten dependencies: the API client, schedulers, init
 * status, the application state repository, a logger, an Android Context, a preference helper, a
 * diagnostics handler, an event handler and a session handler. The constructor or create stores
 * the ten providers. get asks each provider in turn and passes the results by position through
 * newInstance to the constructor. The event and diagnostics handlers come through their own
 * providers, so one get here can pull in those handlers too, each with its own dependencies.
 */
package com.raltetia.roktsdk.internal.requestutils;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.ApplicationStateRepository;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ExecuteRequestHandler_Factory implements dagger.internal.Factory<ExecuteRequestHandler> {
  private final javax.inject.Provider<RoktAPI> apiProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

  // CloseRequestHandler_Factory and InitRequestHandler_Factory take the same InitStatus type.
  // Whether they all see the same object depends on how the providers are scoped.
  private final javax.inject.Provider<InitStatus> initStatusProvider;

  private final javax.inject.Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final javax.inject.Provider<Logger> loggerProvider;

  private final javax.inject.Provider<Context> contextProvider;

  // Same PreferenceUtil dependency that SessionHandler_Factory and InitRequestHandler_Factory
  // take.
  private final javax.inject.Provider<PreferenceUtil> preferenceUtilProvider;

  private final javax.inject.Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider;

  // The execute handler takes the event handler as well as the diagnostics handler. When this
  // provider is an EventRequestHandler_Factory, it asks its own diagnostics provider too, so one
  // get here may request a diagnostics handler twice.
  private final javax.inject.Provider<EventRequestHandler> eventRequestHandlerProvider;

  private final javax.inject.Provider<SessionHandler> sessionHandlerProvider;

  public ExecuteRequestHandler_Factory(javax.inject.Provider<RoktAPI> apiProvider,
      javax.inject.Provider<SchedulerProvider> schedulersProvider, javax.inject.Provider<InitStatus> initStatusProvider,
      javax.inject.Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      javax.inject.Provider<Logger> loggerProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferenceUtil> preferenceUtilProvider,
      javax.inject.Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      javax.inject.Provider<EventRequestHandler> eventRequestHandlerProvider,
      javax.inject.Provider<SessionHandler> sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.initStatusProvider = initStatusProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.diagnosticsHandlerProvider = diagnosticsHandlerProvider;
    this.eventRequestHandlerProvider = eventRequestHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  // Makes ten provider calls in argument order, api first and session handler last. No result is
  // cached.
  @Override
  public ExecuteRequestHandler get() {
    return newInstance(apiProvider.get(), schedulersProvider.get(), initStatusProvider.get(), applicationStateRepositoryProvider.get(), loggerProvider.get(), contextProvider.get(), preferenceUtilProvider.get(), diagnosticsHandlerProvider.get(), eventRequestHandlerProvider.get(), sessionHandlerProvider.get());
  }

  public static ExecuteRequestHandler_Factory create(javax.inject.Provider<RoktAPI> apiProvider,
      javax.inject.Provider<SchedulerProvider> schedulersProvider, javax.inject.Provider<InitStatus> initStatusProvider,
      javax.inject.Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      javax.inject.Provider<Logger> loggerProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferenceUtil> preferenceUtilProvider,
      javax.inject.Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      javax.inject.Provider<EventRequestHandler> eventRequestHandlerProvider,
      javax.inject.Provider<SessionHandler> sessionHandlerProvider) {
    return new ExecuteRequestHandler_Factory(apiProvider, schedulersProvider, initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider, preferenceUtilProvider, diagnosticsHandlerProvider, eventRequestHandlerProvider, sessionHandlerProvider);
  }

  // Direct construction path for callers that already hold all ten values. The arguments pass
  // through unchanged and in the same order.
  public static ExecuteRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      InitStatus initStatus, ApplicationStateRepository applicationStateRepository, Logger logger,
      Context context, PreferenceUtil preferenceUtil,
      DiagnosticsRequestHandler diagnosticsHandler, EventRequestHandler eventRequestHandler,
      SessionHandler sessionHandler) {
    return new ExecuteRequestHandler(api, schedulers, initStatus, applicationStateRepository, logger, context, preferenceUtil, diagnosticsHandler, eventRequestHandler, sessionHandler);
  }
}
