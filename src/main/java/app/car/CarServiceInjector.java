/*
 * Hook that the generated service component is cast to when it injects the car service.
 */
package app.car;

import com.soldevex.androidauto.JpCarService;

public interface CarServiceInjector {
    void inject(JpCarService service);
}
