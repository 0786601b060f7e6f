/*
 * Sends one argument to one of four behaviours chosen by kind, and casts both the argument and the
 * captured owner to the types that branch expects, so a mismatched pair throws ClassCastException.
 * Kind 0 applies a matrix to an attached node through its root, kind 1 resolves a class id from a
 * slot, and kind 2 runs a visitor over a descriptor node. Any other kind looks up methods by
 * identifier and defers to a parent scope when there is one.
 */
package app.callbacks

import deserialization.DeserializerScope
import deserialization.ResolverUtils
import descriptors.DescriptorNode
import graphics.TransformMatrix
import javadescriptors.MethodDescriptor
import lazyscopes.LazyMemberScope
import modules.ModuleLookup
import naming.Identifier
import nodes.ModifierNode
import nodes.NodeUtils
import storage.Storage
import visitors.DescriptorVisitor

/** Single-argument callback whose behaviour is chosen by [kind], using the captured [owner]. */
class ActionFunction1(
    val kind: Int,
    val owner: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0, 1 and 2 have their own branches; every other value, including negatives, goes to
     * the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val caller = (p1 as TransformMatrix).values
            val target = owner as ModifierNode
            // A detached target is skipped, and the branch returns Unit either way.
            if (target.isAttached()) NodeUtils.rootOf(target).transformFrom(target, caller)
            Unit
        }
        1 -> {
            // toInt truncates a fractional Number, so 2.7 becomes slot 2.
            val slot = (p1 as Number).toInt()
            val state = owner as DeserializerScope
            val oldTokens = state.context
            val newTokens = ResolverUtils.classIdOf(oldTokens.resolver, slot)
            // Local classes are resolved directly, others through the module.
            if (newTokens.isLocal) {
                oldTokens.components.resolveClass(newTokens)
            } else {
                ModuleLookup.findClass(oldTokens.components.module, newTokens)
            }
        }
        2 -> {
            (p1 as DescriptorVisitor).visit(owner as DescriptorNode)
            null
        }
        else -> {
            val type = p1 as Identifier
            val module = owner as LazyMemberScope
            val der = module.parent
            // When a parent exists, the parent's memoized lookup gives the result and this scope's
            // own index is never read.
            if (der != null) {
                (der.functions as Storage.Memoized).invoke(type) as Collection<*>
            } else {
                val pending = ArrayList<MethodDescriptor>()
                for (option in module.declarationIndex.invoke().findMethods(type)) {
                    val entry = module.resolveMethod(option)
                    // Only visible methods are kept, and addExtra gets this filtered list together
                    // with the name before the list is returned.
                    if (module.isVisible(entry)) {
                        module.context.components.cache.javaClass
                        pending.add(entry)
                    }
                }
                module.addExtra(pending, type)
                pending
            }
        }
    }
}
