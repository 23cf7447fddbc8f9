@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b0

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.util.Collections

class h_2(
    private val block: suspend (MutablePreferences) -> Unit,
) {
    /**
     * Copies [snapshot] into a new, unfrozen [MutablePreferences], runs [block] on that copy and returns it.
     */
    suspend operator fun invoke(snapshot: Preferences): MutablePreferences {
        // toMutableMap builds a new map, so edits made by block never reach the snapshot's map.
        val mutablePreferencesDeepCopy = Collections.unmodifiableMap((snapshot as MutablePreferences).preferencesMap).toMutableMap()
        val mutablePreferences = MutablePreferences(mutablePreferencesDeepCopy, false)
        block(mutablePreferences)
        return mutablePreferences
    }
}
