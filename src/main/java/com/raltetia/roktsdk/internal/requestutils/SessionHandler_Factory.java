/*
 * Supplies SessionHandler instances from a PreferenceUtil and a TimeProvider. The two providers
 * are stored at construction. get asks the preference provider first, then the time provider, and
 * passes both through newInstance to the constructor. The diagnostics, event and execute handler
 * factories each take a SessionHandler provider, which can be this factory.
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.util.TimeProvider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SessionHandler_Factory implements dagger.internal.Factory<SessionHandler> {
  private final javax.inject.Provider<PreferenceUtil> preferenceUtilProvider;

  private final javax.inject.Provider<TimeProvider> timeProvider;

  public SessionHandler_Factory(javax.inject.Provider<PreferenceUtil> preferenceUtilProvider,
      javax.inject.Provider<TimeProvider> timeProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.timeProvider = timeProvider;
  }

  // Nothing is cached, so each call builds a new SessionHandler.
  @Override
  public SessionHandler get() {
    return newInstance(preferenceUtilProvider.get(), timeProvider.get());
  }

  public static SessionHandler_Factory create(javax.inject.Provider<PreferenceUtil> preferenceUtilProvider,
      javax.inject.Provider<TimeProvider> timeProvider) {
    return new SessionHandler_Factory(preferenceUtilProvider, timeProvider);
  }

  public static SessionHandler newInstance(PreferenceUtil preferenceUtil, TimeProvider timeProvider) {
    return new SessionHandler(preferenceUtil, timeProvider);
  }
}
