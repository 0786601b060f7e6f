/*
 * Builds a CloseRequestHandler from four dependencies: init status, the application state
 * repository, a logger and an Android Context. The constructor or create keeps the four providers.
 * Each get call pulls one value from every provider and passes them to newInstance, which calls
 * the handler's constructor in the same order. newInstance can be used directly when the four
 * values are already at hand, without going through the providers.
 */
package com.raltetia.roktsdk.internal.requestutils;

import android.content.Context;

import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.ApplicationStateRepository;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class CloseRequestHandler_Factory implements dagger.internal.Factory<CloseRequestHandler> {
  private final javax.inject.Provider<InitStatus> initStatusProvider;

  private final javax.inject.Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final javax.inject.Provider<Logger> loggerProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public CloseRequestHandler_Factory(javax.inject.Provider<InitStatus> initStatusProvider,
      javax.inject.Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      javax.inject.Provider<Logger> loggerProvider, javax.inject.Provider<Context> contextProvider) {
    this.initStatusProvider = initStatusProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  // Java evaluates the arguments left to right, so the providers are asked in declaration order.
  // Nothing is cached here, so every call builds a new handler.
  @Override
  public CloseRequestHandler get() {
    return newInstance(initStatusProvider.get(), applicationStateRepositoryProvider.get(), loggerProvider.get(), contextProvider.get());
  }

  public static CloseRequestHandler_Factory create(javax.inject.Provider<InitStatus> initStatusProvider,
      javax.inject.Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      javax.inject.Provider<Logger> loggerProvider, javax.inject.Provider<Context> contextProvider) {
    return new CloseRequestHandler_Factory(initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider);
  }

  public static CloseRequestHandler newInstance(InitStatus initStatus,
      ApplicationStateRepository applicationStateRepository, Logger logger, Context context) {
    return new CloseRequestHandler(initStatus, applicationStateRepository, logger, context);
  }
}
