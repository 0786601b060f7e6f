package app.dialog5

internal class ImageReadyListener : com.bumptech.glide.request.RequestListener<i6.c_2> {
    override fun b(resource: i6.c_2, model: Any, target: com.bumptech.glide.request.target.Target, dataSource: com.bumptech.glide.load.DataSource) {
        resource.t = 1
    }

    override fun a(target: com.bumptech.glide.request.target.Target) {
    }
}
