package settings

/**
 * The app settings the support helper (com.soldevex.data.manager.Zendesk) is built with. The tree
 * reads no member of it.
 */
interface AppSettings
