/*
 * Produces InitRequestHandler objects from providers of the init repository, the diagnostic
 * repository, a FontManager and FeatureFlags. It keeps only the providers, resolves them when get
 * is called and delegates construction to newInstance.
 */
package com.raltetia.roktsdk;

import repository.DiagnosticRepository;
import repository.InitRepository;

import app.partner.config.FeatureFlags;

import javax.inject.Provider;

import javax.inject.Provider;

public final class InitRequestHandler_Factory implements Provider<InitRequestHandler> {
    private final Provider<InitRepository> roktInitRepositoryProvider;

    private final Provider<DiagnosticRepository> diagnosticRepositoryProvider;

    /**
     * By its type this provider can be a FontManager_Factory, in which case each get here also
     * builds a new FontManager with its own eight lookups.
     */
    private final Provider<FontManager> fontManagerProvider;

    private final Provider<FeatureFlags> roktSdkConfigProvider;

    public InitRequestHandler_Factory(Provider<InitRepository> roktInitRepositoryProvider,
            Provider<DiagnosticRepository> diagnosticRepositoryProvider,
            Provider<FontManager> fontManagerProvider,
            Provider<FeatureFlags> roktSdkConfigProvider) {
        this.roktInitRepositoryProvider = roktInitRepositoryProvider;
        this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
        this.fontManagerProvider = fontManagerProvider;
        this.roktSdkConfigProvider = roktSdkConfigProvider;
    }

    public static InitRequestHandler_Factory create(
            Provider<InitRepository> roktInitRepositoryProvider,
            Provider<DiagnosticRepository> diagnosticRepositoryProvider,
            Provider<FontManager> fontManagerProvider,
            Provider<FeatureFlags> roktSdkConfigProvider) {
        return new InitRequestHandler_Factory(roktInitRepositoryProvider, diagnosticRepositoryProvider, fontManagerProvider, roktSdkConfigProvider
        );
    }

    public static InitRequestHandler newInstance(InitRepository roktInitRepository,
            DiagnosticRepository diagnosticRepository, FontManager fontManager,
            FeatureFlags roktSdkConfig) {
        return new InitRequestHandler(roktInitRepository, diagnosticRepository, fontManager, roktSdkConfig
        );
    }

    @Override
    public InitRequestHandler get() {
        // Arguments are fetched in the order the InitRequestHandler constructor declares them, and
        // a new handler comes back from every call.
        return newInstance(roktInitRepositoryProvider.get(), diagnosticRepositoryProvider.get(), fontManagerProvider.get(), roktSdkConfigProvider.get()
        );
    }
}
