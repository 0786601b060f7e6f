package app.di2;

/**
 * Abstract. A concrete subclass must implement both listed interfaces.
 */
public abstract class ViewModelComponentBase implements rk.b_2.d_2, vk.a_2 {}
