package ri

/**
 * The app-wide container that the activity component hands every activity (BaseActivity
 * .appContainer). The activities only hold it; it carries no members of its own yet.
 */
interface AppContainer

/** Built once per activity component, with no arguments. */
class AppContainerImpl : AppContainer
