package b0

class c_2(private val block: suspend (g_2) -> g_2) {
    /**
     * Throws ClassCastException if block returns a g_2 that is not a b_2.
     */
    suspend operator fun invoke(preferences: g_2): g_2 {
        val transformed = block(preferences)
        // Freeze the returned preferences so they can no longer be changed
        (transformed as b_2).b.set(true)
        return transformed
    }
}
