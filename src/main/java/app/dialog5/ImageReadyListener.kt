package app.dialog5

internal class ImageReadyListener : n6.f_2<i6.c_2> {
    override fun b(resource: i6.c_2, model: Any, target: o6.g_2, dataSource: V5.a_2) {
        resource.t = 1
    }

    override fun a(target: o6.g_2) {
    }
}
