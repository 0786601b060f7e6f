package result

/** The outcome of a task: its [data] when it succeeded, or its [error]. */
data class TaskResult<D, E>(val data: D? = null, val error: E? = null) {
    val isSuccess: Boolean get() = error == null
}

/** Why a task failed. */
class TaskError(message: String?, cause: Throwable? = null) : Exception(message, cause)
