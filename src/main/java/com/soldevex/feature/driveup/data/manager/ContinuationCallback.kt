/*
 * Adapts a list-or-error callback into a coroutine resume, turning a non-null list into a success
 * result and anything else into an error result.
 */
package com.soldevex.feature.driveup.data.manager

import com.soldevex.networkutil.ApiResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import listings.DriveUpListing

class ContinuationCallback(private val continuation: CancellableContinuation<ApiResult<List<DriveUpListing>>>) : (List<DriveUpListing>?, Throwable?) -> Unit {
        override fun invoke(driveUps: List<DriveUpListing>?, e: Throwable?) {
            // A non-null list wins even if an error is also passed, and an empty list still counts
            // as success.
            if (driveUps != null) {
                continuation.resume(ApiResult.SuccessResult(driveUps))
            } else {
                // e can be null here, so the error result may carry no cause.
                continuation.resume(ApiResult.ErrorResult(e))
            }
        }
    }
