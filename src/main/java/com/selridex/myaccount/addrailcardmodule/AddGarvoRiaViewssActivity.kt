/*
 * Takes a download code typed by the user and sends it to a GarvoRiaPresenter, with the stored
 * access token when one exists. onCreate injects the presenter, binds the views, loads details and
 * wires the Continue button, which CodeTextWatcher enables once text is typed. The presenter
 * answers through the view callbacks: onAddGarvoRiaResult and onRegisterGarvoRiaResult read a code
 * as text, show a dialog for known error codes and otherwise open MyGarvoRiaActivity.
 * GarvoRiaPrefs holds the token, client credentials, value and product shared across these steps.
 */
package com.selridex.myaccount.addrailcardmodule

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.resources.ArrowPosition
import app.resources.ResourceIdsPrimary
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.MyGarvoRiaActivity
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import app.api.railcarderror.GarvoRiaErrorEvent
import app.api.cards.CardResponse
import app.api.railcardupdate.GarvoRiaUpdateEvent
import he.AppContext
import injection.ActivityInjector
import app.util.NetworkUtils
import app.util.GarvoRiaPresenter
import app.util.GarvoRiaView
import app.api.customer.AccountInfoResponse
import app.api.railcardload.GarvoRiaLoadEvent

/**
 * Screen for adding a garvoria by download code. Presenter results come back through the
 * GarvoRiaView callbacks.
 */
class AddGarvoRiaViewssActivity : AppCompatActivity(), GarvoRiaView {
    lateinit var progressLayout: ProgressBar
    /**
     * Filled by ActivityInjector.inject in onCreate; any use before that throws.
     */
    lateinit var presenter: GarvoRiaPresenter
    /**
     * Public so that CodeTextWatcher can change its background.
     */
    lateinit var etCode: EditText

    override fun onGarvoRiaListResponse(obj: CardResponse) {


    }

