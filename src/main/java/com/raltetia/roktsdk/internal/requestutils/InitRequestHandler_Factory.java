package com.raltetia.roktsdk.internal.requestutils;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.FontManager;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;

/**
 * Builds an InitRequestHandler. Every get() calls all eight providers, including the diagnostics
 * handler and font manager providers, and returns a new instance.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class InitRequestHandler_Factory implements wk.d_2<InitRequestHandler> {
  private final ml.a_2<RoktAPI> apiProvider;

  private final ml.a_2<SchedulerProvider> schedulersProvider;

  private final ml.a_2<PreferenceUtil> preferenceProvider;

  private final ml.a_2<Logger> loggerProvider;

  private final ml.a_2<Context> contextProvider;

  private final ml.a_2<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider;

  private final ml.a_2<FontManager> fontManagerProvider;

  private final ml.a_2<InitStatus> initStatusProvider;

  public InitRequestHandler_Factory(ml.a_2<RoktAPI> apiProvider,
      ml.a_2<SchedulerProvider> schedulersProvider, ml.a_2<PreferenceUtil> preferenceProvider,
      ml.a_2<Logger> loggerProvider, ml.a_2<Context> contextProvider,
      ml.a_2<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      ml.a_2<FontManager> fontManagerProvider, ml.a_2<InitStatus> initStatusProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferenceProvider = preferenceProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.initStatusProvider = initStatusProvider;
  }

  @Override
  public InitRequestHandler get() {
    // InitStatus goes last here but third in ExecuteRequestHandler_Factory. Each factory follows
    // its own constructor's order, not a shared one.
    return newInstance(apiProvider.get(), schedulersProvider.get(), preferenceProvider.get(), loggerProvider.get(), contextProvider.get(), diagnosticsRequestHandlerProvider.get(), fontManagerProvider.get(), initStatusProvider.get());
  }

  public static InitRequestHandler_Factory create(ml.a_2<RoktAPI> apiProvider,
      ml.a_2<SchedulerProvider> schedulersProvider, ml.a_2<PreferenceUtil> preferenceProvider,
      ml.a_2<Logger> loggerProvider, ml.a_2<Context> contextProvider,
      ml.a_2<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      ml.a_2<FontManager> fontManagerProvider, ml.a_2<InitStatus> initStatusProvider) {
    return new InitRequestHandler_Factory(apiProvider, schedulersProvider, preferenceProvider, loggerProvider, contextProvider, diagnosticsRequestHandlerProvider, fontManagerProvider, initStatusProvider);
  }

  public static InitRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      PreferenceUtil preference, Logger logger, Context context,
      DiagnosticsRequestHandler diagnosticsRequestHandler, FontManager fontManager,
      InitStatus initStatus) {
    return new InitRequestHandler(api, schedulers, preference, logger, context, diagnosticsRequestHandler, fontManager, initStatus);
  }
}
