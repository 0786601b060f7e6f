package app.di2;

import app.component.ActivityBuilder;

public final class ActivityRetainedCImpl extends ActivityComponentBase {
    public final AppComponent component;
    public final ActivityRetainedCImpl self = this;
    /**
     * getActivityRetainedLifecycle() always reads through this one wrapped provider, never through RepositoryProvider
     * directly.
     */
    public final dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> repositoryProvider =
            dagger.internal.DoubleCheck.provider(new RepositoryProvider<>());
    public ActivityRetainedCImpl(AppComponent component) {
        this.component = component;
    }
    @Override
    public final ActivityBuilder activityComponentBuilder() {
        // Each call builds a new ActivityBuilder that shares this component.
        return new ActivityBuilder(component, self);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return repositoryProvider.get();
    }

    /**
     * Builds a new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl on every get(). The cast to T is unchecked, so a wrong T surfaces only
     * where the result is used.
     */
    public static final class RepositoryProvider<T> implements dagger.internal.Provider<T> {
        @Override
        public final T get() {
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
