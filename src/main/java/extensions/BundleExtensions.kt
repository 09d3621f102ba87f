package extensions

import android.os.Bundle

/**
 * The Int stored under [key], or null when the bundle has no entry for it, so that callers can
 * fall back to another source. [default] is what a stored entry of another type reads as.
 */
fun Bundle.getIntOrNull(key: String, default: Int): Int? =
        if (containsKey(key)) getInt(key, default) else null
