/*
 * Groups static helpers around an instance-level value supplier. The companion offers a permission
 * check that also consults the permission's app-op, index and range guards that throw with
 * formatted messages, and a recursive inline-class test over types and their aliases. It also
 * starts a coroutine block directly, completing its continuation on the spot, and keeps a small
 * shared counter that advanceState moves forward. An instance implements ValueProvider.get and
 * reads one of two measurement suppliers chosen by kind.
 */
package app.measurement

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import app.aliases.TypeAliases
import app.builtins.ReservedNames
import app.compat.AppOpsHelper
import app.descriptors.ClassDeclaration
import app.descriptors.TypeAlias
import app.flow.FlowEmitter
import app.intrinsics.SuspendCalls
import app.intrinsics.SuspendMarker
import app.jobs.CompletableResult
import app.jobs.CoroutineLauncher
import app.jobs.FailedState
import app.naming.DescriptorNames
import app.providers.ValueProvider
import app.strings.Concat
import app.text.Formats
import app.types.TypeRef
import app.valueclasses.ClassifierChecks
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s4_2
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Static helpers for app-op permission checks, index checks and undispatched starts.
 * An instance supplies a measurement flag value selected by [kind].
 */
open class MeasurementUtils(@JvmField val kind: Int) : ValueProvider {

    companion object {
        @JvmField
        var instance: MeasurementUtils? = null

        /**
         * state starts at 1 and is changed only by advanceState, which also stores its
         * intermediate value in lastState.
         */
        @JvmField
        var state = 1
        @JvmField
        var lastState = 0

        const val FLAG_DEFAULT = 0
        const val FLAG_NONE = 0


        @JvmStatic
        fun newCompletedFuture(): CompletableResult<Any?> {
            // The result is completed with null before it is returned.
            val result = CompletableResult<Any?>(true);
            result.complete(null);
            return result;
        }

        @JvmStatic
        fun advanceState() {
            var hash_calculator = state;
            // The next line computes (a or b)*2 - (a xor b), which equals a + b, so state2 is hash
            // + hash2; from state 1, hash is 62, hash2 is -30 and state2 is 32.
            val hash = (hash_calculator or 31) shl 1;
            val hash2 = -(hash_calculator xor 31);
            val state2 = ((hash or hash2) shl 1) - (hash2 xor hash);
            // Because (a and 37) + (a or 37) equals a + 37, state becomes (lastState + 37) mod
            // 128; from lastState 32 it is 69. The sums stay non-negative, so state remains within
            // 0..127.
            lastState = state2 % 128;
            state = ((lastState and 37) + (lastState or 37)) % 128;
        }

        /**
         * Checks the [permission] and, if it has an app-op, whether that op is allowed for this app.
         * Returns 0 when granted, -1 when the permission is denied and -2 when the app-op is denied.
         */
        @JvmStatic
        fun checkAppOpPermission(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName = context.packageName

            // An ordinary permission denial returns PERMISSION_DENIED (-1) before any app-op
            // lookup.
            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return PackageManager.PERMISSION_DENIED
            }

            // Translate the permission to its app-op; a permission without one counts as granted
            return AppOpsManager.permissionToOp(permission)?.let {
                // Without a package name, the first package sharing this uid is used; a uid with
                // no packages yields -1.
                if (packageName == null) {
                    val names = context.packageManager.getPackagesForUid(uid) ?: return -1
                    if (names.isEmpty()) return -1
                    packageName = names[0]
                }

                // For this app's own package check the op directly, otherwise note it as a proxy op
                var mode = if (Process.myUid() == uid && context.packageName == packageName) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val appOpsManager = context.getSystemService(android.app.AppOpsManager::class.java)
                        val callingUid = Binder.getCallingUid()
                        // First the calling uid with the given package
                        var result = appOpsManager?.checkOpNoThrow(it, callingUid, packageName!!) ?: 1
                        // Both checks must return MODE_ALLOWED; the second runs only when the
                        // first did, so the first non-zero mode decides the result.
                        if (result == 0) {
                            // Then this app's uid with its op package name
                            val opPackageName = AppOpsHelper.opPackageName(context)
                            result = if (appOpsManager == null) {
                                1
                            } else {
                                appOpsManager.checkOpNoThrow(
                                    it,
                                    uid,
                                    opPackageName
                                )
                            }
                        }
                        result
                    } else {
                        // Below API 29 the op is noted as a proxy op for the package rather than
                        // only checked; a missing AppOpsManager throws through !!.
                        context.getSystemService(android.app.AppOpsManager::class.java)!!
                            .noteProxyOpNoThrow(it, packageName!!)
                    }
                } else {
                    context.getSystemService(android.app.AppOpsManager::class.java)!!
                        .noteProxyOpNoThrow(it, packageName!!)
                }

