/*
 * Shows the driver's bookings as swipeable pages in a ViewPager2 with three pages, each a
 * BookingsFragment given its index and the "page" argument, and tabs kept in step by a
 * TabLayoutMediator. Tab labels switch between selected and unselected typefaces as the selection
 * moves. The toolbar depends on the host: inside MainActivity it gets a drawer toggle showing the
 * current user's unread message count, and it is rebuilt on each user update while the fragment is
 * started. Otherwise it shows a back icon that finishes the activity. drawerToggle is shared by
 * toolbar setup, configuration changes, home-button handling and view teardown. binding must be
 * set in onCreateView before onViewCreated calls setupToolbar.
 */
package com.soldevex.feature.bookings.ui.fragment

import app.payment.intent.UserManager
import app.camera3.AnalyticsTracker
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.booking.detail.BookingsFragment
import app.booking.detail.HiltDriverBookingsListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soldevex.R
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.ui.binding.TabbedPagerBinding
import app.ui.input.DrawerToggle
import java.lang.reflect.Field
import javax.inject.Inject
import app.ui6.removeDrawerToggle
import app.ui6.setupDrawerToggle
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypeface
import app.ui.dispatch.BookingsListViewModel

class DriverBookingsListFragment : HiltDriverBookingsListFragment(), UserManager.UserUpdateListener {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var bookingsRouter: AnalyticsTracker

    internal val viewModel: BookingsListViewModel by viewModels()

    /**
     * Null when the host is not MainActivity; every user checks for null, so those paths do
     * nothing there.
     */
    private var drawerToggle: DrawerToggle? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    private lateinit var binding: TabbedPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabbedPagerBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.collapsingToolbar.title = getString(R.string.bookings)

        // When there are no arguments, or no "page" key, 1 is passed through the adapter to each
        // page's arguments.
        val adapter = BookingsPagerAdapter(requireActivity(), arguments?.getInt("page", 1) ?: 1)
        binding.pager.adapter = adapter
        // Bundle.getInt gives 0 for a missing key, so this default only applies when there are no
        // arguments at all.
        binding.pager.setCurrentItem(arguments?.getInt("start_pager_position")
            ?: BookingsListViewModel.BookingTab.PAST_AND_CANCELLED.position)

        // Make horizontal swipes less sensitive by raising the inner RecyclerView's touch slop
        val field: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        field.isAccessible = true
        val recyclerView = field.get(binding.pager) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        var touchSlop = touchSlopField.get(recyclerView) as Int
        // Scaling by 8 means, for example, a slop of 10 px becomes 80 px, so a drag must travel
        // further before the pager treats it as a page swipe.
        touchSlop *= 8
        touchSlopField.set(recyclerView, touchSlop)

        // The mediator calls this once per page when attach runs, and sets the initial text with
        // the unselected typeface.
        val tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.pager, { tab, position ->
            when (position) {
                BookingsListViewModel.BookingTab.PAST_AND_CANCELLED.position -> {
                    tab.text = ResourceSpannableBuilder(requireActivity(), "Past & Cancelled").apply { applyTypeface(R.font.tab_unselected) }
                }
                else -> {
                    tab.text = ResourceSpannableBuilder(requireActivity(), "Future").apply { applyTypeface(R.font.tab_unselected) }
                }
            }
        })

        tabLayoutMediator.attach()
        // Moves the tab indicator to the page chosen above without waiting for a scroll callback.
        binding.tabs.setScrollPosition(binding.pager.currentItem, 0f, true)

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The existing label is rewrapped, so only the typeface changes and the text stays
                // the same.
                tab?.let { it.text = it.text?.let { text -> ResourceSpannableBuilder(requireActivity(), text).apply { applyTypeface(R.font.tab_selected) } }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { it.text = it.text?.let { text -> ResourceSpannableBuilder(requireActivity(), text).apply { applyTypeface(R.font.tab_unselected) } }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The listener is added after the initial selection has happened, so it never sees it. The
        // starting tab gets its selected typeface here.
        binding.tabs.getTabAt(binding.pager.currentItem)?.let { tab ->
            tab.text = tab.text?.let { text -> ResourceSpannableBuilder(requireActivity(), text).apply { applyTypeface(R.font.tab_selected) } }
        }

        return binding.root
    }

    inner class BookingsPagerAdapter(fa: FragmentActivity, val page: Int)
        : FragmentStateAdapter(this@DriverBookingsListFragment.childFragmentManager, this@DriverBookingsListFragment.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment = BookingsFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt("POSITION", position)
                    putInt("page", page)
                }
            }
    }

    private fun setupToolbar() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).apply {
                setupToolbar(this@DriverBookingsListFragment.binding.toolbar)
                title = getString(R.string.bookings)

                // Called on every user update, so the old toggle is removed first to keep toggles
                // from piling up on the toolbar.
                removeDrawerToggle(drawerToggle)

                drawerToggle = setupDrawerToggle(
                    this,
                    this@DriverBookingsListFragment.binding.toolbar,
                    notableCount = userManager.userRepository.currentUser?.unreadMessages ?: 0
                )
            }
        } else {
            binding.toolbar.apply {
                setNavigationOnClickListener { requireActivity().finish() }
                setBackInvokedCallbackEnabled(true)

                navigationIcon = this@DriverBookingsListFragment.resources.getDrawable(
                    R.drawable.ic_back,
                    this@DriverBookingsListFragment.context?.theme
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the toggle when the view is torn down.
        removeDrawerToggle(drawerToggle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Toggles the start drawer while respecting its lock mode. Example: if the drawer is
        // visible but LOCK_MODE_LOCKED_OPEN, it is not closed; the else branch calls openDrawer
        // because the mode is not LOCKED_CLOSED. Without a toggle this returns false, so the event
        // is left to other handlers.
        android.R.id.home -> {
            drawerToggle?.let {
                val drawerLayout = it.drawerLayout

                val pos: Int = drawerLayout.getDrawerLockMode(GravityCompat.START)
                if (drawerLayout.isDrawerVisible(GravityCompat.START) && pos != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    if (pos != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                        drawerLayout.openDrawer(GravityCompat.START)
                    }
                }
                true
            } ?: false
        }
        else -> false
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so onUserUpdated, which reads binding, runs
        // only while the view exists.
        userManager.addUserUpdateListener(this)
    }

    override fun onStop() {
        super.onStop()
        userManager.removeUserUpdateListener(this)
    }

    override fun onUserUpdated(user: User?) {
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        // Runs after super.onViewCreated, when binding.toolbar is available, and before any user
        // update can arrive in onStart.
        setupToolbar()
    }
}
