package com.soldevex.feature.checkout.data.model

/** The start/stop view model's names for the begin and end submissions of a session. */
typealias StartStopBeginSubmission = BeginStartStopCheckoutSubmission

typealias StartStopEndSubmission = EndStartStopCheckoutSubmission
