/*
 * Provides a member scope for one class descriptor whose functions come from the overridden h(),
 * which returns a one-element list holding a function named clone. That function is created with
 * the scope's class descriptor as its container and with the DECLARATION kind. It is then set up
 * in place through S0 with Modality.OPEN, empty lists in three argument slots and values taken
 * from the same class descriptor.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name

internal class CloneFunctionScope(
    storageManager: kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager,
    private val classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor
) : GivenFunctionsMemberScope(storageManager, classDescriptor) {

    companion object {
        /**
         * Built once in the companion, so every list h() returns names its function with this same
         * Name instance.
         */
        val cloneName: Name = Name.s("clone")
    }

    // Declares an open, parameterless clone() member returning the built-in Any type
    override fun h(): List<FunctionDescriptor> =
        listOf(
            SimpleFunctionDescriptorImpl.Q0(
                classDescriptor,
                cloneName,
                kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind.DECLARATION,
                SourceElement.a
            ).apply {
                S0(
                    null,
                    classDescriptor.F0(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    ym.d_2.e(classDescriptor).e(),
                    Modality.OPEN,
                    DescriptorVisibilities.c
                )
            }
        )
}
