/*
 * Gives a LocalDate built from today and passed through q(), for lazy use.
 */
package com.soldevex.feature.usermanagement.viewmodel

import org.joda.time.LocalDate

object NowSupplier : () -> LocalDate {
    override operator fun invoke(): LocalDate = LocalDate().q()
}
