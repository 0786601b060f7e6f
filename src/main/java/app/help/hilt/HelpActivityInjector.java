package app.help.hilt;

import com.soldevex.feature.help.ui.activity.HelpActivity;

/**
 * The generated component is cast to this to inject HelpActivity.
 */
public interface HelpActivityInjector {
    void injectHelpActivity(HelpActivity helpActivity);
}
