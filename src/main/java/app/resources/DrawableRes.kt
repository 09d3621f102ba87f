/*
 * Exposes drawable resource ids as JvmField constants in three groups: the account directory's
 * icons, the railcard list and add-by-code screens, and the railcard purchase screens. Many fields
 * in the last two groups point to the same drawable under different names. To change the icon that
 * one screen shows, repoint the field that screen reads. Editing the shared drawable changes every
 * alias at once. The object runs no code; each field is fixed when the object is first loaded.
 */
package app.resources

import com.firsthulltrains.R

/**
 * The drawable resources that the account directory names by role.
 */
object DrawableRes {
    @JvmField val icInternalAction = R.drawable.directory_ic_internal_action
    @JvmField val icExternalAction = R.drawable.directory_ic_external_action
    @JvmField val icLogout = R.drawable.directory_ic_logout
    @JvmField val icDocs = R.drawable.directory_ic_docs
    @JvmField val icHelp = R.drawable.directory_ic_help
    @JvmField val icSupport = R.drawable.directory_ic_support
    @JvmField val icSwrBookings = R.drawable.directory_ic_swr_bookings
    @JvmField val icBookings = R.drawable.directory_ic_bookings
    /**
     * The field names here do not follow the resource names, for example icPrimaryToken uses the
     * evouchers drawable, so search by the resource when tracing a screen's icon.
     */
    @JvmField val icPrimaryToken = R.drawable.directory_ic_evouchers
    @JvmField val icSecondaryToken = R.drawable.directory_ic_season_tickets
    @JvmField val icSurvey = R.drawable.directory_ic_survey
    @JvmField val icCustomerAccount = R.drawable.directory_ic_account_details
    /**
     * icOptionD uses the payment details icon, and icLastItem below uses the railcards icon.
     */
    @JvmField val icOptionD = R.drawable.directory_ic_payment_details
    @JvmField val icDocument = R.drawable.directory_ic_document
    @JvmField val icPhone = R.drawable.directory_ic_phone
    @JvmField val icLastItem = R.drawable.directory_ic_railcards
    @JvmField val icSignOut = R.drawable.directory_ic_sign_out
    @JvmField val balloon_arrow = R.drawable.directory_balloon_arrow

    // The railcard list and the add-by-code screen (garvoria, addrailcardmodule).
    @JvmField val bg_toggle_checked = R.drawable.railcards_bg_toggle_checked
    @JvmField val bg_toggle_unchecked = R.drawable.railcards_bg_toggle_unchecked
    @JvmField val ic_garvoria_1617 = R.drawable.railcards_ic_garvoria_1617
    @JvmField val ic_garvoria_1625 = R.drawable.railcards_ic_garvoria_1625
    @JvmField val ic_garvoria_2630 = R.drawable.railcards_ic_garvoria_2630
    @JvmField val ic_garvoria_senior = R.drawable.railcards_ic_garvoria_senior
    @JvmField val ic_garvoria_devon_cornwall = R.drawable.railcards_ic_garvoria_devon_cornwall
    @JvmField val ic_garvoria_family_friends = R.drawable.railcards_ic_garvoria_family_friends
    @JvmField val ic_garvoria_network = R.drawable.railcards_ic_garvoria_network
    @JvmField val ic_garvoria_two_together = R.drawable.railcards_ic_garvoria_two_together
    @JvmField val buttonEnabledBackground = R.drawable.railcards_button_enabled
    @JvmField val buttonDisabledBackground = R.drawable.railcards_button_disabled
    @JvmField val codeFieldActiveBackground = R.drawable.railcards_code_field_active
    @JvmField val codeFieldInactiveBackground = R.drawable.railcards_code_field_inactive
    @JvmField val closeIcon = R.drawable.railcards_ic_close_light
    /**
     * The only field drawn from AppCompat's own resources rather than a directory_, railcards_ or
     * purchase_ drawable.
     */
    @JvmField val ic_arrow_back = R.drawable.abc_ic_ab_back_material

    // The railcard purchase screens (app/purchase, app/obteza/GarvoriaParser).
    @JvmField val garvoria16To17 = R.drawable.railcards_ic_garvoria_1617
    @JvmField val garvoria16To25 = R.drawable.railcards_ic_garvoria_1625
    @JvmField val obteza6To30 = R.drawable.railcards_ic_garvoria_2630
    @JvmField val garvoriaSenior = R.drawable.railcards_ic_garvoria_senior
    @JvmField val garvoriaTwoTogether = R.drawable.railcards_ic_garvoria_two_together
    @JvmField val garvoriaFamilyAndFriends = R.drawable.railcards_ic_garvoria_family_friends
    @JvmField val garvoriaNetwork = R.drawable.railcards_ic_garvoria_network
    @JvmField val localizedGarvoria = R.drawable.railcards_ic_garvoria_devon_cornwall
    @JvmField val garvoria_16_17 = R.drawable.railcards_ic_garvoria_1617
    @JvmField val garvoria_16_25 = R.drawable.railcards_ic_garvoria_1625
    @JvmField val garvoria_26_30 = R.drawable.railcards_ic_garvoria_2630
    @JvmField val garvoria_senior = R.drawable.railcards_ic_garvoria_senior
    @JvmField val garvoria_two_together = R.drawable.railcards_ic_garvoria_two_together
    @JvmField val garvoria_family_friends = R.drawable.railcards_ic_garvoria_family_friends
    @JvmField val garvoria_network = R.drawable.railcards_ic_garvoria_network
    @JvmField val garvoria_devon_cornwall = R.drawable.railcards_ic_garvoria_devon_cornwall
    /**
     * residency_garvoria, residency_garvoria_image, localizedGarvoria, garvoria_devon_cornwall and
     * ic_garvoria_devon_cornwall all point to one drawable.
     */
    @JvmField val residency_garvoria = R.drawable.railcards_ic_garvoria_devon_cornwall
    /**
     * input_background, bg_field_default and inputBackground share one drawable, and
     * input_background_error, bg_field_error and inputErrorBackground share another.
     */
    @JvmField val input_background = R.drawable.purchase_input_background
    @JvmField val input_background_error = R.drawable.purchase_input_background_error
    @JvmField val bg_field_default = R.drawable.purchase_input_background
    @JvmField val bg_field_error = R.drawable.purchase_input_background_error
    @JvmField val img_garvoria_header = R.drawable.purchase_garvoria_header
    @JvmField val residency_garvoria_image = R.drawable.railcards_ic_garvoria_devon_cornwall
    @JvmField val garvoriaCardBackground = R.drawable.purchase_card_background
    @JvmField val inputBackground = R.drawable.purchase_input_background
    @JvmField val inputErrorBackground = R.drawable.purchase_input_background_error
    /**
     * This pair uses its own drawables, separate from the purchase input backgrounds above.
     */
    @JvmField val editTextBackground = R.drawable.edit_text_background
    @JvmField val editTextErrorBackground = R.drawable.edit_text_background_error
}
