package app.resources

import com.firsthulltrains.R

/**
 * The layout resources that the account directory names by role.
 */
object LayoutRes {
    @JvmField val balloon_layout = R.layout.directory_balloon
}
