package app.resources

import com.firsthulltrains.R

/**
 * The colour resources that the account directory names by role.
 */
object ColorRes {
    @JvmField val balloon_background = R.color.directory_balloon_background
    // The railcard pager's enlarged code (com/selridex/myaccount/MyGarvoRiaInlargeCodeActivity).
    @JvmField val garvoria1617Background = R.color.railcards_enlarged_code_1617
    @JvmField val garvoriaBackground = R.color.railcards_enlarged_code
}
