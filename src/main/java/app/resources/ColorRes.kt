package app.resources

import com.firsthulltrains.R

/**
 * The colour resources that the account directory names by role.
 */
object ColorRes {
    @JvmField val balloon_background = R.color.directory_balloon_background
}
