package app.searchparking.ui3

import javax.inject.Qualifier

/** Qualifies the default search times of a search near the user (the nearby duration). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultNearbySearchTime
