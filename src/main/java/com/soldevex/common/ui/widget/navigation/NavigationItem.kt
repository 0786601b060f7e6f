package com.soldevex.common.ui.widget.navigation

import app.providers2.SearchMetaData

/**
 * A row of the drawer menu (NavigationMenu) of the main screen; MainActivity hands the tapped row
 * to its view model. The Compose home's drawer uses app.home.model.NavigationItem instead.
 */
sealed class NavigationItem {
    object HomeItem : NavigationItem()

    /** Carries the search to run when the main screen is reopened with search data. */
    data class ProfileItem(val searchMetaData: SearchMetaData?) : NavigationItem() {
        /** The search [searchQuery] describes: its destination, times (an end only for hourly/daily) and filters. */
        constructor(searchQuery: com.soldevex.feature.searchparking.data.model.SearchQuery) : this(
            SearchMetaData(
                destination = searchQuery.destination,
                dateStart = searchQuery.searchTimes.start,
                dateEnd = (searchQuery.searchTimes as? com.soldevex.feature.searchparking.data.model.SearchTimes.HourlyDaily)?.end,
                monthly = searchQuery.searchTimes is com.soldevex.feature.searchparking.data.model.SearchTimes.Monthly,
                filters = searchQuery.filters,
            )
        )
    }

    /** A row with an unread count badge; a count of zero or less shows no badge. */
    data class BadgeItem(val count: Int) : NavigationItem()

    object PromoItem : NavigationItem()

    object ListingItem : NavigationItem()

    object FavouritesItem : NavigationItem()

    object BookingItem : NavigationItem()

    /** The header's item: the user's profile. */
    object ShowProfileItem : NavigationItem()

    object ShowWebViewItem : NavigationItem()

    object HelpItem : NavigationItem()

    object ReferralItem : NavigationItem()

    object MessagesItem : NavigationItem()

    object SettingsItem : NavigationItem()

    object LogoutItem : NavigationItem()

    /** Shown when the user holds a season ticket. */
    object SeasonTickets : NavigationItem()

    /** Offered to users who are not yet space owners (owners get ListingItem). */
    object AddListing : NavigationItem()

    /** Set-up of the in-car app, behind the car set-up feature flag. */
    object CarSetup : NavigationItem()

    /** Shown when one of the user's vehicles has automatic payment on. */
    object AutoPay : NavigationItem()
}
