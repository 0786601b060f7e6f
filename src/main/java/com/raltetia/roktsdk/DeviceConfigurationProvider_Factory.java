/*
 * Creates DeviceConfigurationProvider objects from a provider of ApplicationStateRepository;
 * create and the constructor give the same kind of factory, and newInstance bypasses the provider.
 */
package com.raltetia.roktsdk;

import javax.inject.Provider;

import javax.inject.Provider;

public final class DeviceConfigurationProvider_Factory implements Provider<DeviceConfigurationProvider> {
    private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

    public DeviceConfigurationProvider_Factory(Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
        this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    }

    public static DeviceConfigurationProvider_Factory create(Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
        return new DeviceConfigurationProvider_Factory(applicationStateRepositoryProvider);
    }

    public static DeviceConfigurationProvider newInstance(ApplicationStateRepository applicationStateRepository) {
        return new DeviceConfigurationProvider(applicationStateRepository);
    }

    @Override
    public DeviceConfigurationProvider get() {
        // Each call asks the provider for a repository first and only then builds the result, so
        // if the provider throws, the call ends before any DeviceConfigurationProvider exists.
        return newInstance(applicationStateRepositoryProvider.get());
    }
}
