package com.raltetia.roktsdk.internal.requestutils;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;

/**
 * Builds an ExecuteRequestHandler from ten providers, including the diagnostics, event and session
 * handler providers. So a single get() here also triggers get() on each of those.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ExecuteRequestHandler_Factory implements wk.d_2<ExecuteRequestHandler> {
  private final ml.a_2<RoktAPI> apiProvider;

  private final ml.a_2<SchedulerProvider> schedulersProvider;

  private final ml.a_2<InitStatus> initStatusProvider;

  private final ml.a_2<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final ml.a_2<Logger> loggerProvider;

  private final ml.a_2<Context> contextProvider;

  private final ml.a_2<PreferenceUtil> preferenceUtilProvider;

  private final ml.a_2<DiagnosticsRequestHandler> diagnosticsHandlerProvider;

  private final ml.a_2<EventRequestHandler> eventRequestHandlerProvider;

  private final ml.a_2<SessionHandler> sessionHandlerProvider;

  public ExecuteRequestHandler_Factory(ml.a_2<RoktAPI> apiProvider,
      ml.a_2<SchedulerProvider> schedulersProvider, ml.a_2<InitStatus> initStatusProvider,
      ml.a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      ml.a_2<Logger> loggerProvider, ml.a_2<Context> contextProvider,
      ml.a_2<PreferenceUtil> preferenceUtilProvider,
      ml.a_2<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      ml.a_2<EventRequestHandler> eventRequestHandlerProvider,
      ml.a_2<SessionHandler> sessionHandlerProvider) {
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

  @Override
  public ExecuteRequestHandler get() {
    // Providers are queried left to right in constructor order, and every call yields a new
    // handler; nothing is reused by this class.
    return newInstance(apiProvider.get(), schedulersProvider.get(), initStatusProvider.get(), applicationStateRepositoryProvider.get(), loggerProvider.get(), contextProvider.get(), preferenceUtilProvider.get(), diagnosticsHandlerProvider.get(), eventRequestHandlerProvider.get(), sessionHandlerProvider.get());
  }

  public static ExecuteRequestHandler_Factory create(ml.a_2<RoktAPI> apiProvider,
      ml.a_2<SchedulerProvider> schedulersProvider, ml.a_2<InitStatus> initStatusProvider,
      ml.a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      ml.a_2<Logger> loggerProvider, ml.a_2<Context> contextProvider,
      ml.a_2<PreferenceUtil> preferenceUtilProvider,
      ml.a_2<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      ml.a_2<EventRequestHandler> eventRequestHandlerProvider,
      ml.a_2<SessionHandler> sessionHandlerProvider) {
    return new ExecuteRequestHandler_Factory(apiProvider, schedulersProvider, initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider, preferenceUtilProvider, diagnosticsHandlerProvider, eventRequestHandlerProvider, sessionHandlerProvider);
  }

  // Takes ready-built dependencies, so callers can pass their own diagnostics, event and session
  // handlers. The order must match the ExecuteRequestHandler constructor, where InitStatus comes
  // third.
  public static ExecuteRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      InitStatus initStatus, ApplicationStateRepository applicationStateRepository, Logger logger,
      Context context, PreferenceUtil preferenceUtil,
      DiagnosticsRequestHandler diagnosticsHandler, EventRequestHandler eventRequestHandler,
      SessionHandler sessionHandler) {
    return new ExecuteRequestHandler(api, schedulers, initStatus, applicationStateRepository, logger, context, preferenceUtil, diagnosticsHandler, eventRequestHandler, sessionHandler);
  }
}
