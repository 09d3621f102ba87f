/*
 * Names R.string ids by the role each plays on a screen. @JvmField makes each property a plain
 * static field, so Java reads StringRes.retryTitle directly, with no getter or INSTANCE. The ids
 * are fixed at build time, and turning one into text still needs a Context or Resources. Several
 * roles point at the same resource, so rewording that resource changes every role that uses it.
 */
package app.resources

import com.firsthulltrains.R

/**
 * The string resources that account, railcard and directory screens name by role.
 */
object StringRes {
    /**
     * The title and message pairs of the account screens' retry and error states.
     */
    @JvmField val retryTitle = R.string.myaccount_retry_title
    @JvmField val retryMessage = R.string.myaccount_retry_message
    @JvmField val errorTitle = R.string.myaccount_error_title
    @JvmField val errorMessage = R.string.myaccount_error_message
    /**
     * The title and two options of the garvoria choice; the option wording lives only in the
     * resources.
     */
    @JvmField val choose_garvoria_title = R.string.choose_garvoria_title
    @JvmField val choose_for_first_option = R.string.choose_for_first_option
    @JvmField val choose_for_second_option = R.string.choose_for_second_option

    // The account directory menu (app/directory).
    @JvmField val directory_title = R.string.directory_title
    /**
     * The four add_garvoria_dialog roles read the directory_remove_railcards resources, so this
     * dialog's title, message and buttons show whatever those strings say.
     */
    @JvmField val add_garvoria_dialog_title = R.string.directory_remove_railcards_title
    @JvmField val add_garvoria_dialog_message = R.string.directory_remove_railcards_message
    @JvmField val add_garvoria_dialog_positive = R.string.directory_remove_railcards_positive
    @JvmField val add_garvoria_dialog_negative = R.string.directory_remove_railcards_negative
    @JvmField val logout = R.string.directory_logout
    @JvmField val docs = R.string.directory_docs
    @JvmField val help = R.string.directory_help
    @JvmField val helpDescription = R.string.directory_help_description
    @JvmField val support = R.string.directory_support
    @JvmField val swrBookings = R.string.directory_swr_bookings
    @JvmField val bookings = R.string.directory_bookings
    @JvmField val customerResourcesHeader = R.string.directory_customer_resources_header
    /**
     * primaryToken, with its description, and secondaryToken are the directory's eVouchers and
     * season-ticket entries.
     */
    @JvmField val primaryToken = R.string.directory_evouchers
    @JvmField val primaryTokenDescription = R.string.directory_evouchers_description
    @JvmField val secondaryToken = R.string.directory_season_tickets
    @JvmField val survey = R.string.directory_survey
    @JvmField val customerAccount = R.string.directory_account_details
    @JvmField val optionD = R.string.directory_payment_details
    /**
     * submenuTitleWithOptionC reads the documents title resource named for the cookies variant,
     * which pairs with optionC below.
     */
    @JvmField val submenuTitle = R.string.directory_documents_title
    @JvmField val submenuTitleWithOptionC = R.string.directory_documents_title_with_cookies
    @JvmField val documentA = R.string.directory_terms
    @JvmField val documentB = R.string.directory_privacy
    @JvmField val optionC = R.string.directory_cookies
    @JvmField val phone = R.string.directory_phone
    /**
     * lastItem and discounted_adult_braroza both read directory_railcards, so one edit changes
     * both labels.
     */
    @JvmField val lastItem = R.string.directory_railcards
    @JvmField val signOut = R.string.directory_sign_out
    @JvmField val discounted_adult_braroza = R.string.directory_railcards

    // The railcard list (garvoria/GarvoriaAdapter).
    @JvmField val all_purchases = R.string.railcards_all_purchases
    /**
     * The Devon and Cornwall wording of the all-purchases label, kept apart from the general one
     * above.
     */
    @JvmField val all_purchases_devon_cornwall = R.string.railcards_all_purchases_devon_cornwall

    // The railcard purchase screens (app/purchase).
    @JvmField val garvoria_title_suffix = R.string.garvoria_title_suffix
    @JvmField val for_those_aged_16_to_17 = R.string.for_those_aged_16_to_17
    @JvmField val saver_discount_including_season_tickets = R.string.saver_discount_including_season_tickets
    @JvmField val proof_of_eligibility_16_17_id_needed = R.string.proof_of_eligibility_16_17_id_needed
    /** The one railcard name matched through a string resource: Devon & Cornwall. */
    @JvmField val localizedGarvoriaName = R.string.localized_garvoria_name
    /**
     * The four document lines of the purchase screens, numbered first to fourth as their resources
     * are.
     */
    @JvmField val document_garvoria_first = R.string.document_garvoria_first
    @JvmField val document_garvoria_second = R.string.document_garvoria_second
    @JvmField val document_garvoria_third = R.string.document_garvoria_third
    @JvmField val document_garvoria_fourth = R.string.document_garvoria_fourth
    @JvmField val residency_garvoria = R.string.residency_garvoria
    @JvmField val purchase_details_garvoria = R.string.purchase_details_garvoria
    @JvmField val summary_heading = R.string.summary_heading
    @JvmField val summary_subheading = R.string.summary_subheading
    @JvmField val error_select_date_of_birth = R.string.error_select_date_of_birth
    @JvmField val residency_proof_title = R.string.residency_proof_title
    /**
     * residency_garvoria_name reads the same resource as residency_garvoria.
     */
    @JvmField val residency_garvoria_name = R.string.residency_garvoria

    // The sign-in and register tabs (app/tabs/TabPagerAdapter).
    @JvmField val tab_title_first = R.string.login_tab_sign_in
    /**
     * The sign-in and register tab titles: first is sign-in, second is register.
     */
    @JvmField val tab_title_second = R.string.login_tab_register
}
