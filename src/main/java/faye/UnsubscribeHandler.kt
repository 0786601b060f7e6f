/*
 * Detaches the given channel listener from the client when invoked; the throwable is ignored.
 */
package faye

class UnsubscribeHandler(val client: SunCoFayeClient, val collector: FayeChannelListener) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        client.client.removeListener(collector)
    }
}
