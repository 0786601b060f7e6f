package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.util.TimeProvider;

/**
 * Each get() creates a new SessionHandler from PreferenceUtil and TimeProvider; this class keeps
 * none for reuse.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SessionHandler_Factory implements wk.d_2<SessionHandler> {
  private final ml.a_2<PreferenceUtil> preferenceUtilProvider;

  // Despite its name, this field holds a provider of TimeProvider; calling get() on it yields the
  // TimeProvider itself.
  private final ml.a_2<TimeProvider> timeProvider;

  public SessionHandler_Factory(ml.a_2<PreferenceUtil> preferenceUtilProvider,
      ml.a_2<TimeProvider> timeProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SessionHandler get() {
    return newInstance(preferenceUtilProvider.get(), timeProvider.get());
  }

  public static SessionHandler_Factory create(ml.a_2<PreferenceUtil> preferenceUtilProvider,
      ml.a_2<TimeProvider> timeProvider) {
    return new SessionHandler_Factory(preferenceUtilProvider, timeProvider);
  }

  public static SessionHandler newInstance(PreferenceUtil preferenceUtil, TimeProvider timeProvider) {
    return new SessionHandler(preferenceUtil, timeProvider);
  }
}
