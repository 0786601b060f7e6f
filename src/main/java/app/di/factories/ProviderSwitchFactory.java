/*
 * Serves two bindings from one class, chosen by the index given at construction. Both bindings
 * read the single stored provider but cast its result to a different type.
 */
package app.di.factories;

import app.data.layout.LayoutDataSource;
import app.settings.SettingsRepository;
import app.settings.SettingsRestClient;

public final class ProviderSwitchFactory implements dagger.internal.Factory {
  // 0: ActivityHolder (LayoutDataSource); otherwise: SettingsRepository (SettingsRestClient).
  public final int target;
  public final dagger.internal.Provider provider;

  public ProviderSwitchFactory(dagger.internal.Provider encryptedPreferences, int targetIndex) {
    this.target = targetIndex;
    this.provider = encryptedPreferences;
  }

  @Override
  public final Object get() {
    // Only 0 selects ActivityHolder. Any other index, including a negative one, builds a
    // SettingsRepository, so the provider must then return a SettingsRestClient.
    switch (target) {
      case 0: {
        LayoutDataSource context = (LayoutDataSource) provider.get();
        return (Object) new ActivityHolder(context);
      }
      default: {
        SettingsRestClient client = (SettingsRestClient) provider.get();
        return (Object) new SettingsRepository(client);
      }
    }
  }
}
