/*
 * Receives each ResultState; as a fun interface it can be given as a lambda.
 */
package app.viewstate

public fun interface StateConsumer {
    public fun accept(state: ResultState)
}
