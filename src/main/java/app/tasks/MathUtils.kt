/*
 * Groups stateless static helpers for strings, hashing and metrics with an object that implements
 * five callback interfaces through one-line methods. The static helpers append to or combine their
 * inputs. The instance methods create an empty insertion-ordered map, log a geofence warning,
 * register a session, return a double unchanged, and return a fixed value from a task
 * continuation.
 */
package app.tasks

import advertising.logWarning
import app.components.ComponentCreator
import app.components.ComponentLookup
import app.factories.MapSupplier
import app.flags.FlagSource
import app.graphics.ColorValue
import app.perf.MetricBuilder
import app.perflog.MetricLogger
import app.projection.ProjectionListener
import app.wallet.FailureListener
import app.wallet.VisibilityListener
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.util.l_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.util.LinkedHashMap

class MathUtils : FailureListener, MapSupplier, VisibilityListener, ComponentCreator,
                                             ProjectionListener {

    companion object {

        @JvmStatic
        fun hashCombine(number: Int,other: Int, number2: Int): Int {
            // Int.hashCode is the value itself, so number 2, other 3 and number2 31 give (3 + 2) *
            // 31 = 155. Overflow wraps silently.
            return (other + number.hashCode()) * number2
        }

        @JvmStatic
        fun concatStrings(first: String, second: String): String {
            return first + second
        }

        @JvmStatic
        fun appendBoth(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            // The caller's builder is changed and keeps both appended strings after the call.
            return builder.toString()
        }

        @JvmStatic
        fun appendDuration(duration: Long, suffix: String, builder: StringBuilder) {
            builder.append(ColorValue.format(duration) as Any?).append(suffix)
        }

        @JvmStatic
        fun completeTrace(timer: l_2, first: MetricBuilder, second: MetricBuilder) {
            // The response time is set on the first builder, but only the second builder is
            // logged.
            first.setResponseTime(timer.a())
            MetricLogger.log(second)
        }

        @JvmStatic
        fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String) {
            builder.append(type.name).append(suffix)
        }

        @JvmStatic
        fun getCheckedBoolean(source: FlagSource.Reader, index: Int, description: String): Boolean {
            return source.getBoolean(index)
        }
    }

    override fun createEmptyMap(): Any {
        // LinkedHashMap keeps insertion order for callers that iterate over it.
        return LinkedHashMap<Any, Any>()
    }

    override fun onFailure(exception: Exception) {
        logWarning("Geofencing", "failed to remove geofences")
    }

    override fun registerSession(request: ComponentLookup): Any {
        return FirebaseSessionsRegistrar.c(request)
    }

    override fun identity(d: Double): Double {
        return d
    }

    override fun then(task: Task<*>): Any {
        return 403
    }
}
