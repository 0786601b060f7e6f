/*
 * Gives screens built on app.fragment.BaseFragment Hilt field injection. On attach, the fragment
 * wraps its context, lazily builds a fragment component manager, and injects itself once through
 * the component cast to BaseFragmentInjector. getContext and the layout inflater hand out wrapped
 * contexts, so lookups and views made from them reach the fragment's component. plugins and
 * setupVmErrorWithRetry expose the base's request handlers and view-model observation under other
 * names.
 */
package base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.requests.RequestHandler
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import ui.viewmodel.BaseViewModel

/**
 * Base of the screens that handle their view model's requests through plugins: an app.fragment.BaseFragment that
 * injects itself (the fragment component, as BaseFragmentInjector) on attach, as the other screens' Hilt bases do.
 */
abstract class BaseFragment : app.fragment.BaseFragment(), GeneratedComponentManager<Any> {

    /**
     * Built from the first attached context and kept afterwards. A later attach reuses it rather
     * than rebuilding it.
     */
    private var contextWrapper: ContextWrapper? = null
    private var contextFixDisabled = false
    /**
     * Volatile for the double-checked creation in generatedComponent(). It is written only while
     * holding componentManagerLock.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    /** The screen's request handlers (navigation, activity, support screens): the base's request handlers. */
    val plugins: ArrayList<RequestHandler> get() = lifecycleActions

    /** Connects [viewModel]'s requests, dialogs (its errors, with their retry) and loaders to this screen. */
    fun setupVmErrorWithRetry(viewModel: BaseViewModel) = observeViewModel(viewModel)

    /**
     * Runs its body only once. The context-fix flag is read from the same first context as the
     * wrapper.
     */
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Once the fragment is detached (super context null), null is returned unless the fix is
        // disabled. In that case the wrapper from the earlier attach is still returned.
        if (super.getContext() == null && !contextFixDisabled) return null
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking: racing callers still share one manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun inject() {
        // The flag is set before the injection call, so both onAttach overloads running for one
        // attach inject at most once.
        if (!injected) {
            injected = true
            (generatedComponent() as BaseFragmentInjector).injectBaseFragment(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A second attach to a different activity fails here, because the kept wrapper would still
        // point at the old activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initContextWrapper()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone's context wraps the fragment's component, so views inflated by this fragment
        // resolve it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
