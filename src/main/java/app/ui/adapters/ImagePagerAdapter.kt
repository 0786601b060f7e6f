package app.ui.adapters

import com.soldevex.jp.R

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import com.soldevex.common.ui.activity.ImagePagerActivity
import com.soldevex.common.ui.adapter.ZoomableImageView
import app.listing.model.Photo
import imageload.GlideRequestOptions
import pager.PageAdapter
import pager.PageContainer

class ImagePagerAdapter(val context: ImagePagerActivity, val photos: List<Photo>) : PageAdapter() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyPage(container: PageContainer, obj: Any) = container.removeView(obj as View)

    override fun pageCount() = photos.size

    override fun createPage(container: PageContainer, position: Int): Any {
        // This is the Photo itself, passed on unchanged as the load model.
        val url = photos[position]
        val imageLayout = inflater.inflate(R.layout.item_image_pager, container, false)

        val imageView = imageLayout.findViewById<View>(R.id.image) as ZoomableImageView
        val pb = imageLayout.findViewById<View>(R.id.loading) as ProgressBar
        // ProgressHider hides this when the image is ready, so a failed load leaves it showing.
        pb.visibility = View.VISIBLE
        com.bumptech.glide.Glide.c(context).s(url).Y(ProgressHider(pb))
                .M_3(GlideRequestOptions().placeholder(R.drawable.placeholder_default)).U(imageView)

        // The same layout is returned as the page key that isViewFromPage compares and destroyPage
        // removes.
        container.addView(imageLayout)

        return imageLayout
    }

    override fun isViewFromPage(view: View, obj: Any) = view == obj

}
