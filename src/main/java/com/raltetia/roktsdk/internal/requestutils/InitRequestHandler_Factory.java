/*
 * Supplies InitRequestHandler instances from eight dependencies: the API client, schedulers, a
 * preference helper, a logger, an Android Context, a diagnostics handler, a font manager and init
 * status. The providers are stored at construction. get asks each provider once, in that order,
 * and newInstance passes the values to the constructor unchanged. It is the only factory here that
 * takes a FontManager.
 */
package com.raltetia.roktsdk.internal.requestutils;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.FontManager;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class InitRequestHandler_Factory implements dagger.internal.Factory<InitRequestHandler> {
  private final javax.inject.Provider<RoktAPI> apiProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

  // Named preferenceProvider, while the other factories call the same PreferenceUtil dependency
  // preferenceUtilProvider; only the name differs.
  private final javax.inject.Provider<PreferenceUtil> preferenceProvider;

  private final javax.inject.Provider<Logger> loggerProvider;

  private final javax.inject.Provider<Context> contextProvider;

  // The diagnostics handler comes from its own provider, so building this handler also runs that
  // provider. When it is a DiagnosticsRequestHandler_Factory, that means a new diagnostics handler
  // on each call.
  private final javax.inject.Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider;

  private final javax.inject.Provider<FontManager> fontManagerProvider;

  // Comes last in the argument order here, while ExecuteRequestHandler_Factory passes InitStatus
  // third. Each factory follows its own constructor's order.
  private final javax.inject.Provider<InitStatus> initStatusProvider;

  public InitRequestHandler_Factory(javax.inject.Provider<RoktAPI> apiProvider,
      javax.inject.Provider<SchedulerProvider> schedulersProvider, javax.inject.Provider<PreferenceUtil> preferenceProvider,
      javax.inject.Provider<Logger> loggerProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      javax.inject.Provider<FontManager> fontManagerProvider, javax.inject.Provider<InitStatus> initStatusProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferenceProvider = preferenceProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.initStatusProvider = initStatusProvider;
  }

  // Asks all eight providers on every call and keeps no result, so two calls give two handler
  // objects.
  @Override
  public InitRequestHandler get() {
    return newInstance(apiProvider.get(), schedulersProvider.get(), preferenceProvider.get(), loggerProvider.get(), contextProvider.get(), diagnosticsRequestHandlerProvider.get(), fontManagerProvider.get(), initStatusProvider.get());
  }

  public static InitRequestHandler_Factory create(javax.inject.Provider<RoktAPI> apiProvider,
      javax.inject.Provider<SchedulerProvider> schedulersProvider, javax.inject.Provider<PreferenceUtil> preferenceProvider,
      javax.inject.Provider<Logger> loggerProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      javax.inject.Provider<FontManager> fontManagerProvider, javax.inject.Provider<InitStatus> initStatusProvider) {
    return new InitRequestHandler_Factory(apiProvider, schedulersProvider, preferenceProvider, loggerProvider, contextProvider, diagnosticsRequestHandlerProvider, fontManagerProvider, initStatusProvider);
  }

  public static InitRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      PreferenceUtil preference, Logger logger, Context context,
      DiagnosticsRequestHandler diagnosticsRequestHandler, FontManager fontManager,
      InitStatus initStatus) {
    return new InitRequestHandler(api, schedulers, preference, logger, context, diagnosticsRequestHandler, fontManager, initStatus);
  }
}
