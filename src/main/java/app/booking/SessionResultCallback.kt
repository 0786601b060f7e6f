package app.booking

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/** Answers a start/stop session load: the loaded booking's result, or the error that stopped it. */
typealias SessionResultCallback = (Result<Booking>?, Throwable?) -> Unit
