package app.checkout3

/** An action run later, once (a retry, or what follows a closed dialog); it is itself a plain function. */
class PostOperation(private val operation: () -> Unit) : () -> Unit {
    override fun invoke() = operation()
}
