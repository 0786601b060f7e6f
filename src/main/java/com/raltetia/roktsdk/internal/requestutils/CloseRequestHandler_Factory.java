package com.raltetia.roktsdk.internal.requestutils;

import android.content.Context;

import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;

/**
 * Builds a CloseRequestHandler from four providers. Each get() calls all four providers again and
 * constructs a new handler, so this class keeps no instance between calls.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class CloseRequestHandler_Factory implements wk.d_2<CloseRequestHandler> {
  private final ml.a_2<InitStatus> initStatusProvider;

  private final ml.a_2<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final ml.a_2<Logger> loggerProvider;

  private final ml.a_2<Context> contextProvider;

  public CloseRequestHandler_Factory(ml.a_2<InitStatus> initStatusProvider,
      ml.a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      ml.a_2<Logger> loggerProvider, ml.a_2<Context> contextProvider) {
    this.initStatusProvider = initStatusProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloseRequestHandler get() {
    return newInstance(initStatusProvider.get(), applicationStateRepositoryProvider.get(), loggerProvider.get(), contextProvider.get());
  }

  public static CloseRequestHandler_Factory create(ml.a_2<InitStatus> initStatusProvider,
      ml.a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      ml.a_2<Logger> loggerProvider, ml.a_2<Context> contextProvider) {
    return new CloseRequestHandler_Factory(initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider);
  }

  // Lets callers that already hold the dependencies skip the providers. The argument order follows
  // the CloseRequestHandler constructor.
  public static CloseRequestHandler newInstance(InitStatus initStatus,
      ApplicationStateRepository applicationStateRepository, Logger logger, Context context) {
    return new CloseRequestHandler(initStatus, applicationStateRepository, logger, context);
  }
}
