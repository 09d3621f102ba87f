package app.directory

/**
 * The account directory screen. DirectoryFragment implements the abstract members; the presenter's
 * calls that the fragment does not implement itself are routed to them by the default bodies
 * below (external pages open through the link handlers, the phone number as a tel: link).
 */
interface DirectoryView {

    fun onAboutLinkClicked(url: String)
    fun onCookiesLinkClicked(url: String)
    fun onLegalLinkClicked(url: String)
    fun onPrivacyLinkClicked(url: String)
    fun onTermsLinkClicked(url: String)
    fun onContactLinkClicked(url: String)
    fun onFaqLinkClicked(url: String)
    fun onHelpLinkClicked(url: String)
    fun onSupportLinkClicked(url: String)

    fun openAddGarvoRiaScreen()
    fun openMyGarvoRiaScreen()
    fun showDirectoryPage()
    fun setProgressVisible(visible: Boolean)
    fun onCloseRequested()
    fun onAddGarvoRiaClicked()
    fun onRenewGarvoRiaClicked()

    /** Shows the menu rows. */
    fun onDirectoryUpdated(directoryItems: List<DirectoryMenuItem>)

    /** Asks whether to sign out; confirming clears the stored account and railcard data. */
    fun showAddGarvoRiaDialog()

    fun openDocumentA(documentUrl: String) = onTermsLinkClicked(documentUrl)
    fun openDocumentB(documentUrl: String) = onPrivacyLinkClicked(documentUrl)
    fun openOptionC(tokenUrl: String) = onCookiesLinkClicked(tokenUrl)
    fun openOptionD(tokenUrl: String) = onLegalLinkClicked(tokenUrl)
    fun openPrimaryToken(tokenUrl: String) = onAboutLinkClicked(tokenUrl)
    fun openSecondaryToken(tokenUrl: String) = onFaqLinkClicked(tokenUrl)
    fun openSurvey(surveyUrl: String) = onHelpLinkClicked(surveyUrl)
    fun openCustomerAccount(customerAccountUrl: String) = onSupportLinkClicked(customerAccountUrl)
    fun callPhone(phone: String) = onContactLinkClicked("tel:$phone")

    fun showDocs() = showDirectoryPage()
    fun showHelp() = onAddGarvoRiaClicked()
    fun showSupport() = onRenewGarvoRiaClicked()
    fun showBookings() = openMyGarvoRiaScreen()
    fun openLastItem() = openMyGarvoRiaScreen()

    fun logout() = showAddGarvoRiaDialog()
    fun signOut() = showAddGarvoRiaDialog()

    /**
     * Leaves the screen, its result set before the container finishes: after the navigation-up or
     * back press (cleared = false) and after the account data has been cleared (cleared = true).
     */
    fun hideLoading(cleared: Boolean) {
        onCloseRequested()
        setProgressVisible(false)
    }
}
