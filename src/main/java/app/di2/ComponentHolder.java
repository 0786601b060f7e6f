/*
 * Holds an AppComponent, an ActivityRetainedCImpl and an ActivityComponentImpl together. Each is
 * set once in the constructor, and the class does no work of its own.
 */
package app.di2;

public final class ComponentHolder {
    public final AppComponent appComponent;
    public final ActivityRetainedCImpl activityComponent;
    public final ActivityComponentImpl serviceComponent;

    public ComponentHolder(AppComponent appComponent, ActivityRetainedCImpl activityComponent, ActivityComponentImpl serviceComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.serviceComponent = serviceComponent;
    }
}
