/*
 * Contract the Hilt component implements so HiltMonthlyIntroFragment can fill
 * MonthlyIntroFragment's injected members.
 */
package app.searchparking.ui2;

import com.soldevex.feature.searchparking.ui.fragment.MonthlyIntroFragment;

public interface MonthlyIntroFragmentInjector {

    void injectMonthlyIntroFragment(MonthlyIntroFragment monthlyintrofragment);
}
