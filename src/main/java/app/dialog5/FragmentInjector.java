/*
 * Injection entry point the generated component is cast to, filling NavAppChooserDialog's
 * dependencies.
 */
package app.dialog5;

public interface FragmentInjector {
    void inject(NavAppChooserDialog navAppChooserDialog);
}
