/*
 * Pairs a Glide load model with its request options.
 */
package glide

import com.bumptech.glide.request.RequestOptions as GlideRequestOptions

/**
 * As a data class, two wrappers are equal when both model and options are equal.
 */
data class GlideRequestWrapper(val model: Any?, val options: GlideRequestOptions)
