/*
 * Builds Hilt's child components from the scope above them: the app component feeds the
 * activity-retained and service builders, the retained component is passed on to the view-model
 * and fragment builders, and the fragment builder also takes an activity component. Each setter
 * rejects a null argument, stores it and returns the builder so calls can be chained. build checks
 * that every required value was set and only then constructs the component, so all setters must
 * run before build.
 */
package app.di2

import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

/**
 * Builders of the child components. Each one collects the instance its component is created for
 * and builds the component the Hilt runtime asks for.
 */
class ActivityRetainedCBuilder(private val appComponent: AppComponent) : ActivityRetainedComponentBuilder {
    /**
     * Stays null until the setter runs; build refuses to proceed while it is still null.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedCBuilder {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
        return this
    }

    override fun build(): ActivityRetainedComponent {
        // Only checked for presence here; the component below is constructed from the app
        // component alone.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
        return ActivityRetainedCImpl(appComponent)
    }
}

class ViewModelCBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ActivityRetainedCImpl
) : ViewModelComponentBuilder {
    /**
     * Both fields start null and must be set before build.
     */
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
        savedStateHandle = Preconditions.checkNotNull(handle)
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
        return this
    }

    /**
     * The Hilt interface is written fully qualified because the unqualified name
     * ViewModelComponent refers to the class in this package that is constructed below.
     */
    override fun build(): dagger.hilt.android.components.ViewModelComponent {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
        // The non-null assertion cannot fail, because the requirement check above has already
        // thrown for a missing handle.
        return ViewModelComponent(appComponent, retainedComponent, savedStateHandle!!)
    }
}

class FragmentCBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ActivityRetainedCImpl,
    private val activityComponent: ActivityComponentImpl
) : FragmentComponentBuilder {
    /**
     * Set only through the setter; build fails while it is null.
     */
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentCBuilder {
        this.fragment = Preconditions.checkNotNull(fragment)
        return this
    }

    override fun build(): FragmentComponent {
        Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
        // As with the view-model builder, the assertion is reached only after the check has
        // confirmed a fragment was set.
        return FragmentInjector(appComponent, retainedComponent, activityComponent, fragment!!)
    }
}

class ServiceCBuilder(private val appComponent: AppComponent) : ServiceComponentBuilder {
    private var service: Service? = null

    override fun service(service: Service): ServiceCBuilder {
        this.service = Preconditions.checkNotNull(service)
        return this
    }

    override fun build(): ServiceComponent {
        Preconditions.checkBuilderRequirement(service, Service::class.java)
        // The check requires a service, but only the app component is handed to the injector.
        return ServiceInjector(appComponent)
    }
}
