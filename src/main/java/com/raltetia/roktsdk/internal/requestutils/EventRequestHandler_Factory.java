/*
 * Supplies EventRequestHandler instances, wiring in the API client, a scheduler source, a
 * millisecond timeout, a logger, a DiagnosticsRequestHandler and a session handler. The six
 * providers are fixed at construction. Each get asks them in order and forwards the values to
 * newInstance, which calls the constructor. Because the diagnostics handler arrives through its
 * own provider, every get also asks for a diagnostics handler.
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class EventRequestHandler_Factory implements dagger.internal.Factory<EventRequestHandler> {
  private final javax.inject.Provider<RoktAPI> apiProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

  // Holds a boxed Long; a null value would fail with NullPointerException when unboxed for
  // newInstance.
  private final javax.inject.Provider<Long> requestTimeoutMillisProvider;

  private final javax.inject.Provider<Logger> loggerProvider;

  private final javax.inject.Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider;

  private final javax.inject.Provider<SessionHandler> sessionHandlerProvider;

  public EventRequestHandler_Factory(javax.inject.Provider<RoktAPI> apiProvider,
      javax.inject.Provider<SchedulerProvider> schedulersProvider,
      javax.inject.Provider<Long> requestTimeoutMillisProvider, javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      javax.inject.Provider<SessionHandler> sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestTimeoutMillisProvider = requestTimeoutMillisProvider;
    this.loggerProvider = loggerProvider;
    this.diagnosticsHandlerProvider = diagnosticsHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  // Providers are asked in declared order, api first and session handler last. Nothing is stored,
  // so each call returns a new handler object.
  @Override
  public EventRequestHandler get() {
    return newInstance(apiProvider.get(), schedulersProvider.get(), requestTimeoutMillisProvider.get(), loggerProvider.get(), diagnosticsHandlerProvider.get(), sessionHandlerProvider.get());
  }

  public static EventRequestHandler_Factory create(javax.inject.Provider<RoktAPI> apiProvider,
      javax.inject.Provider<SchedulerProvider> schedulersProvider,
      javax.inject.Provider<Long> requestTimeoutMillisProvider, javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      javax.inject.Provider<SessionHandler> sessionHandlerProvider) {
    return new EventRequestHandler_Factory(apiProvider, schedulersProvider, requestTimeoutMillisProvider, loggerProvider, diagnosticsHandlerProvider, sessionHandlerProvider);
  }

  // Lets callers skip the providers when all six values, including a primitive timeout such as
  // 3000L, are already in hand.
  public static EventRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      long requestTimeoutMillis, Logger logger, DiagnosticsRequestHandler diagnosticsHandler,
      SessionHandler sessionHandler) {
    return new EventRequestHandler(api, schedulers, requestTimeoutMillis, logger, diagnosticsHandler, sessionHandler);
  }
}
