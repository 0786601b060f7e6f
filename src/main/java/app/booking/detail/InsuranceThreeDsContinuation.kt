package app.booking.detail

import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel

// Starts the 3-D Secure challenge for the given model on the host activity.
suspend fun InsuranceFormFragment.startInsuranceThreeDs(model: CheckoutThreeDsChallengeModel?) {
    // Throws NullPointerException when model is null, so callers must only call this once a
    // challenge model exists.
    threeDSManager.startChallenge(requireActivity(), model!!, threeDsLauncher, onThreeDsResult)
}
