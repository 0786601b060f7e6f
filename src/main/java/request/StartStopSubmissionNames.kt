package request

import com.soldevex.feature.checkout.data.model.CheckoutData

/** A submitted checkout, as the checkout view models receive it. */
typealias CheckoutSubmission = CheckoutData

/** The payment request that goes with a submitted checkout. */
typealias SubmissionOptions = PaymentRequest

/** The body that begins a start/stop session. */
typealias BeginStartStopRequest = BeginStartStopSessionRequest

/** The body that ends a start/stop session. */
typealias EndStartStopRequest = EndStartStopSessionRequest
