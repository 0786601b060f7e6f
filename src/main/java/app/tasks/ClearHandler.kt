package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion listener of a Places request (R8-merged; kind 1: an autocomplete request). The
 * request's answer has been handed on by the success or failure listener, so a cancelled task is
 * the only case left: its caller cancelled it and expects no answer, so nothing is delivered.
 */
class ClearHandler<T>(private val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            else -> Unit
        }
    }
}
