/*
 * Supplies repositories to dependency injection through javax.inject.Provider implementations.
 * Each of the three nested providers keeps a CoreProvider. On every get(), it asks CoreProvider
 * for one repository, runs the result through NullChecks.checkNotNull and returns it. The provider
 * itself caches nothing. The outer class holds public, mutable references to these providers and
 * to two SharedProvider instances.
 */
package payments.sheet.di;

import checks.NullChecks;

import data.CoreProvider;
import data.DiagnosticRepository;
import data.LayoutRepository;
import data.SignalViewedRepository;

import javax.inject.Provider;

import providers.SharedProvider;

public final class RepositoryProviders {
    /**
     * These fields are not final and are null until something assigns them.
     */
    public LayoutRepositoryProvider layoutRepositoryProvider;
    public DiagnosticRepositoryProvider diagnosticRepositoryProvider;
    public RoktSignalViewedRepositoryProvider roktSignalViewedRepositoryProvider;
    public SharedProvider googlePayRepositoryProvider;
    public SharedProvider networkToolbarProvider;

    public static final class LayoutRepositoryProvider implements Provider {
        /**
         * The CoreProvider is kept rather than the repository, so each get() fetches the
         * repository at call time.
         */
        public final CoreProvider repositories;

        public LayoutRepositoryProvider(CoreProvider repositories) {
            this.repositories = repositories;
        }

        @Override
        public final Object get() {
            // Fetched again on each get(); whether the same instance comes back is up to
            // CoreProvider.
            LayoutRepository layoutRepository = this.repositories.getLayoutRepository();
            NullChecks.checkNotNull(layoutRepository);
            return layoutRepository;
        }
    }

    public static final class DiagnosticRepositoryProvider implements Provider {
        public final CoreProvider repositories;

        public DiagnosticRepositoryProvider(CoreProvider repositories) {
            this.repositories = repositories;
        }

        @Override
        public final Object get() {
            // Each call asks CoreProvider again, and the result is checked before it is returned.
            DiagnosticRepository diagnosticRepository = this.repositories.getDiagnosticRepository();
            NullChecks.checkNotNull(diagnosticRepository);
            return diagnosticRepository;
        }
    }

    public static final class RoktSignalViewedRepositoryProvider implements Provider {
        public final CoreProvider repositories;

        public RoktSignalViewedRepositoryProvider(CoreProvider repositories) {
            this.repositories = repositories;
        }

        @Override
        public final Object get() {
            // Fetched again on each get() and passed through checkNotNull before it is returned.
            SignalViewedRepository roktSignalViewedRepository = this.repositories.getRoktSignalViewedRepository();
            NullChecks.checkNotNull(roktSignalViewedRepository);
            return roktSignalViewedRepository;
        }
    }
}
