package networkutil.callbacks

/**
 * The app's stored settings and flags (app.prefs.PreferenceStore keeps them in SharedPreferences).
 */
interface PreferenceStore {
    val isEnabled: Boolean

    /** Whether the driver's vehicle is electric: the EV mode setting, [isEnabled]. */
    fun isElectricVehicle(): Boolean = isEnabled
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
    /** Ids of the users who have already been shown the car setup's ready dialog. */
    var readyDialogUserIds: Set<String>
    fun getQuaveMexInterstitialSeen(): HashSet<String>
    fun setQuaveMexInterstitialSeen(value: HashSet<String>)
    /** Whether the user lets the app send notifications (on until sign-out turns it off). */
    var isNotificationsEnabled: Boolean

    /** Whether the customer-service education intros were shown already. */
    fun hasSeenIntros(): Boolean

    /** Records that the education intros were shown. */
    fun setSeenIntros()

    /** True while consent answers are stored but not yet sent (the pending map is not empty). */
    fun isDirty(): Boolean = getPending().isNotEmpty()

    /** The ids (as strings) that have seen the car-complete interstitial. */
    fun getSeenIds(): HashSet<String> = getQuaveMexInterstitialSeen()

    fun setSeenIds(ids: HashSet<String>) = setQuaveMexInterstitialSeen(ids)

    /** The ids (as strings) of the users already prompted with the car setup interstitial. */
    fun quaveMexPromptedUserIds(): HashSet<String> = getQuaveMexInterstitialSeen()

    /**
     * Location permission was already asked for once (isVisible), so the system may no longer show
     * its own prompt: the app's settings page is where it can still be granted.
     */
    fun shouldOpenSettings(): Boolean = isVisible
}
