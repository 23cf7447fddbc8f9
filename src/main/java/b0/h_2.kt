package b0

import java.util.Collections

class h_2(
    private val block: suspend (b_2) -> Unit,
) {
    /**
     * Copies [snapshot] into a new, unfrozen [b_2], runs [block] on that copy and returns it.
     */
    suspend operator fun invoke(snapshot: g_2): b_2 {
        // toMutableMap builds a new map, so edits made by block never reach the snapshot's map.
        val mutablePreferencesDeepCopy = Collections.unmodifiableMap((snapshot as b_2).a).toMutableMap()
        val mutablePreferences = b_2(mutablePreferencesDeepCopy, false)
        block(mutablePreferences)
        return mutablePreferences
    }
}
