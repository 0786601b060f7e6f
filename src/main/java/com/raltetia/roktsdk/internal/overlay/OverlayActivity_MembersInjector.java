/*
 * Fills the two injectable fields of an existing OverlayActivity, its view model and its animator,
 * from a pair of providers. The constructor or create keeps the providers. injectMembers pulls one
 * value from each provider, view model first, and hands each value to a static setter that writes
 * the field directly. Either static setter can also be called alone to set one field with a value
 * obtained elsewhere.
 */
package com.raltetia.roktsdk.internal.overlay;

import com.raltetia.roktsdk.internal.util.WidgetAnimator;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class OverlayActivity_MembersInjector implements MembersInjector<OverlayActivity> {
  private final javax.inject.Provider<RoktWidgetViewModel> roktWidgetViewModelProvider;

  private final javax.inject.Provider<WidgetAnimator> widgetAnimatorProvider;

  public OverlayActivity_MembersInjector(javax.inject.Provider<RoktWidgetViewModel> roktWidgetViewModelProvider,
      javax.inject.Provider<WidgetAnimator> widgetAnimatorProvider) {
    this.roktWidgetViewModelProvider = roktWidgetViewModelProvider;
    this.widgetAnimatorProvider = widgetAnimatorProvider;
  }

  public static MembersInjector<OverlayActivity> create(
      javax.inject.Provider<RoktWidgetViewModel> roktWidgetViewModelProvider,
      javax.inject.Provider<WidgetAnimator> widgetAnimatorProvider) {
    return new OverlayActivity_MembersInjector(roktWidgetViewModelProvider, widgetAnimatorProvider);
  }

  // Each call asks both providers again, in field order, rather than reusing values from an
  // earlier call.
  @Override
  public void injectMembers(OverlayActivity instance) {
    injectRoktWidgetViewModel(instance, roktWidgetViewModelProvider.get());
    injectWidgetAnimator(instance, widgetAnimatorProvider.get());
  }

  public static void injectRoktWidgetViewModel(OverlayActivity instance,
      RoktWidgetViewModel roktWidgetViewModel) {
    instance.roktWidgetViewModel = roktWidgetViewModel;
  }

  public static void injectWidgetAnimator(OverlayActivity instance,
      WidgetAnimator widgetAnimator) {
    instance.widgetAnimator = widgetAnimator;
  }
}
