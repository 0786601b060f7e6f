/*
 * Assembles FontManager objects from eight dependencies: a coroutine dispatcher, a
 * SharedPrefsStore, a PrivateFileSaver, a ComposeRestartBlock, FeatureFlags, the font and
 * diagnostic repositories and a FontFamilyStore. Providers are stored at construction and resolved
 * only when get runs. get passes the eight values through newInstance to the FontManager
 * constructor in a fixed order.
 */
package com.raltetia.roktsdk;

import repository.DiagnosticRepository;
import repository.FontRepository;

import app.partner.config.FeatureFlags;
import app.raltetia.info.ComposeRestartBlock;
import app.raltetia.info.PrivateFileSaver;
import app.raltetia.info.SharedPrefsStore;

import coroutines.AppCoroutineDispatcher;

import app.sdk.FontFamilyStore;

import javax.inject.Provider;

import javax.inject.Provider;

public final class FontManager_Factory implements Provider<FontManager> {
    private final Provider<AppCoroutineDispatcher> ioDispatcherProvider;

    private final Provider<SharedPrefsStore> preferenceUtilProvider;

    private final Provider<PrivateFileSaver> assetUtilProvider;

    /**
     * The field timeProvider holds a ComposeRestartBlock provider. It reaches the constructor's
     * fourth parameter by position, not by name, so renaming fields changes nothing, but
     * reordering parameters does.
     */
    private final Provider<ComposeRestartBlock> timeProvider;

    private final Provider<FeatureFlags> roktSdkConfigProvider;

    private final Provider<FontRepository> fontRepositoryProvider;

    private final Provider<FontFamilyStore> fontFamilyStoreProvider;

    private final Provider<DiagnosticRepository> diagnosticRepositoryProvider;

    /**
     * The parameter order here is repeated in create, newInstance and get. A new dependency has to
     * be added at the same position in all four places and in the FontManager constructor.
     */
    public FontManager_Factory(Provider<AppCoroutineDispatcher> ioDispatcherProvider,
            Provider<SharedPrefsStore> preferenceUtilProvider,
            Provider<PrivateFileSaver> assetUtilProvider,
            Provider<ComposeRestartBlock> timeProvider,
            Provider<FeatureFlags> roktSdkConfigProvider,
            Provider<FontRepository> fontRepositoryProvider,
            Provider<FontFamilyStore> fontFamilyStoreProvider,
            Provider<DiagnosticRepository> diagnosticRepositoryProvider) {
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.preferenceUtilProvider = preferenceUtilProvider;
        this.assetUtilProvider = assetUtilProvider;
        this.timeProvider = timeProvider;
        this.roktSdkConfigProvider = roktSdkConfigProvider;
        this.fontRepositoryProvider = fontRepositoryProvider;
        this.fontFamilyStoreProvider = fontFamilyStoreProvider;
        this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    }

    public static FontManager_Factory create(
            Provider<AppCoroutineDispatcher> ioDispatcherProvider,
            Provider<SharedPrefsStore> preferenceUtilProvider,
            Provider<PrivateFileSaver> assetUtilProvider,
            Provider<ComposeRestartBlock> timeProvider,
            Provider<FeatureFlags> roktSdkConfigProvider,
            Provider<FontRepository> fontRepositoryProvider,
            Provider<FontFamilyStore> fontFamilyStoreProvider,
            Provider<DiagnosticRepository> diagnosticRepositoryProvider) {
        return new FontManager_Factory(ioDispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, roktSdkConfigProvider, fontRepositoryProvider, fontFamilyStoreProvider, diagnosticRepositoryProvider
        );
    }

    public static FontManager newInstance(AppCoroutineDispatcher ioDispatcher,
            SharedPrefsStore preferenceUtil,
            PrivateFileSaver assetUtil,
            ComposeRestartBlock time,
            FeatureFlags roktSdkConfig,
            FontRepository fontRepository,
            FontFamilyStore fontFamilyStore,
            DiagnosticRepository diagnosticRepository) {
        return new FontManager(ioDispatcher, preferenceUtil, assetUtil, time, roktSdkConfig, fontRepository, fontFamilyStore, diagnosticRepository
        );
    }

    @Override
    public FontManager get() {
        // Eight provider lookups happen per call, in the order written, and a new FontManager is
        // returned each time. If any provider throws, the later ones are not queried and no
        // FontManager is built.
        return newInstance(ioDispatcherProvider.get(), preferenceUtilProvider.get(), assetUtilProvider.get(), timeProvider.get(), roktSdkConfigProvider.get(), fontRepositoryProvider.get(), fontFamilyStoreProvider.get(), diagnosticRepositoryProvider.get()
        );
    }
}
