package ssl

/**
 * Passes the given socket class to ElementWrapper and declares a minApiLevel constant of zero.
 */
public class PlatformSocketAdapter(
    socketClass: Class<*>
) : ElementWrapper(socketClass) {
    companion object {
        const val minApiLevel = 0
    }
}
