/*
 * Holds Google Pay settings: production wallet environment, always enabled, and a writable status
 * that starts as UNKNOWN.
 */
package com.soldevex.data.manager.payment

import com.google.android.gms.wallet.WalletConstants

class GooglePayConfigImpl : GooglePayConfig {
    override var status: GooglePayConfig.Status = GooglePayConfig.Status.UNKNOWN
    override val environment: Int = WalletConstants.ENVIRONMENT_PRODUCTION
    override val enabled: Boolean = true
}
