/*
 * The injection entry point for the search activity, reached through the activity's generated
 * component.
 */
package app.dispatch;

import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity;

public interface ActivityInjector {
    void injectSearchActivity(SearchDriveUpActivity target);
}
