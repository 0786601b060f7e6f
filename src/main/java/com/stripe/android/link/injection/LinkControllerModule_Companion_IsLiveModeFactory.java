/*
 * Yields the Function0<Boolean> built by LinkControllerModule.Companion.isLiveMode from a
 * PaymentConfiguration provider. Both create overloads return a new factory. get passes the stored
 * provider itself, not a resolved configuration, on each call.
 */
package com.stripe.android.link.injection;

import com.stripe.android.PaymentConfiguration;

import kotlin.jvm.functions.Function0;

import util.Preconditions;

import app.inject.InjectProvider;
import app.inject.Provider;
import app.inject.Providers;

public final class LinkControllerModule_Companion_IsLiveModeFactory implements Provider<Function0<Boolean>> {
  private final InjectProvider<PaymentConfiguration> paymentConfigurationProvider;

  public LinkControllerModule_Companion_IsLiveModeFactory(
      InjectProvider<PaymentConfiguration> paymentConfigurationProvider) {
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  public static LinkControllerModule_Companion_IsLiveModeFactory create(
      javax.inject.Provider<PaymentConfiguration> paymentConfigurationProvider) {
    // Wraps a plain javax.inject.Provider so that both overloads end up with the same
    // InjectProvider field.
    return new LinkControllerModule_Companion_IsLiveModeFactory(Providers.asInjectProvider(paymentConfigurationProvider));
  }

  public static Function0<Boolean> isLiveMode(
      javax.inject.Provider<PaymentConfiguration> paymentConfiguration) {
    Function0<Boolean> liveMode = LinkControllerModule.Companion.isLiveMode(paymentConfiguration);
    Preconditions.checkNotNullFromProvides(liveMode);
    return liveMode;
  }

  public static LinkControllerModule_Companion_IsLiveModeFactory create(
      InjectProvider<PaymentConfiguration> paymentConfigurationProvider) {
    return new LinkControllerModule_Companion_IsLiveModeFactory(paymentConfigurationProvider);
  }

  @Override
  public Function0<Boolean> get() {
    // Asks the module again on each get; this factory caches nothing.
    return isLiveMode(paymentConfigurationProvider);
  }
}
