package app.hilt.fragment;

/**
 * HiltFragmentVariant casts its generated component to this interface to inject.
 */
public interface VariantFragmentInjector {
    void injectCarCompleteDialog(QuaveMexGetCarCompleteDialog fragment);
}
