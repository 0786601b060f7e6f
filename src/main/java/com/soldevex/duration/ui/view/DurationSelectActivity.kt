/*
 * Shows the duration selection screen as Compose content inside AppTheme, handing the screen this
 * activity. An injected DialogHandler is bound to the activity lifecycle before the content is
 * set.
 */
package com.soldevex.duration.ui.view

import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import dialog.DialogHandler
import initializers.ActivityStateInitializer
import initializers.ActivityValueInitializer
import javax.inject.Inject
import theme.AppTheme

class DurationSelectActivity : BaseActivity() {

    /**
     * Reading this lateinit field before it has been assigned throws
     * UninitializedPropertyAccessException, so it is only used after super.onCreate.
     */
    @Inject lateinit var dialogHandler: DialogHandler

    private val contentLazy = lazy(ActivityValueInitializer(this, 2))
    private val helperLazy = lazy(ActivityStateInitializer(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog handler follows this activity's lifecycle
        dialogHandler.lifecycle = lifecycle
        lifecycle.addObserver(dialogHandler)
        setContent {
            AppTheme {
                // The screen receives the activity instance itself rather than individual values.
                DurationSelectScreen(activity = this@DurationSelectActivity)
            }
        }
    }
}
