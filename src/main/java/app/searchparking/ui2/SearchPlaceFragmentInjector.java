/*
 * Contract through which HiltSearchPlaceFragment has SearchPlaceFragment's injected members filled
 * by the component.
 */
package app.searchparking.ui2;

import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment;

public interface SearchPlaceFragmentInjector {

    void injectSearchPlaceFragment(SearchPlaceFragment searchplacefragment);
}