    /**
     * Retry resubmits the trimmed field text through addGarvoRia, without the stored token.
     */
    fun showNetworkError() {
        AlertDialog.Builder(this)
            .setTitle("Add garvoria failed")
            .setMessage("Network failed. Please retry.")
            .setPositiveButton(
                "Ok"
            ) { dialog, _ ->

                dialog.dismiss()
            }
            .setNegativeButton(
                "Retry"
            ) { dialog, _ ->


                presenter.addGarvoRia(etCode.text.toString().trim())
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()

    }



    override fun onGarvoriaListLoaded(obj: AccountInfoResponse) {
        TODO("Not yet implemented")
    }

    /**
     * Codes are compared as text through toString(). "101" clears the stored value and product but
     * keeps the token. "400" and "102" show the server message and then clear the token.
     */
    override fun onAddGarvoRiaResult(obj: GarvoRiaLoadEvent) {
        val editor = GarvoRiaPrefs.getInstance(this)


        if (obj.code.toString() == "101") {
            editor.setValue("")
            editor.primaryProd = ""
            AlertDialog.Builder(this)
                .setTitle("Incorrect/invalid code")
                .setMessage("The code entered is not valid or has expired. You can obtain a new download code via your Garvoria account.")
                .setPositiveButton(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.setCancelable(false)
                .show()

        } else if (obj.code.toString() == "400") {

            AlertDialog.Builder(this)
                .setTitle("Add garvoria failed")
                .setMessage("" + obj.message)
                .setPositiveButton(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.setCancelable(false)
                .show()

            // show() does not wait for the user, so the token is cleared as soon as the dialog
            // appears.
            editor.setAccessToken("")
        } else if (obj.code.toString() == "102") {

            AlertDialog.Builder(this)
                .setTitle("Add garvoria failed")
                .setMessage("" + obj.message)
                .setPositiveButton(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.setCancelable(false)
                .show()

            editor.setAccessToken("")
        } else {

            // On success, the token and client credentials are stored before MyGarvoRiaActivity
            // opens. garvoRiaInfo must be non-null here, or "!!" throws.
            editor.setAccessToken(obj.token.toString())
            editor.setClientId(obj.garvoRiaInfo!!.clientId.toString())
            editor.setClientSecret(obj.garvoRiaInfo!!.clientSecret.toString())

            // finish() only marks this screen to close, so the start below still runs and pressing
            // back does not return here.
            finish()

            val downloadl = Intent(this@AddGarvoRiaViewssActivity, MyGarvoRiaActivity::class.java)
            startActivity(downloadl)
        }
    }

    override fun onGarvoriaErrorEvent(obj: GarvoRiaErrorEvent) {

    }

    override fun onErrors(errors: List<FGErrorCode>) {

    }

    /**
     * Checks the connection itself. With an active network the failure only clears the stored
     * token and shows nothing; with none it offers the retry dialog. The "!!" throws if the
     * connectivity service is unavailable.
     */
    override fun onFailure(e: Throwable) {
        var cm: ConnectivityManager?= null
        cm = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork: NetworkInfo? = cm!!.getActiveNetworkInfo()

        if (activeNetwork != null) {
            val editor = GarvoRiaPrefs.getInstance(this)
            editor.setAccessToken("")
        } else {
            showNetworkError()
        }

    }

    /**
     * Shows a fixed message whatever the exception holds.
     */
    override fun onDownloadCodeError(e: Exception) {
        AlertDialog.Builder(this)
            .setTitle("Add garvoria failed")
            .setMessage("The download code entered is not recognised")
            .setPositiveButton(
                "Ok"
            ) { dialog, _ ->


                dialog.dismiss()
            }
            .setCancelable(false)
            .show()

    }


    /**
     * progressLayout is bound in onCreate, so these calls must not arrive before it.
     */
    override fun showProgress() {

        progressLayout.visibility = View.VISIBLE
    }

    override fun hideProgress() {

        progressLayout.visibility = View.GONE


    }

    override fun showUserFriendlyError(
        error: UserFriendlyException,
        edittText: String?,
        message: String?,
        positiveTap: (() -> Unit)?,
        negativeTap: (() -> Unit)?
    ) {

    }


    /**
     * super runs first and, by default, finishes this screen. If the "fromlodin" flag in
     * "logincheck" is true, MyAccountContainerActivity is opened and the flag is reset to false,
     * so a later back press only closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val sharedpreferences = AppContext.getContext().getSharedPreferences("logincheck", Context.MODE_PRIVATE)
        val status = sharedpreferences?.getBoolean("fromlodin", false)
        if (status!!) {
            val downloadl = Intent(this@AddGarvoRiaViewssActivity, MyAccountContainerActivity::class.java)
            startActivity(downloadl)
            val editor = sharedpreferences?.edit()
            editor?.putBoolean("fromlodin", false)?.apply()
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(ArrowPosition.addGarvoRiaLayout)

        // inject must come before attachView, because presenter is a lateinit field that the
        // injector fills.
        ActivityInjector.inject(this)
        presenter.attachView(this)

         val mToolbar = findViewById<View>(ResourceIdsPrimary.toolbar) as Toolbar
        val button = findViewById<View>(ResourceIdsPrimary.continueButton) as Button
        progressLayout = findViewById(ResourceIdsPrimary.progressLayout)
        setSupportActionBar(mToolbar)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        etCode = findViewById<View>(ResourceIdsPrimary.et_code) as EditText

        val editor = GarvoRiaPrefs.getInstance(this)
        val token = editor.getAccessToken()
        // The add-card flag is reset each time this screen is created.
        editor.setAddCardBool(false)

        // Details load only when NetworkUtils reports a connection; otherwise no request is made
        // and the screen waits for input.
        if (NetworkUtils.isInternetConnected(this)) {
            presenter.loadGarvoRiaDetails(editor.getAccessToken().toString())
        }

        // The toolbar up arrow takes the same path as the back button, including the "fromlodin"
        // redirect.
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
            mToolbar.setContentInsetsRelative(20, 20)

        }
        if (editor.getAccessToken() != null) {
            title = "Add a Garvoria"
        } else {
            title = "Add a Garvoria"
        }

        val continuebutton = findViewById<View>(ResourceIdsPrimary.continueButton) as Button
        val textViewgreysub = findViewById<View>(ResourceIdsPrimary.textViewGreySub) as TextView
        // Continue starts disabled. CodeTextWatcher, attached when the field gains focus, enables
        // it once text is typed.
        continuebutton.isEnabled = false
        etCode.setOnFocusChangeListener(object :View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    etCode.addTextChangedListener(CodeTextWatcher(continuebutton, this@AddGarvoRiaViewssActivity))
                }
            }

        })



        // The connection is checked again on each click. Without an active network the retry
        // dialog appears. With one, a non-null, non-empty stored token selects
        // addGarvoRiaWithToken, otherwise addGarvoRia is used; both get the trimmed code.
        button.setOnClickListener {

            var cm: ConnectivityManager?= null
            cm = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork: NetworkInfo? = cm!!.getActiveNetworkInfo()

            if (activeNetwork != null) {
                val token = editor.getAccessToken().toString()


                if (editor.getAccessToken() != null && token != "") {
                    presenter.addGarvoRiaWithToken(
                        etCode.text.toString().trim(),
                        editor.getAccessToken().toString()
                    )

                } else {
                    presenter.addGarvoRia(etCode.text.toString().trim())
                }
            } else {
                showNetworkError()
            }

        }

    }


    /**
     * "101", "103" and "102" all clear the stored value and product and show a dialog. Any other
     * code closes this screen and opens MyGarvoRiaActivity.
     */
    override fun onRegisterGarvoRiaResult(obj: GarvoRiaUpdateEvent) {

        // Each error branch takes its own GarvoRiaPrefs instance and leaves the token as it is. By
        // contrast, onAddGarvoRiaResult clears the token on "400" and "102".
        if (obj.code.toString() == "101") {
            val editor = GarvoRiaPrefs.getInstance(this)

            editor.setValue("")
            editor.primaryProd = ""
            AlertDialog.Builder(this)
                .setTitle("Incorrect/invalid code")
                .setMessage("The code entered is not valid or has expired. You can obtain a new download code via your Garvoria account.")
                .setPositiveButton(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.setCancelable(false)
                .show()

        } else if (obj.code.toString() == "103") {
            val editor = GarvoRiaPrefs.getInstance(this)

            editor.setValue("")
            editor.primaryProd = ""

            AlertDialog.Builder(this)
                .setTitle("Add garvoria failed")
                .setMessage("" + obj.message)
                .setPositiveButton(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.setCancelable(false)
                .show()



        } else if (obj.code.toString() == "102") {
            val editor = GarvoRiaPrefs.getInstance(this)

            editor.setValue("")
            editor.primaryProd = ""

            AlertDialog.Builder(this)
                .setTitle("Add garvoria failed")
                .setMessage("" + obj.message)
                .setPositiveButton(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.setCancelable(false)
                .show()



        } else {

            // On success nothing is written to preferences here; the screen closes and
            // MyGarvoRiaActivity opens.
            finish()

            GarvoRiaPrefs.getInstance(this)

            val downloadl = Intent(this@AddGarvoRiaViewssActivity, MyGarvoRiaActivity::class.java)
            startActivity(downloadl)
        }

        }

}
