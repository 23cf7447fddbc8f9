@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b0

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class c_2(private val block: suspend (Preferences) -> Preferences) {
    /**
     * Throws ClassCastException if block returns a Preferences that is not a MutablePreferences.
     */
    suspend operator fun invoke(preferences: Preferences): Preferences {
        val transformed = block(preferences)
        // Freeze the returned preferences so they can no longer be changed
        (transformed as MutablePreferences).freeze()
        return transformed
    }
}
