package base

/** The fragment component as base.BaseFragment's screens see it: it injects each such screen. */
interface BaseFragmentInjector {
    fun injectBaseFragment(fragment: BaseFragment)
}
