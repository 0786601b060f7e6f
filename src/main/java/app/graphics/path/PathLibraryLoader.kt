package app.graphics.path

/** Must be initialized before using the library to ensure that the native library is loaded. */
abstract class PathLibraryLoader {

    companion object {
        private const val LIBRARY_NAME = "androidx.graphics.path"

        /**
         * Runs once, on first use of the companion, loading the native library into the process.
         */
        init {
            System.loadLibrary(LIBRARY_NAME)
        }
    }
}
