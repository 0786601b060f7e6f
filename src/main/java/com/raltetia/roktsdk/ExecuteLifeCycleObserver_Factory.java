/*
 * Builds ExecuteLifeCycleObserver objects from five providers: a Context, the application state
 * repository, partner data and two Lifecycle values. The constructor and create only store the
 * providers. get resolves all five and forwards them to newInstance, which calls the observer's
 * constructor in the same argument order.
 */
package com.raltetia.roktsdk;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import javax.inject.Provider;

import javax.inject.Provider;

public final class ExecuteLifeCycleObserver_Factory implements Provider<ExecuteLifeCycleObserver> {
    private final Provider<Context> contextProvider;

    private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

    private final Provider<PartnerDataInfo> partnerInfoProvider;

    /**
     * This provider and lifecycleProvider share the type Provider<Lifecycle>, so the compiler
     * cannot catch them being swapped in the constructor, create or get. Only the position in each
     * argument list keeps the process lifecycle and the other lifecycle apart.
     */
    private final Provider<Lifecycle> processLifecycleProvider;

    private final Provider<Lifecycle> lifecycleProvider;

    public ExecuteLifeCycleObserver_Factory(Provider<Context> contextProvider,
            Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
            Provider<PartnerDataInfo> partnerInfoProvider,
            Provider<Lifecycle> processLifecycleProvider,
            Provider<Lifecycle> lifecycleProvider) {
        this.contextProvider = contextProvider;
        this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
        this.partnerInfoProvider = partnerInfoProvider;
        this.processLifecycleProvider = processLifecycleProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    public static ExecuteLifeCycleObserver_Factory create(
            Provider<Context> contextProvider,
            Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
            Provider<PartnerDataInfo> partnerInfoProvider,
            Provider<Lifecycle> processLifecycleProvider,
            Provider<Lifecycle> lifecycleProvider) {
        return new ExecuteLifeCycleObserver_Factory(contextProvider, applicationStateRepositoryProvider, partnerInfoProvider, processLifecycleProvider, lifecycleProvider
        );
    }

    public static ExecuteLifeCycleObserver newInstance(
            Context context,
            ApplicationStateRepository applicationStateRepository,
            PartnerDataInfo partnerInfo,
            Lifecycle processLifecycle,
            Lifecycle lifecycle) {
        return new ExecuteLifeCycleObserver(context, applicationStateRepository, partnerInfo, processLifecycle, lifecycle
        );
    }

    @Override
    public ExecuteLifeCycleObserver get() {
        // The providers are queried left to right, in constructor order, and every call builds a
        // new observer from freshly fetched values.
        return newInstance(contextProvider.get(), applicationStateRepositoryProvider.get(), partnerInfoProvider.get(), processLifecycleProvider.get(), lifecycleProvider.get()
        );
    }
}
