/*
 * Declares the single injection entry point for QuaveMexLearnMoreDialog instances.
 */
package app.hilt.fragment;

public interface FragmentInjector {
    void injectFragment(QuaveMexLearnMoreDialog fragment);
}
