package networkutil.callbacks

/**
 * The app's stored settings and flags (app.prefs.PreferenceStore keeps them in SharedPreferences).
 */
interface PreferenceStore {
    val isEnabled: Boolean
    fun setEnabled(enabled: Boolean)
    val hasConsent: Boolean
    fun reset()
    val instaParkModalDismissCount: Int
    fun setInstaParkModalDismissCount(count: Int)
    val userId: String?
    fun setUserId(id: String?)
    val token: String?
    fun setToken(token: String?)
    val isPending: Boolean
    fun flush()
    val isSyncing: Boolean
    fun markShown()
    fun countOf(listingId: Int): Int
    fun setAttempts(listingId: Int)
    val isMigrated: Boolean
    fun migrate()
    val version: Int
    fun setVersion(version: Int)
    val isReady: Boolean
    fun save()
    val isFirstLaunch: Boolean
    fun clear()
    fun getEntryTimes(): Map<String, Long>
    fun setEntryTimes(map: LinkedHashMap<String, Long>)
    fun getExitTimes(): Map<String, Long>
    fun setExitTimes(map: LinkedHashMap<String, Long>)
    val isVisible: Boolean
    fun refresh()
    fun getPending(): Map<Int, Pair<String, Boolean>>
    fun setPending(map: LinkedHashMap<Int, Pair<String, Boolean>>)
    val isOptedIn: Boolean
    fun optIn(seen: Boolean)
    fun getBookingsInsuranceModalSeen(): HashSet<String>
    fun setBookingsInsuranceModalSeen(value: LinkedHashSet<String>)
    fun getFirstCarComplete(): HashSet<String>
    fun setFirstCarComplete(value: HashSet<String>)
    fun getQuaveMexInterstitialSeen(): HashSet<String>
    fun setQuaveMexInterstitialSeen(value: HashSet<String>)

    /** The consent-wall intro flag (isOptedIn / optIn), set when the wall is created. */
    var isNotificationsEnabled: Boolean
        get() = isOptedIn
        set(value) = optIn(value)

    /** True while consent answers are stored but not yet sent (the pending map is not empty). */
    fun isDirty(): Boolean = getPending().isNotEmpty()

    /** The ids (as strings) that have seen the car-complete interstitial. */
    fun getSeenIds(): HashSet<String> = getQuaveMexInterstitialSeen()

    fun setSeenIds(ids: HashSet<String>) = setQuaveMexInterstitialSeen(ids)
}
