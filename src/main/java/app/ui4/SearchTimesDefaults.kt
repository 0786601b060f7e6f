package app.ui4

import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import advertising.roundToMinutes
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.defaultEndDateBaseOnStartDate
import com.soldevex.feature.searchparking.data.model.defaultStartDate
import payment.SearchDurationConfig
import payment.toDurationConfig

import org.joda.time.DateTime

object SearchTimesDefaults {

    /**
     * This is computed once, when the object is first initialised. The fallback times are
     * therefore fixed from then on, not recomputed per call.
     */
    private val defaultTimes: SearchTimes.HourlyDaily = run {
        val start = defaultStartDate()
        SearchTimes.HourlyDaily(start, start.defaultEndDateBaseOnStartDate())
    }

    private fun durationConfig(
        featureFlagManager: FeatureFlagSource,
        json: kotlinx.serialization.json.Json,
    ): SearchDurationConfig? {
        return payment.toDurationConfig(
            featureFlagManager.getFlag(FeatureFlagKey(null, "parking_duration_hours")),
            json,
        )
    }

    /**
     * A null duration config falls back to the fixed default times.
     */
    fun searchTimes(featureFlagManager: FeatureFlagSource, json: kotlinx.serialization.json.Json): SearchTimes.HourlyDaily {
        val durationConfig = durationConfig(featureFlagManager, json)
        return if (durationConfig != null) {
            // The start is derived from the current time rounded with a 15-minute step. The end is
            // that start plus the configured park-nearby duration.
            val newStartDate = DateTime().b0().roundToMinutes(15, true, false)
            SearchTimes.HourlyDaily(
                newStartDate,
                newStartDate.U(durationConfig.parkNearbyDefaultDuration),
            )
        } else {
            defaultTimes
        }
    }
}
