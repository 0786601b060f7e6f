/*
 * Single-method contract that builds a flow-aware authentication prompt from a checkout state.
 */
package app.compose.state

import prompt.FlowAwareAuthenticationPrompt

fun interface RequestFactory {
    fun create(state: CheckoutState): FlowAwareAuthenticationPrompt
}
