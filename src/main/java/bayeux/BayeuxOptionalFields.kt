/*
 * Carries the optional ext and id values that a Bayeux message may include.
 */
package bayeux

data class BayeuxOptionalFields(
    val ext: String? = null,
    val id: String? = null
)
