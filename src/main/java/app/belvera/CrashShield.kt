package app.belvera

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.ExceptionAnalyzer
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    @JvmField
    var enabled = false

    /**
     * Weak keys let a shielded object be garbage collected; lookups use the object's equals and
     * hashCode.
     */
    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /**
     * Shield the object
     *
     * @param throwable
     */
    @JvmStatic
    fun shield(targetClass: Any, throwable: Throwable?) {
        // While disabled, no object is added and no crash is recorded.
        if (enabled) {
            // mark object as shielded
            shieldedObjects.add(targetClass)
            // record the crash that caused the object to be shielded
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                ExceptionAnalyzer.execute(throwable)
                InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
            }
        }
    }

    @JvmStatic
    fun isShielded(targetClass: Any) = shieldedObjects.contains(targetClass)
}
