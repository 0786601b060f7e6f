/*
 * Hook implemented by the home activity's generated component, called once per activity by
 * ContextAvailableDispatcher.
 */
package app.home.listeners;

import com.soldevex.home.ui.view.HomeActivity;

public interface HomeReadyListener {
  void onHomeReady(HomeActivity activity);
}
