@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.providers

import wallet.WalletItem

/**
 * This works the same way as ModuleProviderA. Indexes 0..28 are explicit, and anything else
 * returns WalletItem's serializer.
 */
class ModuleProviderB(@JvmField val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(caseIndex) {
        }
        // Any caseIndex outside 0..28 ends here.
        return WalletItem.childSerializer()
    }
}
