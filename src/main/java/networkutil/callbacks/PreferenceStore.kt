package networkutil.callbacks

interface PreferenceStore {
    fun clear()
    fun setLaunchCount(count: Int)
    fun setCountryCode(code: String?)
    fun areNotificationsEnabled(): Boolean
    fun getLaunchCount(): Int
    fun getCountryCode(): String?
    fun setLastShownTimes(times: LinkedHashMap<String, Long>)
    fun getSeenIds(): HashSet<String>
    fun getDismissedIds(): HashSet<String>
    fun hasLaunched(): Boolean
    fun reset()
    fun getLastShownTimes(): Map<String, Long>
    /**
     * Time setters require LinkedHashMap but getters return read-only Map, so wrap a read value in
     * LinkedHashMap(...) to write it back.
     */
    fun setDismissedTimes(times: LinkedHashMap<String, Long>)
    fun getDismissedTimes(): Map<String, Long>
    fun markLaunched()
    fun getCountFor(id: Int): Int
    fun setNotificationsEnabled(enabled: Boolean)
    fun getLastVersionCode(): Int
    fun setLocationEnabled(enabled: Boolean)
    fun getLanguageCode(): String?
    fun isLocationEnabled(): Boolean
    fun wasPromptShown(): Boolean
    /**
     * Each Int key maps to a String paired with a Boolean flag.
     */
    fun getEntries(): Map<Int, Pair<String, Boolean>>
    fun setSeenIds(ids: HashSet<String>)
    fun getPendingIds(): HashSet<String>
    fun setLastVersionCode(versionCode: Int)
    fun setDismissedIds(ids: HashSet<String>)
    fun setPromptCount(count: Int)
    fun wasPromptDismissed(): Boolean
    fun markPromptShown()
    fun hasSeenTutorial(): Boolean
    fun hasRated(): Boolean
    fun markPromptDismissed()
    fun shouldShowWelcome(): Boolean
    fun setLanguageCode(code: String?)
    fun markTutorialSeen()
    fun setEntries(entries: LinkedHashMap<Int, Pair<String, Boolean>>)
    fun isOnboardingComplete(): Boolean
    fun markRated()
    /**
     * Takes a LinkedHashSet while getPendingIds returns HashSet, so a read value must be copied
     * first.
     */
    fun setPendingIds(ids: LinkedHashSet<String>)
}