                // Only MODE_ALLOWED maps to granted; ignored, errored, default or any other mode
                // returns -2.
                when (mode) {
                    android.app.AppOpsManager.MODE_ALLOWED -> PackageManager.PERMISSION_GRANTED
                    else -> -2
                }
            } ?: PackageManager.PERMISSION_GRANTED
        }


        /**
         * True when the classifier of [type] passes the inline class checks, or when [type]
         * is a type alias whose expanded type does.
         */
        @JvmStatic
        fun isUnsafeType(type: TypeRef): Boolean {
            // The classifier is tested first. An alias that fails those checks is then expanded
            // and tested again, so chains of aliases recurse until a type without an alias
            // classifier ends the recursion.
            val classifier = type.typeConstructor().declaredClassifier()
            if (classifier != null) {
                // The cast to ClassDeclaration is reached only after both checks pass, because &&
                // short-circuits.
                if (ClassifierChecks.isCandidate(classifier) && ClassifierChecks.isInlineClass(classifier) &&
                    DescriptorNames.fqName(classifier as ClassDeclaration) != ReservedNames.EXEMPT
                ) {
                    return true
                }
                if (ClassifierChecks.isMangledType(type)) {
                    return true
                }
            }
            val alias = type.typeConstructor().declaredClassifier() as? TypeAlias
            // A type with no declared classifier, or whose classifier is not an alias, returns
            // false here.
            return alias != null && isUnsafeType(TypeAliases.expandedType(alias))
        }

        @JvmStatic
        fun runUndispatched(completion: FlowEmitter, propagateCancellation: Boolean, receiver: FlowEmitter, block: Function2<FlowEmitter?, FlowEmitter, Any?>?): Any? {
            // The block runs on the caller's thread with completion as its continuation; an
            // ordinary throw becomes a FailedState result instead of propagating.
            val result: Any? = try {
                if (block != null) block.invoke(receiver, completion) else SuspendCalls.invokeWrapped(block, receiver, completion)
            } catch (exception: DispatchException) {
                // A DispatchException fails completion with its wrapped cause and rethrows that
                // cause, skipping the completion path below.
                val cause: Throwable = exception.a
                completion.completeWith(FailedState(false, cause))
                throw cause
            } catch (thrown: Throwable) {
                FailedState(false, thrown)
            }
            if (result !== SuspendMarker.COROUTINE_SUSPENDED) {
                // If tryComplete returns PENDING, completion cannot finish yet, so the call
                // reports suspension just as a suspended block would.
                val outcome = completion.tryComplete(result)
                if (outcome !== CoroutineLauncher.PENDING) {
                    completion.afterCompletion()
                    if (outcome is FailedState) {
                        if (!propagateCancellation) {
                            val cause = outcome.cause
                            // A timeout of this very coroutine returns the block's own result
                            if (cause is TimeoutCancellationException && cause.a === completion) {
                                if (result is FailedState) {
                                    throw result.cause
                                }
                                return result
                            }
                        }
                        throw outcome.cause
                    }
                    // A successful outcome is unwrapped to the block's value.
                    return CoroutineLauncher.unwrap(outcome)
                }
            }
            return SuspendMarker.COROUTINE_SUSPENDED
        }


        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Valid indexes are 0 until size, so a size of 0 rejects every index; for index 5 and
            // size 3, the last branch builds the message.
            if (index < 0 || index >= size) {
                val message: String
                if (index < 0) {
                    message = Formats.format("%s (%s) must not be negative", "index", index)
                } else if (size < 0) {
                    message = Concat.of(size, "negative size: ")
                    throw IllegalArgumentException(message)
                } else {
                    message = Formats.format("%s (%s) must be less than size (%s)", "index", index, size)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Requires 0 <= fromIndex <= toIndex <= size. The message blames the start index if it
            // lies outside 0..size, otherwise the end index if that does, otherwise the order. For
            // example, from 2, to 1, size 5 reports the order, and from 0, to 6, size 5 reports
            // the end index.
            if (fromIndex < 0 || fromIndex > toIndex || toIndex > size) {
                val message: String = if (fromIndex < 0 || fromIndex > size) {
                    outOfBoundsMessage(fromIndex, "start index", size)
                } else if (toIndex < 0 || toIndex > size) {
                    outOfBoundsMessage(toIndex, "end index", size)
                } else {
                    Formats.format("end index (%s) must not be less than start index (%s)", toIndex, fromIndex)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun outOfBoundsMessage(index: Int, desc: String, size: Int): String {
            // A non-negative index with a non-negative size is taken to be too large; a negative
            // size throws instead of returning a message.
            return if (index < 0) {
                Formats.format("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException(Concat.of(size, "negative size: "))
            } else {
                Formats.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

    }

    override fun get(): Any? {
        // kind 3 reads through s4_2 and any other kind through E4_2; each cast throws
        // ClassCastException if the stored object has another type.
        return when (kind) {
            3 -> (s4_2.d.get() as r4_2).a()
            else -> (E4_2.d.get() as D4_2).zzc()
        }
    }

}
