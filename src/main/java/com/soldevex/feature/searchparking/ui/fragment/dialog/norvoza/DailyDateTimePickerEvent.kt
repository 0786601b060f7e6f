package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption

/** What the daily picker screen tells its view model. */
sealed class DailyDateTimePickerEvent {
    /** The driver chose a monthly option. */
    data class UpdateFlow(val option: MonthlyOption) : DailyDateTimePickerEvent()
}
