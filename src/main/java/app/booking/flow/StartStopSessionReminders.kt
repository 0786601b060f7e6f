package app.booking.flow

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.JobIntentService
import androidx.core.content.ContextCompat
import app.booking3.localMaxBookingDate
import com.soldevex.data.manager.receivers.LowBatteryService
import com.soldevex.data.manager.receivers.NearingMaxStayReceiver
import com.soldevex.data.manager.service.ActiveBookingService
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * What runs beside a pay-as-you-park session while the booking cache holds it as the active one: the
 * ongoing notification (ActiveBookingService), the nearing-max-stay alarm (NearingMaxStayReceiver) some
 * minutes before the place's maximum stay, and the low-battery reminder (LowBatteryService) while the phone's
 * battery runs low. All of it is dropped once no session is active.
 */
class StartStopSessionReminders(private val context: Context) {

    private var followedId: Int? = null
    private var batteryReceiver: BroadcastReceiver? = null

    private val alarmManager get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private val maxStayAlarm: PendingIntent
        get() = PendingIntent.getBroadcast(
            context, 0,
            Intent(NEARING_MAX_STAY).setComponent(ComponentName(context, NearingMaxStayReceiver::class.java)),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** Called with the active session of each booking-cache update (null when there is none). */
    @Synchronized
    fun follow(session: Booking?) {
        if (session?.id == followedId) return
        stop()
        session ?: return
        followedId = session.id
        ContextCompat.startForegroundService(context, ActiveBookingService.createStartStopIntent(context, session.id))
        session.localMaxBookingDate()?.let {
            alarmManager.set(AlarmManager.RTC_WAKEUP, it.millis - MAX_STAY_WARNING_MS, maxStayAlarm)
        }
        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                JobIntentService.enqueueWork(context, ComponentName(context, LowBatteryService::class.java), LOW_BATTERY_JOB_ID, intent)
            }
        }.also {
            ContextCompat.registerReceiver(context, it, IntentFilter(Intent.ACTION_BATTERY_LOW), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    private fun stop() {
        followedId ?: return
        followedId = null
        alarmManager.cancel(maxStayAlarm)
        batteryReceiver?.let { context.unregisterReceiver(it) }
        batteryReceiver = null
    }

    companion object {
        const val NEARING_MAX_STAY = "com.soldevex.jp.action.NEARING_MAX_STAY"
        /** The warning comes this long before the maximum stay is reached. */
        const val MAX_STAY_WARNING_MS = 15 * 60_000L
        /** The job id of the low-battery work (the nearing-max-stay work has 1001). */
        const val LOW_BATTERY_JOB_ID = 1002
    }
}
