/*
 * Builds the directory menu as a flat list of DirectoryMenuItem values and hands it to the
 * attached view. Each item's click becomes a view navigation call, and some clicks also send an
 * analytics event. Which items appear is decided on each attach from the login email, feature
 * toggles, the value of tokenManager.getToc(), the sign-out flag and the URLs in AppConfig.
 * tokenManager must be set through initTokenManager before the view attaches, because building the
 * menu reads it. Click handlers look up their URL again at click time rather than capturing it, so
 * a URL that has become empty makes the click do nothing.
 */
package app.directory

import app.tickets.TicketRowCallbacks
import app.account.AccountRepository
import app.account.RecentSearchesCleaner
import app.attrs.BasePresenter
import app.resources.AppConfig
import app.resources.DrawableRes
import app.resources.FeatureToggleProvider
import app.resources.Result
import app.resources.StringRes
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs

class DirectoryPresenter(private val configProvider: AppConfig,
                         private val dao: AccountRepository,
                         private val analytics: DirectoryAnalytics,
                         private val toggleProvider: FeatureToggleProvider,
                         private val preferences: RecentSearchesCleaner,
                         private val remoteConfigProvider : TicketRowCallbacks) : BasePresenter<DirectoryView>() {

    /**
     * Fixed value compared against tokenManager.getToc().toString() to decide whether the docs and
     * help entries are shown; nothing in this class reassigns it.
     */
    private var brand = "greatwesternrailway"
    /**
     * Set by initTokenManager; reading it before then, as buildMenuItems does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: GarvoRiaPrefs

    override fun onViewAttached() {
        // The menu is rebuilt on every attach, so changed toggles or config are picked up only
        // when a view attaches again.
        getView()?.onDirectoryUpdated(buildMenuItems())
    }

    fun initTokenManager(tokenManager: GarvoRiaPrefs) {
        // Must run before the view is attached, because onViewAttached builds the menu and reads
        // tokenManager.
        this.tokenManager = tokenManager
    }

    fun onResume() {
        //noop
    }

    /**
     * Collects candidates in display order, with null meaning not shown, and strips the nulls with
     * filterNotNull. Example: with no login email, My Account disabled, sign-out off, a getToc
     * value not matching brand and every URL empty, the result is logout, support, the customer
     * resources header and the final item, where logout and support also need icInternalAction to
     * be non-null.
     */
    private fun buildMenuItems(): MutableList<DirectoryMenuItem> {
        val items = mutableListOf<DirectoryMenuItem>()
        println("token manager directory presenter"+tokenManager.getToc())
        // header for user email

        items.addAll(listOf<DirectoryMenuItem?>(
                dao.getLoginEmail()?.let { DirectoryMenuItem.DirectoryMenuItemTextString(text = it) },
                DrawableRes.icInternalAction?.let { icon ->
                    DirectoryMenuItem.DirectoryMenuItemAction(
                            stringId = StringRes.logout,
                            iconId = DrawableRes.icLogout,
                            actionIconId = icon,
                            action = { onLogoutClicked() })
                },
                if(brand==(tokenManager.getToc()).toString()) {
                    var message = "docs"+ brand
                    println(message)

                    // Entries built through icInternalAction?.let are left out entirely when that
                    // icon is null, unlike bookings and sign-out, which pass the icon through as
                    // actionIconId.
                    DrawableRes.icInternalAction?.let { icon ->
                        DirectoryMenuItem.DirectoryMenuItemAction(
                                stringId = StringRes.docs,
                                iconId = DrawableRes.icDocs,
                                actionIconId = icon,
                                action = { onDocsClicked() })
                    }
                } else {null},
                if(brand==(tokenManager.getToc()).toString()) {
                    // Help uses the same condition as docs, so both appear or neither does; only
                    // help carries a description.
                    DrawableRes.icInternalAction?.let { icon ->
                        DirectoryMenuItem.DirectoryMenuItemAction(
                                stringId = StringRes.help,
                                iconId = DrawableRes.icHelp,
                                actionIconId = icon,
                                descriptionId = StringRes.helpDescription,
                                action = { onHelpClicked() })
                    }
                } else {null},
                DrawableRes.icInternalAction?.let { icon ->
                    DirectoryMenuItem.DirectoryMenuItemAction(
                            stringId = StringRes.support,
                            iconId = DrawableRes.icSupport,
                            actionIconId = icon,
                            action = { onSupportClicked() })
                },
                if(toggleProvider.isMyAccountEnabled() && (tokenManager.getToc()).toString()=="southwesternrailway") {

                    // Both branches need isMyAccountEnabled; the alternate label and icon are used
                    // only when getToc() also reads as this second fixed string, otherwise the
                    // generic bookings entry is shown. Both entries call onBookingsClicked.
                    DirectoryMenuItem.DirectoryMenuItemAction(
                            stringId = StringRes.swrBookings,
                            iconId = DrawableRes.icSwrBookings,
                            actionIconId = DrawableRes.icInternalAction,
                            action = { onBookingsClicked() })
                } else if(toggleProvider.isMyAccountEnabled()) { DirectoryMenuItem.DirectoryMenuItemAction(
                                    stringId = StringRes.bookings,
                                    iconId = DrawableRes.icBookings,
                                    actionIconId = DrawableRes.icInternalAction,
                                    action = { onBookingsClicked() })
                }
                else { null },
                buildOptionalItem(),
                DirectoryMenuItem.DirectoryMenuItemText(stringId = StringRes.customerResourcesHeader), // header for customer resources
                if (toggleProvider.isMyAccountEnabled() && configProvider.voucherUrl?.nonEmptyOrNull() != null) {
                    // Unlike the other URL entries, this one also requires the My Account toggle,
                    // so a configured voucher URL alone is not enough.
                    DirectoryMenuItem.DirectoryMenuItemAction(
                            stringId = StringRes.primaryToken,
                            iconId = DrawableRes.icPrimaryToken,
                            actionIconId = DrawableRes.icExternalAction,
                            descriptionId = StringRes.primaryTokenDescription,
                            action = { onPrimaryTokenSelected() })
                } else {
                    null
                },
                if (configProvider.seasonTicketsUrl?.nonEmptyOrNull() != null) {
                    // Shown only when seasonTicketsUrl is non-empty; onSecondaryTokenSelected
                    // reads the same property again on click.
                    DirectoryMenuItem.DirectoryMenuItemAction(
                            stringId = StringRes.secondaryToken,
                            iconId = DrawableRes.icSecondaryToken,
                            actionIconId = DrawableRes.icExternalAction,
                            action = { onSecondaryTokenSelected() })
                } else {
                    null
                },
                if (configProvider.surveyUrl()?.nonEmptyOrNull() != null) {
                        // Uses surveyUrl(), the same source onTertiaryTokenSelected reads when
                        // clicked.
                        DirectoryMenuItem.DirectoryMenuItemAction(
                                stringId = StringRes.survey,
                                iconId = DrawableRes.icSurvey,
                                actionIconId = DrawableRes.icExternalAction,
                                action = { onTertiaryTokenSelected() })
                } else {
                    null
                },
                if (configProvider.accountDetailsUrl?.nonEmptyOrNull() != null) {
                    DirectoryMenuItem.DirectoryMenuItemAction(
                            stringId = StringRes.customerAccount,
                            iconId = DrawableRes.icCustomerAccount,
                            actionIconId = DrawableRes.icExternalAction,
                            action = { onAccountClicked() })
                } else {
                    null
                },
                if (configProvider.paymentDetailsUrl?.nonEmptyOrNull() != null) {
                    // paymentDetailsUrl drives the optionD entry, and onOptionDClicked opens that
                    // same URL.
                    DirectoryMenuItem.DirectoryMenuItemAction(
                            stringId = StringRes.optionD,
                            iconId = DrawableRes.icOptionD,
                            actionIconId = DrawableRes.icExternalAction,
                            action = { onOptionDClicked() })
                } else {
                    null
                },
                (configProvider.termsUrl?.nonEmptyOrNull()
                        ?: configProvider.privacyPolicyUrl?.nonEmptyOrNull()
                        ?: configProvider.optionCUrl()?.nonEmptyOrNull())
                        ?.let {
                            // The title depends only on optionCUrl: with terms set and optionCUrl
                            // null or empty, submenuTitle is used; with any non-empty optionCUrl,
                            // submenuTitleWithOptionC is used, even when terms and privacy are
                            // empty.
                            val titleId = if (configProvider.optionCUrl().isNullOrEmpty()) {
                                StringRes.submenuTitle
                            } else {
                                StringRes.submenuTitleWithOptionC
                            }
                            // The submenu exists when at least one of the terms, privacy or
                            // optionC URLs is non-empty, as found by the elvis chain above. Each
                            // child is then checked on its own and the nulls are filtered out, so
                            // with only the privacy URL set the submenu holds the single documentB
                            // entry.
                            DirectoryMenuItem.DirectoryMenuItemSubmenu(
                                    stringId = titleId,
                                    iconId = DrawableRes.icDocument,
                                    actionIconId = DrawableRes.icExternalAction,
                                    submenu = listOf(
                                            if (configProvider.termsUrl?.nonEmptyOrNull() != null) {
                                                DirectoryMenuItem.DirectoryMenuItemAction(
                                                        stringId = StringRes.documentA,
                                                        iconId = DrawableRes.icDocument,
                                                        actionIconId = DrawableRes.icExternalAction,
                                                        action = { onDocumentAClicked() })
                                            } else {
                                                null
                                            },
                                            if (configProvider.privacyPolicyUrl?.nonEmptyOrNull() != null) {
                                                DirectoryMenuItem.DirectoryMenuItemAction(
                                                        stringId = StringRes.documentB,
                                                        iconId = DrawableRes.icDocument,
                                                        actionIconId = DrawableRes.icExternalAction,
                                                        action = { onDocumentBClicked() })
                                            } else {
                                                null
                                            },
                                            if (configProvider.optionCUrl()?.nonEmptyOrNull() != null) {
                                                DirectoryMenuItem.DirectoryMenuItemAction(
                                                        stringId = StringRes.optionC,
                                                        iconId = DrawableRes.icDocument,
                                                        actionIconId = DrawableRes.icExternalAction,
                                                        action = { onOptionCClicked() })
                                            } else {
                                                null
                                            })
                                            .filterNotNull())
                        },
                configProvider.phoneNumber()?.nonEmptyOrNull()
                        ?.let {
                            // Added only when phoneNumber() returns a non-empty string;
                            // onPhoneClicked reads it again before calling.
                            DirectoryMenuItem.DirectoryMenuItemAction(
                                    stringId = StringRes.phone,
                                    iconId = DrawableRes.icPhone,
                                    actionIconId = DrawableRes.icExternalAction,
                                    action = { onPhoneClicked() })
                        },

                DirectoryMenuItem.DirectoryMenuItemAction(
                        stringId = StringRes.lastItem,
                        iconId = DrawableRes.icLastItem,
                        action = { onLastItemClicked() })
        ).filterNotNull())

        // The last entry is always added and has no action icon, so the returned list is never
        // empty.
        return items
    }

    /**
     * Only the empty string maps to null: "" gives null, while " " stays as it is, so a
     * whitespace-only URL still shows an entry and is opened on click.
     */
    private fun String.nonEmptyOrNull(): String? = if (isEmpty()) null else this

    private fun buildOptionalItem(): DirectoryMenuItem? {
        // The safe call yields a Boolean?; only true adds the sign-out entry, and both false and
        // null leave it out.
        return when (remoteConfigProvider?.isSignOutEnabled()) {
            true -> DirectoryMenuItem.DirectoryMenuItemAction(
                    stringId = StringRes.signOut,
                    iconId = DrawableRes.icSignOut,
                    actionIconId = DrawableRes.icInternalAction,
                    action = { onSignOutClicked() })
            else -> null
        }
    }

    fun onDocsClicked() {
        // getView() may be null when no view is attached; the safe call then turns the click into
        // a no-op.
        getView()?.showDocs()
    }

    fun onHelpClicked() {
        getView()?.showHelp()
    }

    fun onSupportClicked() {
        getView()?.showSupport()
    }

    fun onBookingsClicked() {
        // The view is navigated before the bookings event is tracked, and the event is sent even
        // when no view is attached.
        getView()?.showBookings()
        analytics.trackBookings()
    }

    fun onDocumentAClicked() {
        // The URL is read at click time, not captured when the menu was built; if it is empty by
        // then, nothing opens.
        configProvider.termsUrl?.nonEmptyOrNull()
                ?.let {
                    getView()?.openDocumentA(documentUrl = it)
                }
    }

    fun onDocumentBClicked() {
        configProvider.privacyPolicyUrl?.nonEmptyOrNull()
                ?.let {
                    getView()?.openDocumentB(documentUrl = it)
                }
    }

    fun onPrimaryTokenSelected() {
        configProvider.voucherUrl?.nonEmptyOrNull()
                ?.let {
                    getView()?.openPrimaryToken(tokenUrl = it)
                }
        // Tracked outside the let, so the event is sent even when the voucher URL is empty and
        // nothing opens.
        analytics.trackPrimaryToken()
    }

    fun onSecondaryTokenSelected() {
        configProvider.seasonTicketsUrl?.nonEmptyOrNull()
                ?.let {
                    getView()?.openSecondaryToken(tokenUrl = it)
                }
    }

    fun onTertiaryTokenSelected() {
        configProvider.surveyUrl()?.nonEmptyOrNull()
                ?.let {
                    getView()?.openSurvey(surveyUrl = it)
                }
    }

    fun onOptionCClicked() {
        configProvider.optionCUrl()?.nonEmptyOrNull()
                ?.let {
                    getView()?.openOptionC(tokenUrl = it)
                }
    }

    fun onOptionDClicked() {
        configProvider.paymentDetailsUrl?.nonEmptyOrNull()
                ?.let {
                    getView()?.openOptionD(tokenUrl = it)
                }
    }

    fun onPhoneClicked() {
        configProvider.phoneNumber()?.nonEmptyOrNull()
                ?.let {
                    getView()?.callPhone(phone = it)
                }
    }

    fun onLogoutClicked() {
        // Logout is tracked on every click, after the view call and whether or not a view is
        // attached.
        getView()?.logout()
        analytics.trackLogout()
    }

    fun hideLoading() {
        // Passes false here, while clearRecentSearches passes true after clearing the data.
        getView()?.hideLoading(false)
    }

    /**
     * Clears any user information from the database and the recent ticket searches.
     */
    fun clearRecentSearches() {
        // The deletion result goes to NoOpResultHandler, so a failure is neither reported nor
        // stops the next steps.
        dao.deleteAccount(NoOpResultHandler)
        preferences.clearRecentTicketSearches()
        // hideLoading(true) follows the two clearing calls whatever the deletion reported.
        getView()?.hideLoading(true)
    }

    /**
     * Ignores the result of deleting the account.
     */
    object NoOpResultHandler : (Result<Any?>) -> Unit {
        /**
         * Accepts any Result and returns without acting on it.
         */
        override fun invoke(p1: Result<Any?>) {
            //no-op
        }
    }

    fun onLastItemClicked(){
        getView()?.openLastItem()
    }

    fun onSignOutClicked(){
        // Unlike logout, sign-out sends no analytics event.
        getView()?.signOut()

    }

    fun onAccountClicked(){
       // Uses the same click-time lookup as the other URL entries; an empty accountDetailsUrl
       // makes this a no-op.
       configProvider.accountDetailsUrl?.nonEmptyOrNull()?.let {
           getView()?.openCustomerAccount(customerAccountUrl = it)
       }
    }
}
