package app.ui.binding;

/**
 * Field ids of the data bindings in this package. _all (0) is the id a LiveData or observable sends
 * when the whole object changed.
 */
public class BR {
    public static final int _all = 0;
}
