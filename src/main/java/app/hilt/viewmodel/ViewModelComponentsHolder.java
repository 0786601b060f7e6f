/*
 * Adds nothing of its own and only re-exposes the ViewModelKey.Components interface.
 */
package app.hilt.viewmodel;

public interface ViewModelComponentsHolder extends ViewModelKey.Components {
}
