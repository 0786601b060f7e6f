/*
 * A full-screen dialog fragment that lists navigation apps in a grid for one destination. On first
 * creation the destination and app list come from the arguments; afterwards they come from the
 * saved state, and each state save writes them back. A recently-used map is read from a cache in
 * the background and posted to resultLiveData. The adapter receives that map once the view
 * observes it.
 */
package app.dialog5

import com.soldevex.jp.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.camera3.NavigationLauncher
import app.extensions.autoCleared
import app.ui.adapters.AppListAdapter
import app.ui.binding.DialogNavigationAppChooserBinding
import app.cache3.RecentlyUsedNavAppsCache
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

class NavAppChooserDialog : InjectableFragment() {

    companion object {
        private const val EXTRA_LOCATION = "extra_location"
        private const val EXTRA_RESOLVES = "extra_resolves"
        private const val STATE_DESTINATION = "state_destination"
        private const val STATE_RESOLVES = "state_resolves"
    }

    var destination: LatLng? = null
    private var resolves: List<android.content.pm.ResolveInfo> = emptyList()

    /**
     * Created in onCreate rather than with the view, so it outlives view recreation and keeps its
     * items.
     */
    private var adapter: AppListAdapter? = null
    private var binding by autoCleared<DialogNavigationAppChooserBinding>()

    @Inject
    lateinit var navigationLauncher: NavigationLauncher

    @Inject
    lateinit var recentlyUsedNavAppsCache: RecentlyUsedNavAppsCache
    val resultLiveData = MutableLiveData<Map<String, Int>>()

    override fun setupStyle() = setStyle(STYLE_NORMAL, R.style.Theme_App_FullScreenDialogStatusBar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            destination = savedInstanceState.getParcelable(STATE_DESTINATION)
            resolves = savedInstanceState.getParcelableArrayList(STATE_RESOLVES) ?: emptyList()
        } else {
            destination = arguments?.getParcelable(EXTRA_LOCATION)
            resolves = arguments?.getParcelableArrayList(EXTRA_RESOLVES) ?: emptyList()
        }
        adapter = AppListAdapter(requireContext())
        adapter?.items = resolves
        // Set recently used
        val callback = { map: Map<String, Int> -> resultLiveData.postValue(map) }
        recentlyUsedNavAppsCache.readInBackground { callback(it.orEmpty()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNavigationAppChooserBinding.inflate(inflater, container, false)
        return binding.apply {
            imageView.setOnClickListener { dismiss() }
            recyclerView.apply {
                // The fragment itself is registered as the adapter's listener.
                adapter = this@NavAppChooserDialog.adapter?.also { it.listener = this@NavAppChooserDialog }
                layoutManager = GridLayoutManager(
                    this@NavAppChooserDialog.context,
                    if (resolves.size > 2) 3 else 2
                )
                setHasFixedSize(true)
            }
        }.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_DESTINATION, destination)
        // putParcelableArrayList needs an ArrayList, so the list is copied into one.
        outState.putParcelableArrayList(STATE_RESOLVES, ArrayList(resolves))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so a recreated view registers a fresh observer. LiveData
        // replays the latest map, so a read that finished before the view existed still reaches
        // the adapter.
        resultLiveData.observe(viewLifecycleOwner) {
            adapter?.setRecentlyUsed(it)
        }
    }
}
