/*
 * Builds ActivityLifeCycleObserver objects from a provider of ApplicationStateRepository, either
 * on demand through get or directly through the static newInstance.
 */
package com.raltetia.roktsdk;

import javax.inject.Provider;

import javax.inject.Provider;

public final class ActivityLifeCycleObserver_Factory implements Provider<ActivityLifeCycleObserver> {
    private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

    public ActivityLifeCycleObserver_Factory(Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
        this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    }

    public static ActivityLifeCycleObserver_Factory create(Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
        return new ActivityLifeCycleObserver_Factory(applicationStateRepositoryProvider);
    }

    public static ActivityLifeCycleObserver newInstance(ApplicationStateRepository applicationStateRepository) {
        return new ActivityLifeCycleObserver(applicationStateRepository);
    }

    @Override
    public ActivityLifeCycleObserver get() {
        // The repository is fetched when get runs, not when the factory is made, and each call
        // returns a new observer; whether the repository is shared depends on the provider passed
        // in.
        return newInstance(applicationStateRepositoryProvider.get());
    }
}
