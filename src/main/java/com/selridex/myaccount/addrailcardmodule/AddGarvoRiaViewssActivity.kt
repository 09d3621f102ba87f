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
import railcarderror.GarvoRiaErrorEvent
import cardresponse.CardResponse
import railcardupdate.GarvoRiaUpdateEvent
import core.AppContext
import injection.ActivityInjector
import app.util.NetworkUtils
import app.util.GarvoRiaPresenter
import app.util.GarvoRiaView
import accountinfo.AccountInfoResponse
import railcardload.GarvoRiaLoadEvent

/**
 * Screen for adding a garvoria by download code. Presenter results come back through the
 * GarvoRiaView callbacks.
 */
class AddGarvoRiaViewssActivity : AppCompatActivity(), GarvoRiaView {
    lateinit var progressLayout: ProgressBar
    lateinit var presenter: GarvoRiaPresenter
    lateinit var etCode: EditText

    override fun onAnEvent(obj: CardResponse) {


    }

    /**
     * Retry resubmits the trimmed field text through addGarvoRia, without the stored token.
     */
    fun showNetworkError() {
        AlertDialog.Builder(this)
            .u("Add garvoria failed")
            .i("Network failed. Please retry.")
            .q(
                "Ok"
            ) { dialog, _ ->

                dialog.dismiss()
            }
            .l(
                "Retry"
            ) { dialog, _ ->


                presenter.addGarvoRia(etCode.text.toString().trim())
                dialog.dismiss()
            }
            .d(false)
            .w()

    }



    override fun onUnsupportedEvent(obj: AccountInfoResponse) {
        TODO("Not yet implemented")
    }

    /**
     * Result codes are compared as strings. "101" clears the stored value and product, "400" and
     * "102" clear the access token, and any other code counts as success.
     */
    override fun onAddGarvoRiaResult(obj: GarvoRiaLoadEvent) {
        val editor = GarvoRiaPrefs.getInstance(this)


        if (obj.code.toString() == "101") {
            editor.value = ""
            editor.primaryProd = ""
            AlertDialog.Builder(this)
                .u("Incorrect/invalid code")
                .i("The code entered is not valid or has expired. You can obtain a new download code via your Garvoria account.")
                .q(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.d(false)
                .w()

        } else if (obj.code.toString() == "400") {

            AlertDialog.Builder(this)
                .u("Add garvoria failed")
                .i("" + obj.message)
                .q(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.d(false)
                .w()

            editor.accessToken = ""
        } else if (obj.code.toString() == "102") {

            AlertDialog.Builder(this)
                .u("Add garvoria failed")
                .i("" + obj.message)
                .q(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.d(false)
                .w()

            editor.accessToken = ""
        } else {

            // On success, the token and client credentials are stored before MyGarvoRiaActivity
            // opens. garvoRiaInfo must be non-null here, or "!!" throws.
            editor.accessToken = obj.token.toString()
            editor.clientId = obj.garvoRiaInfo!!.clientId.toString()
            editor.clientSecret = obj.garvoRiaInfo!!.clientSecret.toString()

            finish()

            val downloadl = Intent(this@AddGarvoRiaViewssActivity, MyGarvoRiaActivity::class.java)
            startActivity(downloadl)
        }
    }

    override fun onEventLoaded(obj: GarvoRiaErrorEvent) {

    }

    override fun onErrors(errors: List<FGErrorCode>) {

    }

    /**
     * When a network is present, a failure only clears the stored access token and shows nothing.
     * With no active network, the retry dialog appears.
     */
    override fun onFailure(e: Throwable) {
        var cm: ConnectivityManager?= null
        cm = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork: NetworkInfo? = cm!!.getActiveNetworkInfo()

        if (activeNetwork != null) {
            val editor = GarvoRiaPrefs.getInstance(this)
            editor.accessToken = ""
        } else {
            showNetworkError()
        }

    }

    override fun onDownloadCodeError(e: Exception) {
        AlertDialog.Builder(this)
            .u("Add garvoria failed")
            .i("The download code entered is not recognised")
            .q(
                "Ok"
            ) { dialog, _ ->


                dialog.dismiss()
            }
            .d(false)
            .w()

    }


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
     * After the normal back handling, a set "fromlodin" flag also reopens
     * MyAccountContainerActivity. The flag is cleared so this happens once per setting.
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

        // Injection has to come before attachView, since presenter is lateinit and only set here.
        ActivityInjector.inject(this)
        presenter.attachView(this)

         val mToolbar = findViewById<View>(ResourceIdsPrimary.toolbar) as Toolbar
        val button = findViewById<View>(ResourceIdsPrimary.continueButton) as Button
        progressLayout = findViewById(ResourceIdsPrimary.progressLayout)
        setSupportActionBar(mToolbar)

        if (supportActionBar != null) {
            supportActionBar?.s(true)
        }
        etCode = findViewById<View>(ResourceIdsPrimary.et_code) as EditText

        val editor = GarvoRiaPrefs.getInstance(this)
        val token = editor.accessToken
        // addCardBool is reset to false every time this screen is created.
        editor.addCardBool = false

        // Details load only when online, passing the stored token converted to text.
        if (NetworkUtils.isInternetConnected(this)) {
            presenter.loadGarvoRiaDetails(editor.accessToken.toString())
        }

        mToolbar.setNavigationOnClickListener {
            onBackPressed()
            mToolbar.J(20, 20)

        }
        if (editor.accessToken != null) {
            title = "Add a Garvoria"
        } else {
            title = "Add a Garvoria"
        }

        val continuebutton = findViewById<View>(ResourceIdsPrimary.continueButton) as Button
        val textViewgreysub = findViewById<View>(ResourceIdsPrimary.textViewGreySub) as TextView
        // Continue starts disabled. CodeTextWatcher, attached when the field gains focus, enables
        // it once the code has any character.
        continuebutton.isEnabled = false
        etCode.setOnFocusChangeListener(object :View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    etCode.addTextChangedListener(CodeTextWatcher(continuebutton, this@AddGarvoRiaViewssActivity))
                }
            }

        })



