/*
 * Pages through listing photos in a ViewPager. Each page inflates a zoomable image and a loading
 * spinner, and Glide loads the photo into the image while ProgressHider hides the spinner once it
 * arrives. The inflated layout is both the page view and its key object: isViewFromObject matches
 * it by equality, and destroyItem removes it from the container.
 */
package app.ui.adapters

import com.soldevex.jp.R

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import com.soldevex.common.ui.activity.ImagePagerActivity
import com.soldevex.common.ui.adapter.ZoomableImageView
import app.listing.model.Photo
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.RequestOptions

class ImagePagerAdapter(val context: ImagePagerActivity, val photos: List<Photo>) : PagerAdapter() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    override fun getCount() = photos.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val url = photos[position]
        val imageLayout = inflater.inflate(R.layout.item_image_pager, container, false)

        val imageView = imageLayout.findViewById<View>(R.id.image) as ZoomableImageView
        val pb = imageLayout.findViewById<View>(R.id.loading) as ProgressBar
        // The spinner is shown on every new page, and only a successful load hides it, so after a
        // failed load it stays visible.
        pb.visibility = View.VISIBLE
        com.bumptech.glide.Glide.with(context).load(url).listener(ProgressHider(pb))
                .apply(RequestOptions().placeholder(R.drawable.placeholder_default)).into(imageView)

        // The same layout is returned as the page key that isViewFromObject compares and destroyItem
        // removes.
        container.addView(imageLayout)

        return imageLayout
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

}
