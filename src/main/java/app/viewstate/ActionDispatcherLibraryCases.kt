// Cases of the R8-merged ActionDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
            0 -> {
                (target as StateConsumer).accept(arg as ResultState)
                return Unit
            }
            1 -> {
                val method = arg as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod
                var accepted = false
                // Accepted only if target's b returns true and the method is not toString,
                // hashCode or equals on an interface.
                if ((target as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex).b.invoke(method)) {
                    if (!method.isToStringOrEquals()) {
                        accepted = true
                    }
                }
                // Kind 1 returns a Boolean; the other kinds return Unit, so callers must handle
                // both types.
                return accepted
            }

// True for toString(), hashCode() and equals(Object) declared on an interface
private fun kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod.isToStringOrEquals(): Boolean {
    if (!h().a.isInterface) {
        return false
    }
    // toString and hashCode count only when g() is empty.
    return when (name.g()) {
        "toString" -> g().isEmpty()
        "hashCode" -> g().isEmpty()
        "equals" -> {
            val parameter = g().firstOrNull() as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaValueParameter?
            val classifierType = parameter?.type as? im.j
            if (classifierType == null) {
                false
            } else {
                val classifier = classifierType.b()
                val fqName = (classifier as? kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass)?.d()
                // equals counts only when the first entry's type resolves to a class named
                // java.lang.Object; an unresolved type gives false.
                fqName != null && fqName.a.a == "java.lang.Object"
            }
        }
        else -> false
    }
}