        // The token path is taken only for a stored token that is non-null and non-empty; anything
        // else submits the code alone. With no active network, the retry dialog is shown instead.
        button.setOnClickListener {

            var cm: ConnectivityManager?= null
            cm = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork: NetworkInfo? = cm!!.getActiveNetworkInfo()

            if (activeNetwork != null) {
                val token = editor.accessToken.toString()


                if (editor.accessToken != null && token != "") {
                    presenter.addGarvoRiaWithToken(
                        etCode.text.toString().trim(),
                        editor.accessToken.toString()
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

        if (obj.code.toString() == "101") {
            val editor = GarvoRiaPrefs.getInstance(this)

            editor.value = ""
            editor.primaryProd = ""
            AlertDialog.Builder(this)
                .u("Incorrect/invalid code")
                .i("The code entered is not valid or has expired. You can obtain a new download code via your Garvoria account.")
                .q(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.d(false)
                .w()

        } else if (obj.code.toString() == "103") {
            val editor = GarvoRiaPrefs.getInstance(this)

            editor.value = ""
            editor.primaryProd = ""

            AlertDialog.Builder(this)
                .u("Add garvoria failed")
                .i("" + obj.message)
                .q(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.d(false)
                .w()



        } else if (obj.code.toString() == "102") {
            val editor = GarvoRiaPrefs.getInstance(this)

            editor.value = ""
            editor.primaryProd = ""

            AlertDialog.Builder(this)
                .u("Add garvoria failed")
                .i("" + obj.message)
                .q(
                    "Ok"
                ) { dialog, _ ->


                    dialog.dismiss()
                }.d(false)
                .w()



        } else {

            finish()

            GarvoRiaPrefs.getInstance(this)

            val downloadl = Intent(this@AddGarvoRiaViewssActivity, MyGarvoRiaActivity::class.java)
            startActivity(downloadl)
        }

        }

}
