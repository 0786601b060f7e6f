package rendering

/**
 * A view drawn from a state of type [T]: [render] applies an update to its current state and
 * redraws it.
 */
interface Renderable<T> {
    fun render(renderingUpdate: (T) -> T)
}
