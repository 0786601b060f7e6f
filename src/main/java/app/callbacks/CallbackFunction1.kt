/*
 * Sends one argument to one of six behaviours chosen by kind, and each behaviour casts the
 * argument and the captured target to the types it needs. Kinds 0 and 1 store or collect a node,
 * kind 3 resumes a continuation with a string, and kind 4 cancels a pending request. Any other
 * kind reports whether a member's owner is the target itself. Kind 2 builds a request that carries
 * the cookie string and sends it through the target's channel, using a unary method descriptor
 * that is built once and then shared through a static field.
 */
package app.callbacks

import com.google.android.libraries.places.internal.Jh_2
import com.google.android.libraries.places.internal.K6
import com.google.android.libraries.places.internal.O8_2
import com.google.android.libraries.places.internal.P8_2
import com.google.android.libraries.places.internal.Q8_2
import com.google.android.libraries.places.internal.kg_2
import com.google.android.libraries.places.internal.l9_2
import com.google.android.libraries.places.internal.lg_2
import com.google.android.libraries.places.internal.ng_2
import com.google.android.libraries.places.internal.pg_2
import com.google.android.libraries.places.internal.xa_2
import com.google.android.libraries.places.internal.za_2
import continuations.ResumableContinuation
import modules.ModuleMember
import modules.ModuleOwner
import nodes.ModifierNode
import preconditions.Checks
import requests.PendingRequest
import stripeapi.RequestOptions
import types.TypeCollector
import types.TypeNode

/** Single-argument callback whose behaviour is chosen by [kind], using the captured [target]. */
class CallbackFunction1(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0, 1, 3 and 4 return Unit. Kind 2 returns what the send call gives back. The default
     * returns a Boolean from a reference comparison, so an owner that is equal but a distinct
     * instance gives false.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val node = p1 as ModifierNode
            val holder = (target as ScreenStateHolder).currentLayoutResult()
            // If no layout result exists yet, the node is dropped instead of stored.
            if (holder != null) holder.coordinates = node
            Unit
        }
        1 -> {
            val node = p1 as TypeNode
            (target as TypeCollector).add(node)
            Unit
        }
        2 -> {
            val publicClient = target as Jh_2
            val cookie = p1 as String
            val apiClient: K6 = publicClient.a
            val routeOptions = l9_2.h.a(pg_2.b, ng_2.FUTURE)
            // This check runs before any request is built, so a null channel fails without
            // building anything.
            Checks.notNull(apiClient, "channel")
            val request = O8_2.w()
            request.r()
            (request.d as O8_2).z(cookie)
            val req = request.o() as O8_2
            // Lazily creates the shared GetSession method descriptor.
            var callable = Q8_2.a
            // The read outside the lock avoids locking once the descriptor exists. The second read
            // inside the lock stops two threads that both saw null from each building and
            // publishing a descriptor of its own.
            if (callable == null) {
                synchronized(Q8_2::class.java) {
                    callable = Q8_2.a
                    if (callable == null) {
                        val builder = za_2.b()
                        builder.c = xa_2.UNARY
                        builder.d = za_2.a("google.internal.maps.mapsmobilesdks.v1.MapsMobileSDKsService", "GetSession")
                        builder.e = true
                        val reqDefault = O8_2.y()
                        val ra = lg_2.a
                        builder.a = kg_2(reqDefault)
                        val respDefault = P8_2.y()
                        builder.b = kg_2(respDefault)
                        val desc = builder.a()
                        Q8_2.a = desc
                        callable = desc
                    }
                }
            }
            pg_2.a(apiClient.f(callable, routeOptions), req)
        }
        3 -> {
            val jwt = p1 as String
            RequestOptions.Companion
            (target as ResumableContinuation).resumeWith(jwt)
            Unit
        }
        4 -> {
            // The argument is only cast. Null is accepted, any other non-Throwable throws, and the
            // request is cancelled whatever the cause is.
            p1 as Throwable?
            (target as PendingRequest).cancel()
            Unit
        }
        else -> {
            (p1 as ModuleMember).owner() === target as ModuleOwner
        }
    }
}
