package app.dialog

import java.util.UUID

/**
 * Keeps a stable key for a back stack entry and removes its saved state when cleared.
 */
class SaveableStateViewModel(handle: androidx.lifecycle.SavedStateHandle) : androidx.lifecycle.ViewModel() {

    lateinit var saveableStateHolderRef: C3.c_2<f1.e_2>

    /**
     * The key is read from the handle first, so a model recreated with the same handle reuses it.
     * A new UUID is written back only when no key is present.
     */
    val backStackEntryKey: String = handle.get<String>(BACK_STACK_KEY) ?: run {
        val uuid = UUID.randomUUID().toString()
        handle.set(BACK_STACK_KEY, uuid)
        uuid
    }

    override fun onCleared() {
        super.onCleared()
        // saveableStateHolderRef must be set before clearing, or lateinit access throws. State is
        // removed only if a.get() still returns a holder.
        saveableStateHolderRef.a.get()?.c(backStackEntryKey)
        saveableStateHolderRef.a.clear()
    }

    private companion object {
        private const val BACK_STACK_KEY = "SaveableStateHolder_BackStackEntryKey"
    }
}
