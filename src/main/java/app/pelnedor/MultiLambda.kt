/*
 * Single-argument function whose work is picked by kind at construction: kind 0 reads an element
 * of a List payload at the given index, kind 1 calls b on a MemberScope with a Name payload and
 * the WHEN_GET_SUPER_MEMBERS location, and any other kind calls b on a function enhancement
 * builder with a String signature. The argument and payload are cast unchecked, so a mismatched
 * type throws ClassCastException.
 */
package app.pelnedor

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import jm.D_2
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * kind fixes how payload is cast: a List for 0, a Name for 1, a String for anything else.
 */
internal class MultiLambda(
    private val kind: Int,
    private val payload: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> itemAt(it, payload)
        1 -> superMembers(it, payload)
        else -> declareFunction(it, payload)
    }

    /**
     * The element is read but not returned, so invoke yields null for kind 0; an index outside the
     * list's bounds throws.
     */
    private fun itemAt(index: Any?, payload: Any?): Nothing? {
        (payload as List<*>)[(index as Number).toInt()]
        return null
    }

    private fun superMembers(it: Any?, payload: Any?): Any? {
        val scope = it as MemberScope
        return scope.b(payload as Name, kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation.WHEN_GET_SUPER_MEMBERS)
    }

    private fun declareFunction(it: Any?, payload: Any?): Unit {
        val signature = payload as String
        val builder = it as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
        // The qualifier array always holds exactly one entry, D_2.b.
        builder.b(signature, arrayOf<JavaTypeQualifiers>(D_2.b))
        return Unit
    }
}
