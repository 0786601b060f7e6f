/*
 * Fills the roktWidgetViewModel and widgetAnimator fields of a WidgetLegacy instance from two
 * stored providers, following the Dagger MembersInjector contract. The constructor and create only
 * keep the providers, and injectMembers resolves each provider and passes the value to a static
 * setter.
 */
package com.raltetia.roktsdk;

import com.raltetia.roktsdk.internal.util.WidgetAnimator;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WidgetLegacy_MembersInjector implements MembersInjector<WidgetLegacy> {
  private final Provider<RoktWidgetViewModel> roktWidgetViewModelProvider;

  private final Provider<WidgetAnimator> widgetAnimatorProvider;

  public WidgetLegacy_MembersInjector(Provider<RoktWidgetViewModel> roktWidgetViewModelProvider,
      Provider<WidgetAnimator> widgetAnimatorProvider) {
    this.roktWidgetViewModelProvider = roktWidgetViewModelProvider;
    this.widgetAnimatorProvider = widgetAnimatorProvider;
  }

  public static MembersInjector<WidgetLegacy> create(
      Provider<RoktWidgetViewModel> roktWidgetViewModelProvider,
      Provider<WidgetAnimator> widgetAnimatorProvider) {
    return new WidgetLegacy_MembersInjector(roktWidgetViewModelProvider, widgetAnimatorProvider);
  }

  /**
   * Both fields stay null until this is called, and the view model provider is resolved before the
   * animator provider.
   */
  @Override
  public void injectMembers(WidgetLegacy instance) {
    injectRoktWidgetViewModel(instance, roktWidgetViewModelProvider.get());
    injectWidgetAnimator(instance, widgetAnimatorProvider.get());
  }

  public static void injectRoktWidgetViewModel(WidgetLegacy instance,
      RoktWidgetViewModel roktWidgetViewModel) {
    instance.roktWidgetViewModel = roktWidgetViewModel;
  }

  /**
   * Like injectRoktWidgetViewModel, this writes the field directly, so WidgetLegacy must keep it
   * visible within this package.
   */
  public static void injectWidgetAnimator(WidgetLegacy instance, WidgetAnimator widgetAnimator) {
    instance.widgetAnimator = widgetAnimator;
  }
}
