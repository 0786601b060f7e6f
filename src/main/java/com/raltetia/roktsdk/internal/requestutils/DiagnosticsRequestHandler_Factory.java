package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;

/**
 * Builds a new DiagnosticsRequestHandler on every get(), calling each dependency provider anew; no
 * instance is kept here.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DiagnosticsRequestHandler_Factory implements wk.d_2<DiagnosticsRequestHandler> {
  private final ml.a_2<RoktAPI> apiProvider;

  private final ml.a_2<SchedulerProvider> schedulersProvider;

  private final ml.a_2<Long> requestTimeoutMillisProvider;

  private final ml.a_2<Logger> loggerProvider;

  private final ml.a_2<SessionHandler> sessionHandlerProvider;

  public DiagnosticsRequestHandler_Factory(ml.a_2<RoktAPI> apiProvider,
      ml.a_2<SchedulerProvider> schedulersProvider,
      ml.a_2<Long> requestTimeoutMillisProvider, ml.a_2<Logger> loggerProvider,
      ml.a_2<SessionHandler> sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestTimeoutMillisProvider = requestTimeoutMillisProvider;
    this.loggerProvider = loggerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public DiagnosticsRequestHandler get() {
    // The timeout provider yields a boxed Long that is unboxed into newInstance's long parameter,
    // so a null from it throws NullPointerException before any handler exists.
    return newInstance(apiProvider.get(), schedulersProvider.get(), requestTimeoutMillisProvider.get(), loggerProvider.get(), sessionHandlerProvider.get());
  }

  public static DiagnosticsRequestHandler_Factory create(ml.a_2<RoktAPI> apiProvider,
      ml.a_2<SchedulerProvider> schedulersProvider,
      ml.a_2<Long> requestTimeoutMillisProvider, ml.a_2<Logger> loggerProvider,
      ml.a_2<SessionHandler> sessionHandlerProvider) {
    return new DiagnosticsRequestHandler_Factory(apiProvider, schedulersProvider, requestTimeoutMillisProvider, loggerProvider, sessionHandlerProvider);
  }

  public static DiagnosticsRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      long requestTimeoutMillis, Logger logger, SessionHandler sessionHandler) {
    return new DiagnosticsRequestHandler(api, schedulers, requestTimeoutMillis, logger, sessionHandler);
  }
}
