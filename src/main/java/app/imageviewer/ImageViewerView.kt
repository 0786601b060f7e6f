/*
 * Shows one image under a conversation header, driven by a ViewerConfig. Each render applies an
 * update function to the stored config, reapplies insets, rebinds the header and then shows the
 * image. It reads the image from the loader's memory cache when present, and otherwise enqueues an
 * asynchronous load keyed by the same address, with an optional Authorization header. The handle
 * of the latest load is kept so the load can be disposed when the view leaves the window.
 */
package app.imageviewer

import com.soldevex.jp.R

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui5.ImageLoaderHolder
import header.HeaderRenderingLambda
import okhttp3.internal.http.HttpHeaders
import imageloader.ImageLoaderImpl
import imageloader.memory.ImageMemoryCache
import imageloader.request.ImageLoadRequest
import imageloader.request.ImageRequestHandle
import insets.InsetSide
import insets.ViewInsets
import lambdas.RenderingUpdateLambda
import rendering.Renderable
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import zendesk.ui.android.conversation.header.ConversationHeaderView

internal class ImageViewerView : FrameLayout, Renderable<ViewerConfig> {
  private var viewerConfig: ViewerConfig = ViewerConfig()
  /**
   * Latest enqueued load. It stays null when the image came from the memory cache, and
   * onDetachedFromWindow disposes it.
   */
  private var pendingRequest: ImageRequestHandle? = null

  private val conversationHeader: ConversationHeaderView
  private val imageView: ImageView

  private val updateListener = HeaderRenderingLambda(7, this)

  constructor(context: ImageViewerActivity) : super(context, null, 0, 0) {
    context.theme.applyStyle(2132149248, false)
    inflate(context, 2131624547, this)
    conversationHeader = findViewById(R.id.header_view)
    imageView = findViewById(R.id.image_content)

    // Renders once at construction, so insets and the header are set before any outside render
    // call.
    render(RenderingUpdateLambda(5))
  }

  override fun render(renderingUpdate: (ViewerConfig) -> ViewerConfig) {
    viewerConfig = renderingUpdate(viewerConfig)
    ViewInsets.applyPadding(this, InsetSide.BOTTOM, InsetSide.HORIZONTAL)
    conversationHeader.b(updateListener)

    val uri = viewerConfig.state.uri
    // With no address, nothing is loaded and the image view keeps its current content.
    if (uri != null) {
      val imageLoader = ImageLoaderHolder.getImageLoader(context) as ImageLoaderImpl
      // Looks up the same key the load request is given as its memory cache key, so an image
      // loaded earlier is shown on later renders without a new request.
      val cachedImage: Bitmap? = imageLoader.memoryCache?.get(ImageMemoryCache.Key(uri))?.bitmap
      if (cachedImage != null) {
        imageView.setImageBitmap(cachedImage)
      } else {
        val requestBuilder = ImageLoadRequest.Builder(context)
        requestBuilder.data = uri
        requestBuilder.memoryCacheKey = ImageMemoryCache.Key(uri)
        requestBuilder.target(imageView)
        val authorizationToken = viewerConfig.state.authorizationToken
        if (authorizationToken != null) {
          var headers = requestBuilder.headers
          if (headers == null) {
            headers = HttpHeaders.Builder()
            requestBuilder.headers = headers
          }
          // The token is the whole header value, so it must already include any scheme prefix.
          headers.add("Authorization", authorizationToken)
        }

        pendingRequest = imageLoader.enqueue(requestBuilder.build())
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    pendingRequest?.dispose()
  }
}
