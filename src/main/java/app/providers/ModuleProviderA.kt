@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.providers


/**
 * Each instance returns one value picked by caseIndex. Its cases 0..27 and its fallback were
 * library serializers and are kept aside in ModuleProviderALibraryCases.
 */
class ModuleProviderA(@JvmField val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(caseIndex) {
        }
        // Every case of this merged provider, the fallback too, is a library serializer (see
        // ModuleProviderALibraryCases): none is the app's own, so no case yields a value here.
        return null
    }
}
