package app.threeds

/** Suspending body that runs [ThreeDsFlow.configureUi]. */
class CardinalInitCoroutine(private val manager: ThreeDsFlow) {
  /**
   * Adds no checks or state changes of its own; it only forwards the call.
   */
  suspend operator fun invoke() {
    manager.configureUi()
  }
}
