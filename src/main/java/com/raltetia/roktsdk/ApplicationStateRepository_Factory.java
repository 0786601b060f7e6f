package com.raltetia.roktsdk;

import java.util.Map;

import provider.ValueProvider;

import factory.Provider;

/**
 * Each get() builds a new ApplicationStateRepository from whatever listener map the provider
 * supplies at that moment; nothing is cached here.
 */
public final class ApplicationStateRepository_Factory implements Provider<ApplicationStateRepository> {
    private final ValueProvider<Map<String, RoktEventListener>> roktEventListenersProvider;

    public ApplicationStateRepository_Factory(ValueProvider<Map<String, RoktEventListener>> roktEventListenersProvider) {
        this.roktEventListenersProvider = roktEventListenersProvider;
    }

    public static ApplicationStateRepository_Factory create(ValueProvider<Map<String, RoktEventListener>> roktEventListenersProvider) {
        return new ApplicationStateRepository_Factory(roktEventListenersProvider);
    }

    /**
     * Takes the map directly and bypasses the provider.
     */
    public static ApplicationStateRepository newInstance(Map<String, RoktEventListener> roktEventListeners) {
        return new ApplicationStateRepository(roktEventListeners);
    }

    @Override
    public ApplicationStateRepository get() {
        return newInstance(roktEventListenersProvider.get());
    }
}
