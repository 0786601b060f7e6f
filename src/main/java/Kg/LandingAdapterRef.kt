/*
 * Holds a LandingActionsAdapter reference, set as a PreviewAdapter's listener.
 */
package Kg

class LandingAdapterRef(
    val adapter: LandingActionsAdapter,
)
