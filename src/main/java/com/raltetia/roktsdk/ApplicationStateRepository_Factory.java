/*
 * Supplies ApplicationStateRepository objects built around the map of event listeners that its
 * provider yields, through get or the static newInstance.
 */
package com.raltetia.roktsdk;

import java.util.Map;

import javax.inject.Provider;

import javax.inject.Provider;

public final class ApplicationStateRepository_Factory implements Provider<ApplicationStateRepository> {
    private final Provider<Map<String, RoktEventListener>> roktEventListenersProvider;

    public ApplicationStateRepository_Factory(Provider<Map<String, RoktEventListener>> roktEventListenersProvider) {
        this.roktEventListenersProvider = roktEventListenersProvider;
    }

    public static ApplicationStateRepository_Factory create(Provider<Map<String, RoktEventListener>> roktEventListenersProvider) {
        return new ApplicationStateRepository_Factory(roktEventListenersProvider);
    }

    public static ApplicationStateRepository newInstance(Map<String, RoktEventListener> roktEventListeners) {
        return new ApplicationStateRepository(roktEventListeners);
    }

    @Override
    public ApplicationStateRepository get() {
        // The map is fetched from the provider on each call and handed to a fresh repository; this
        // class keeps no repository of its own, so repeated calls give distinct instances.
        return newInstance(roktEventListenersProvider.get());
    }
}
