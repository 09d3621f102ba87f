/*
 * Declares the calls a MyAccountView makes on its presenter: mode setters, screen refreshes and
 * handling of a load result with its ErrorDetail.
 */
package com.selridex.myaccount

import app.attrs.Presenter
import errors.ErrorDetail

interface MyAccountPresenter : Presenter<MyAccountView> {
    fun showSignInPrompt()
    fun returnToDirectory()
    fun refreshScreen()
    fun showRegister()
    fun setDirectoryMode()
    fun checkAccountStatus()
    fun refreshIfAllowed()
    fun refreshIfFeatureEnabled()
    fun handleLoadError(success: Boolean,error: ErrorDetail)
    fun showLoginScreen()
    fun setLoginMode()
}
