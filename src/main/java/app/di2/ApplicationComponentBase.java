/*
 * Gathers the application-level injector and entry-point interfaces into one abstract type, so a
 * subclass component can be cast to any of them, as InjectingApplication.onCreate does with
 * ApplicationInjector. Dropping an interface here turns such a cast into a runtime
 * ClassCastException, not a compile error.
 */
package app.di2;

import app.MainApplication;

public abstract class ApplicationComponentBase implements MainApplication.AppComponent, ApplicationInjector,
        app.services.BootReceiverInjector, app.services.AlarmReceiverInjector,
        app.services.NotificationReceiverInjector, app.services.GeofenceReceiverInjector,
        app.services.SessionReceiverInjector, app.car.QuaveMexState, app.analytics.AnalyticsEntryPoint,
        app.car.QuaveMexCarViewModel, app.car.CarListState, app.car.CarState, app.car.CarAppState,
        app.location2.UserSession, app.config.ConfigEntryPoint, app.logic.BooleanOperator,
        app.tracking.TrackingEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
