package app.location2;

/**
 * Injects the location provider receiver, which casts the application's component to this type.
 */
public interface UserSession {
    void inject(ProviderChangeReceiver receiver);
}
