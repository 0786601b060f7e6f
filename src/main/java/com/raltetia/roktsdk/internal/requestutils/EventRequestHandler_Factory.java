package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;

/**
 * Builds an EventRequestHandler, whose DiagnosticsRequestHandler comes from its own provider. Each
 * get() constructs a new handler with no caching.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class EventRequestHandler_Factory implements wk.d_2<EventRequestHandler> {
  private final ml.a_2<RoktAPI> apiProvider;

  private final ml.a_2<SchedulerProvider> schedulersProvider;

  private final ml.a_2<Long> requestTimeoutMillisProvider;

  private final ml.a_2<Logger> loggerProvider;

  private final ml.a_2<DiagnosticsRequestHandler> diagnosticsHandlerProvider;

  private final ml.a_2<SessionHandler> sessionHandlerProvider;

  public EventRequestHandler_Factory(ml.a_2<RoktAPI> apiProvider,
      ml.a_2<SchedulerProvider> schedulersProvider,
      ml.a_2<Long> requestTimeoutMillisProvider, ml.a_2<Logger> loggerProvider,
      ml.a_2<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      ml.a_2<SessionHandler> sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestTimeoutMillisProvider = requestTimeoutMillisProvider;
    this.loggerProvider = loggerProvider;
    this.diagnosticsHandlerProvider = diagnosticsHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public EventRequestHandler get() {
    // Arguments are evaluated left to right. A null Long timeout fails on unboxing, after the API
    // and scheduler providers have already been called.
    return newInstance(apiProvider.get(), schedulersProvider.get(), requestTimeoutMillisProvider.get(), loggerProvider.get(), diagnosticsHandlerProvider.get(), sessionHandlerProvider.get());
  }

  public static EventRequestHandler_Factory create(ml.a_2<RoktAPI> apiProvider,
      ml.a_2<SchedulerProvider> schedulersProvider,
      ml.a_2<Long> requestTimeoutMillisProvider, ml.a_2<Logger> loggerProvider,
      ml.a_2<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      ml.a_2<SessionHandler> sessionHandlerProvider) {
    return new EventRequestHandler_Factory(apiProvider, schedulersProvider, requestTimeoutMillisProvider, loggerProvider, diagnosticsHandlerProvider, sessionHandlerProvider);
  }

  public static EventRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      long requestTimeoutMillis, Logger logger, DiagnosticsRequestHandler diagnosticsHandler,
      SessionHandler sessionHandler) {
    return new EventRequestHandler(api, schedulers, requestTimeoutMillis, logger, diagnosticsHandler, sessionHandler);
  }
}
