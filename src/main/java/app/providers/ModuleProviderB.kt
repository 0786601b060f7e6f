@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.providers


/**
 * This works the same way as ModuleProviderA. Its cases 0..28 and its else branch were library
 * serializers and are kept aside in ModuleProviderBLibraryCases.
 */
class ModuleProviderB(@JvmField val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(caseIndex) {
        }
        // Every case of this merged provider is a library serializer (see ModuleProviderBLibraryCases):
        // none is the app's own, so no case yields a value here.
        return null
    }
}
