/*
 * Draws a navigation menu: a header with a user's photo and name, above a RecyclerView of menu
 * rows. Callers fill the rows through the newItems setter, which replaces the inner adapter's list
 * and redraws every row, and fill the header with setUser. Each row maps its NavigationItem
 * subtype to a label string and, for badge items, shows a count. Clicks on the header and on rows
 * go to onNavigationMenuListener. The listener is read at click time, so it can be set or swapped
 * after the view is built.
 */
package com.soldevex.common.ui.widget.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import adapter.createViewHolder
import com.soldevex.core.R
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.ui.binding.BaseRecyclerBinding
import databinding.TitleSubtitleBinding
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import glide.GlideRequestWrapper as ImageRequest
import glide.loadImage
import com.soldevex.common.ui.widget.navigation.NavigationItem
import app.booking3.fullName

class NavigationMenu(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    private val binding: BaseRecyclerBinding = BaseRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter: MenuAdapter? = MenuAdapter()
    /**
     * A null listener means header and row clicks are ignored.
     */
    var onNavigationMenuListener: OnNavigationMenuListener? = null

    init {
        binding.recyclerView.adapter = adapter
        binding.layoutContainer.setOnClickListener { onNavigationMenuListener?.onHeaderClick() }
    }

    /**
     * The getter returns the adapter's own backing list, not a copy. It returns an empty list only
     * when the adapter is null.
     */
    var newItems: List<NavigationItem>
        get() = adapter?.newItems ?: emptyList()
        set(value) {
            adapter?.let {
                // The input is copied before clear() runs. If a caller passes back the list from
                // the getter, clearing first would empty the input too and leave the menu blank.
                val items = value.toList()
                it.newItems.clear()
                it.newItems.addAll(items)
                // There is no diffing, so every row is rebound on each assignment.
                it.notifyDataSetChanged()
            }
        }

    fun setUser(user: User?) {
        val options = GlideRequestOptions().centerCrop().placeholder(R.drawable.placeholder_person)
        binding.imageView.loadImage(ImageRequest(user?.profilePhoto, options))
        // With no user, the header shows a fixed string resource instead of a name, and the
        // subtitle is hidden below.
        binding.titleView.text = if (user != null) user.fullName() else context.getString(R.string.string)
        binding.subtitleView.visibility = if (user == null) View.GONE else View.VISIBLE
    }

    private inner class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val newItems: MutableList<NavigationItem> = arrayListOf()

        override fun getItemCount(): Int = newItems.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = newItems[position]
            // This cast relies on onCreateViewHolder always inflating TitleSubtitleBinding, since
            // the adapter has a single view type.
            val itemBinding = (holder as BindingViewHolder<*>).binding as TitleSubtitleBinding

            // This is an exhaustive when expression with no else branch, so adding a
            // NavigationItem subtype needs a matching label here before it compiles.
            val titleRes = when (item) {
                is NavigationItem.HomeItem -> R.string.SlideMenu_Home
                is NavigationItem.ProfileItem -> R.string.SlideMenu_Profile
                is NavigationItem.BadgeItem -> R.string.SlideMenu_Badges
                is NavigationItem.PromoItem -> R.string.view_promocode_button
                is NavigationItem.ListingItem -> R.string.SlideMenu_MyListings
                is NavigationItem.FavouritesItem -> R.string.SlideMenu_Favorites
                is NavigationItem.BookingItem -> R.string.Bookings
                is NavigationItem.ShowProfileItem -> R.string.SlideMenu_ShowProfile
                is NavigationItem.ShowWebViewItem -> R.string.more_jp
                is NavigationItem.HelpItem -> R.string.help_and_support
                is NavigationItem.ReferralItem -> R.string.SlideMenu_scotty
                is NavigationItem.MessagesItem -> R.string.messages_screen_title
                is NavigationItem.SettingsItem -> R.string.SlideMenu_Settings
                is NavigationItem.LogoutItem -> R.string.SlideMenu_Logout
                is NavigationItem.SeasonTickets -> R.string.season_tickets_title
                is NavigationItem.AddListing -> R.string.add_listing
                is NavigationItem.CarSetup -> R.string.car_setup
                is NavigationItem.AutoPay -> R.string.auto_pay_settings
            }

            // The label goes into the subtitle view; the title view is reused for the badge count.
            itemBinding.subtitle.text = context.getString(titleRes)

            // For example, a BadgeItem with count 3 shows "3", while a count of 0 or any other
            // item hides it.
            if (item is NavigationItem.BadgeItem && item.count > 0) {
                itemBinding.title.isVisible = true
                itemBinding.title.text = item.count.toString()
            } else {
                // Recycled holders keep their old text and visibility, so the badge must be reset
                // explicitly for rows without one.
                itemBinding.title.isVisible = false
                itemBinding.title.text = null
            }

            // Each bind installs a fresh listener that captures this position's item, replacing
            // the one left by a previous bind.
            itemBinding.root.setOnClickListener { onNavigationMenuListener?.onItemClick(item) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return parent.createViewHolder(TitleSubtitleBinding::inflate)
        }
    }

    /**
     * The host implements this to receive header taps and the tapped NavigationItem.
     */
    interface OnNavigationMenuListener {
        fun onHeaderClick()
        fun onItemClick(item: NavigationItem)
    }
}
