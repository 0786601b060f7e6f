/*
 * Builds the component of one activity: activity() stores the activity, and build() then makes the
 * component from the app component, the retained component, a new ActivityModule and that
 * activity. activity() must therefore be called before build().
 */
package app.component

import Ab.ActivityModule
import android.app.Activity
import app.di2.ActivityComponentImpl
import app.di2.AppComponent
import app.di2.ActivityRetainedCImpl
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

/**
 * Builds the component of one activity under the given retained component.
 */
class ActivityBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ActivityRetainedCImpl
) : ActivityComponentBuilder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityBuilder {
        // A null activity is rejected here, when it is set.
        this.activity = Preconditions.checkNotNull(activity)
        return this
    }

    override fun build(): ActivityComponent {
        // This fails when activity() was never called, so the !! below never sees null.
        Preconditions.checkBuilderRequirement(activity, Activity::class.java)
        return ActivityComponentImpl(appComponent, retainedComponent, ActivityModule(), activity!!)
    }
}
