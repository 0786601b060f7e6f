package builtins

public class FallbackBuiltIns(
    storageManager: Hm.d_2
) : Pl.k_2(storageManager) {
    public companion object {
        /**
         * One shared instance, with c(true) applied before it is reachable.
         */
        val fallback = FallbackBuiltIns(Hm.d_2("FallbackBuiltIns")).apply { c(true) }
    }

    override fun p(): Ul.c_2 =
        Ul.c_2.a_2.a
}
