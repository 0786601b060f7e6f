/*
 * One factory class serves two bindings, chosen by the constructor that built it. The
 * Provider-based constructor sets target 0, and get() then builds a PartnerConfigRepository. The
 * InstanceFactory/StyleProvider constructor sets target 1, and get() then builds a
 * ChatEventReporter. Both share the same four provider fields but fill them differently, so each
 * branch of get() casts the fields to the provider classes its own constructor stored. A new
 * object is returned on every call.
 */
package app.di.factories;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics.kit.AnalyticsKit;

import app.data.layout.LayoutDataSource;
import app.di.modules.ProviderSet;
import app.locale.LocaleProvider;
import app.partner.config.FeatureFlags;
import app.raltetia.info.ComposeRestartBlock;
import app.style.convert.StyleProvider;

import chat.analytics.ChatEventReporter;

public final class GatewayProviderFactory implements dagger.internal.Factory {
  // 0: PartnerConfigRepository; 1: ChatEventReporter.
  public final int target;
  /**
   * Holds the dispatcher provider for target 0 and the conversation-kit InstanceFactory for target
   * 1. Its declared type, javax.inject.Provider, lets both fit.
   */
  public final javax.inject.Provider providerA;
  public final dagger.internal.Provider providerB;
  public final dagger.internal.Provider providerC;
  public final javax.inject.Provider providerD;

  public GatewayProviderFactory(
      ProviderSet.ProviderOne dispatcher,
      dagger.internal.Provider context,
      dagger.internal.Provider apiService,
      ProviderSet.ProviderFive featureFlags) {
    this.target = 0;
    this.providerA = dispatcher;
    this.providerB = context;
    this.providerC = apiService;
    this.providerD = featureFlags;
  }

  @Override
  public final Object get() {
    switch (target) {
      case 0: {
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) ((ProviderSet.ProviderOne) providerA).get();
        LayoutDataSource dataSource = (LayoutDataSource) providerB.get();
        ComposeRestartBlock apiService = (ComposeRestartBlock) providerC.get();
        FeatureFlags featureFlags = (FeatureFlags) ((ProviderSet.ProviderFive) providerD).get();
        return (Object) new PartnerConfigRepository(dispatcher, dataSource, apiService, featureFlags);
      }
      // Only target 1 reaches this branch, because the constructors set no other value. Here
      // providerB, not providerA, supplies the first constructor argument.
      default: {
        AnalyticsKit analyticsKit = (AnalyticsKit) providerB.get();
        To.c_2 conversationKit = (To.c_2) ((dagger.internal.InstanceFactory) providerA).get();
        LocaleProvider getAppLanguage = (LocaleProvider) ((StyleProvider) providerC).get();
        Po.c_2 messagingSettings = (Po.c_2) ((dagger.internal.InstanceFactory) providerD).get();
        return (Object) new ChatEventReporter(analyticsKit, conversationKit, getAppLanguage, messagingSettings);
      }
    }
  }

  public GatewayProviderFactory(
      dagger.internal.Provider analytics,
      dagger.internal.InstanceFactory conversationKit,
      StyleProvider localeProvider,
      dagger.internal.InstanceFactory messagingSettingsProvider) {
    this.target = 1;
    // providerB and providerA are assigned crosswise relative to the other constructor's parameter
    // order, matching the reads in get()'s default branch.
    this.providerB = analytics;
    this.providerA = conversationKit;
    this.providerC = localeProvider;
    this.providerD = messagingSettingsProvider;
  }
}
