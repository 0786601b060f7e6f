/*
 * Shows a swipeable gallery of listing photos, opened with an intent that carries the photo list
 * and the selected photo. onCreate inflates the layout, checks that the required views exist, and
 * wraps them in a binding. It then sets the toolbar as the action bar with an Up button and builds
 * the pager adapter from the extras. Finally it moves the pager to the selected photo. A
 * page-change listener keeps titleText showing a "current/total" counter, and onCreate also sets
 * the counter once directly, because the listener is added after the first page is chosen.
 */
package com.soldevex.common.ui.activity

import app.ui.adapters.ImagePagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import app.ui7.InjectableBaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.soldevex.common.ui.widget.PhotoPagerViewPager
import app.ui.binding.PhotoGalleryBinding
import androidx.viewpager.widget.ViewPager
import app.listing.model.Photo
import androidx.viewbinding.ViewBindings
import com.soldevex.jp.R

class ImagePagerActivity : InjectableBaseActivity() {
    companion object {

        object IntentFactory {
            /**
             * Both extras may be null. onCreate reads a missing list as empty and a missing photo
             * as no selection.
             */
            fun createIntent(activity: FragmentActivity, currentPhotoList: ArrayList<Photo>?, currentPhoto: Photo?): Intent {
                val intent = Intent(activity, ImagePagerActivity::class.java)
                intent.putExtra(PARAM_PHOTOS, currentPhotoList)
                intent.putExtra(PARAM_CURRENT_PHOTO, currentPhoto)
                return intent
            }
        }

        /**
         * Matches by id rather than by object identity. For example, ids [7, 9, 12] with a current
         * id of 9 give 1, while an id of 4 is not found and falls back to 0.
         */
        fun indexOfPhoto(photos: List<Photo>, currentPhoto: Photo?): Int {
            val index = photos.indexOfFirst { it.id == currentPhoto?.id }
            return if (index >= 0) index else START_INDEX
        }

        private const val START_INDEX = 0
        private const val PARAM_PHOTOS = "extra_photos"
        private const val PARAM_CURRENT_PHOTO = "extra_selected_photo"
    }

    /**
     * Set in onCreate before updatePageIndicator first reads it.
     */
    lateinit var binding: PhotoGalleryBinding
    var adapter: ImagePagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_image_pager, null, false)

        // Fails on the first required view that the inflated layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        (ViewBindings.findChildViewById<View>(view, R.id.form_activity_view_6) as AppBarLayout?) ?: missingView(R.id.form_activity_view_6)
        (ViewBindings.findChildViewById<View>(view, R.id.image_pager_activity_layout) as LinearLayout?) ?: missingView(R.id.image_pager_activity_layout)
        // The app bar and the linear layout are only checked for presence. Only the title, the
        // toolbar and the pager go into the binding.
        val titleText = (ViewBindings.findChildViewById<View>(view, R.id.title_text_3) as AppCompatTextView?) ?: missingView(R.id.title_text_3)
        val toolbar = (ViewBindings.findChildViewById<View>(view, R.id.toolbar_2) as Toolbar?) ?: missingView(R.id.toolbar_2)
        val photoPager = (ViewBindings.findChildViewById<View>(view, R.id.photo_pager) as PhotoPagerViewPager?) ?: missingView(R.id.photo_pager)
        // Assumes the layout's root is a CoordinatorLayout; any other root makes this cast throw.
        val root = view as CoordinatorLayout
        binding = PhotoGalleryBinding(root, titleText, toolbar, photoPager)
        setContentView(root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Clears the action bar's own title so the page counter in titleText is the only title
        // text.
        supportActionBar?.setTitle("")

        // A missing extra becomes an empty list, so the adapter is never given null.
        val currentPhotoList = intent.getParcelableArrayListExtra<Photo>(PARAM_PHOTOS)?.toList() ?: emptyList()
        val currentPhoto = intent.getParcelableExtra<Photo>(PARAM_CURRENT_PHOTO)

        adapter = ImagePagerAdapter(this, currentPhotoList.toList())
        binding.photoPager.adapter = adapter
        binding.photoPager.currentItem = indexOfPhoto(currentPhotoList, currentPhoto)

        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
            }
        }
        // Registers the listener on the pager's own listener list
        binding.photoPager.addOnPageChangeListener(pageChangeListener)
        // For example, if the selected photo is at index 2 and the adapter reports 5 photos, the
        // title becomes "3/5".
        updatePageIndicator(indexOfPhoto(currentPhotoList, currentPhoto))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Makes Up behave the same as the Back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun updatePageIndicator(position: Int) {
        // position is zero-based, so 1 is added for display. With no adapter the total reads 0.
        val title = "${position + 1}/${adapter?.photos?.size ?: 0}"
        binding.titleText.text = title
    }
}
