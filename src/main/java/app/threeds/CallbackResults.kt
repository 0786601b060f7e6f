package app.threeds

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode

// Summary: Determines if a callback signals a cancellation.
public inline val ThreeDsResult.isCancelled: Boolean
    get() = when (this) {
        is ThreeDsResult.ThreeDSOneCallBack -> !success
        is ThreeDsResult.ThreeDSTwoCallBack -> cardinalActionCode == CardinalActionCode.CANCEL
    }

// Summary: Checks if a callback represents a success.
public inline val ThreeDsResult.isSuccessful: Boolean
    get() = when (this) {
        is ThreeDsResult.ThreeDSOneCallBack -> success
        is ThreeDsResult.ThreeDSTwoCallBack -> cardinalActionCode == CardinalActionCode.SUCCESS
    }
