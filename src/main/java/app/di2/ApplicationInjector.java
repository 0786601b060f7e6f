/*
 * InjectingApplication.onCreate casts its component to this type and calls injectApplication at
 * most once.
 */
package app.di2;

import com.soldevex.SoldeVexApplication;

public interface ApplicationInjector  {
    void injectApplication(final SoldeVexApplication application);
}
