/*
 * Supplies DiagnosticsRequestHandler instances built from the API client, a scheduler source, a
 * request timeout in milliseconds, a logger and a session handler. The five providers are stored
 * once. get draws a value from each and routes them through newInstance to the handler
 * constructor, keeping the same argument order throughout.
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
public final class DiagnosticsRequestHandler_Factory implements dagger.internal.Factory<DiagnosticsRequestHandler> {
  private final javax.inject.Provider<RoktAPI> apiProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

  // Boxed because providers hold objects; the value is unboxed to a primitive long when it is
  // passed to newInstance.
  private final javax.inject.Provider<Long> requestTimeoutMillisProvider;

  private final javax.inject.Provider<Logger> loggerProvider;

  private final javax.inject.Provider<SessionHandler> sessionHandlerProvider;

  public DiagnosticsRequestHandler_Factory(javax.inject.Provider<RoktAPI> apiProvider,
      javax.inject.Provider<SchedulerProvider> schedulersProvider,
      javax.inject.Provider<Long> requestTimeoutMillisProvider, javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<SessionHandler> sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestTimeoutMillisProvider = requestTimeoutMillisProvider;
    this.loggerProvider = loggerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  // If the timeout provider returned null, unboxing it for newInstance would throw
  // NullPointerException before any handler is built. Otherwise each call builds a fresh handler.
  @Override
  public DiagnosticsRequestHandler get() {
    return newInstance(apiProvider.get(), schedulersProvider.get(), requestTimeoutMillisProvider.get(), loggerProvider.get(), sessionHandlerProvider.get());
  }

  public static DiagnosticsRequestHandler_Factory create(javax.inject.Provider<RoktAPI> apiProvider,
      javax.inject.Provider<SchedulerProvider> schedulersProvider,
      javax.inject.Provider<Long> requestTimeoutMillisProvider, javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<SessionHandler> sessionHandlerProvider) {
    return new DiagnosticsRequestHandler_Factory(apiProvider, schedulersProvider, requestTimeoutMillisProvider, loggerProvider, sessionHandlerProvider);
  }

  // Takes the timeout as a primitive, so a value such as 5000L for five seconds goes straight to
  // the constructor unchanged.
  public static DiagnosticsRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      long requestTimeoutMillis, Logger logger, SessionHandler sessionHandler) {
    return new DiagnosticsRequestHandler(api, schedulers, requestTimeoutMillis, logger, sessionHandler);
  }
}
