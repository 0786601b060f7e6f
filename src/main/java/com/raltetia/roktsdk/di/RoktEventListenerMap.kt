package com.raltetia.roktsdk.di

import javax.inject.Qualifier

/**
 * Marks the map of event listeners (by view name) that the SDK's application component is built with.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RoktEventListenerMap
