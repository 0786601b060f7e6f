/*
 * Subclasses KotlinBuiltIns, overriding p() to return the All instance of
 * PlatformDependentDeclarationFilter. The companion builds one shared fallback on a storage
 * manager labelled FallbackBuiltIns and calls c(true) before the field is assigned.
 */
package builtins

public class FallbackBuiltIns(
    storageManager: kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
) : kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns(storageManager) {
    public companion object {
        val fallback = FallbackBuiltIns(kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager("FallbackBuiltIns")).apply { c(true) }
    }

    override fun p(): kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter =
        kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter.All.a
}
