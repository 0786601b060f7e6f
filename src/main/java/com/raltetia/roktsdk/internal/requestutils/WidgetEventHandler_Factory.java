/*
 * Supplies WidgetEventHandler instances from a session id string and an EventRequestHandler. get
 * asks the id provider first, then the event handler provider, and passes both to newInstance,
 * which calls the constructor.
 */
package com.raltetia.roktsdk.internal.requestutils;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class WidgetEventHandler_Factory implements dagger.internal.Factory<WidgetEventHandler> {
  // The factory passes the id on as given; an empty or null string is not checked here.
  private final javax.inject.Provider<String> sessionIdProvider;

  private final javax.inject.Provider<EventRequestHandler> eventRequestHandlerProvider;

  public WidgetEventHandler_Factory(javax.inject.Provider<String> sessionIdProvider,
      javax.inject.Provider<EventRequestHandler> eventRequestHandlerProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.eventRequestHandlerProvider = eventRequestHandlerProvider;
  }

  // Asking the event handler provider may build a full EventRequestHandler, with its own
  // diagnostics and session dependencies, on every call.
  @Override
  public WidgetEventHandler get() {
    return newInstance(sessionIdProvider.get(), eventRequestHandlerProvider.get());
  }

  public static WidgetEventHandler_Factory create(javax.inject.Provider<String> sessionIdProvider,
      javax.inject.Provider<EventRequestHandler> eventRequestHandlerProvider) {
    return new WidgetEventHandler_Factory(sessionIdProvider, eventRequestHandlerProvider);
  }

  public static WidgetEventHandler newInstance(String sessionId,
      EventRequestHandler eventRequestHandler) {
    return new WidgetEventHandler(sessionId, eventRequestHandler);
  }
}
