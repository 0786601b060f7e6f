/*
 * Builds the default hourly/daily search window. searchTimes reads the "parking_duration_hours"
 * flag through findDurationConfig. When that yields a config, the start is the current time with
 * millis zeroed, rounded to 15 minutes by roundToMinutes, and the end is that start plus
 * parkNearbyDefaultDuration hours. Otherwise it uses defaultSearchTimes, which recomputes
 * defaultStartDate and its derived end on every access.
 */
package app.ui4

import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import advertising.roundToMinutes
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.defaultEndDateBaseOnStartDate
import com.soldevex.feature.searchparking.data.model.defaultStartDate
import payment.DefaultSearchDurationConfig
import payment.toDurationConfig

import org.joda.time.DateTime

object SearchTimesDefaults {

    /**
     * This is computed on each access. The fallback times are
     * therefore recomputed per call from the current time.
     */
    val defaultSearchTimes: SearchTimes.HourlyDaily get() = run {
        val start = defaultStartDate()
        SearchTimes.HourlyDaily(start, defaultEndDateBaseOnStartDate(start))
    }

    fun findDurationConfig(
        featureFlagManager: FeatureFlagSource,
        json: kotlinx.serialization.json.Json,
    ): DefaultSearchDurationConfig? {
        return payment.toDurationConfig(
            featureFlagManager.getFlag(FeatureFlagKey(null, "parking_duration_hours")),
            json,
        )
    }

    /**
     * A null duration config falls back to the current default times.
     */
    fun searchTimes(featureFlagManager: FeatureFlagSource, json: kotlinx.serialization.json.Json): SearchTimes.HourlyDaily {
        val durationConfig = findDurationConfig(featureFlagManager, json)
        return if (durationConfig != null) {
            // For example, with parkNearbyDefaultDuration 2, a rounded start of 10:15 gives an end
            // of 12:15.
            val newStartDate = DateTime().withMillisOfSecond(0).roundToMinutes(15, true, false)
            SearchTimes.HourlyDaily(
                newStartDate,
                newStartDate.plusHours(durationConfig.parkNearbyDefaultDuration),
            )
        } else {
            defaultSearchTimes
        }
    }
}
