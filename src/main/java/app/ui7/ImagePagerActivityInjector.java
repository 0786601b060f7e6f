/*
 * Injection hook for ImagePagerActivity, one of the activity injectors AppComponentBase
 * implements.
 */
package app.ui7;

import com.soldevex.common.ui.activity.ImagePagerActivity;

public interface ImagePagerActivityInjector {
    void injectImagePagerActivity(final ImagePagerActivity imagePagerActivity);
}
