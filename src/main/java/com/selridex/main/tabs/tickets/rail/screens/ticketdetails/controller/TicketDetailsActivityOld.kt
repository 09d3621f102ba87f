package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.firsthulltrains.R

/**
 * Shows what a ticket type allows: the page at the given address when it is a web address, else
 * the ticket type's name.
 */
class TicketDetailsActivityOld : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_details_old)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        // A null title extra falls back to the default details title.
        supportActionBar?.title = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.ticket_details_title)

        val ticketType = intent.getStringExtra(EXTRA_TICKET_TYPE)
        val nameText = findViewById<TextView>(R.id.ticketTypeText)
        val webView = findViewById<WebView>(R.id.webView)
        // A null ticket type takes the text branch and shows the unknown-ticket-type string.
        if (ticketType != null && isWebAddress(ticketType)) {
            nameText.visibility = View.GONE
            webView.visibility = View.VISIBLE
            // With a WebViewClient set, links the page follows load inside this WebView.
            webView.webViewClient = WebViewClient()
            webView.loadUrl(ticketType)
        } else {
            webView.visibility = View.GONE
            nameText.visibility = View.VISIBLE
            nameText.text = ticketType ?: getString(R.string.ticket_details_unknown_ticket_type)
        }
    }

    companion object {
        private const val EXTRA_TICKET_TYPE = "arg_ticket_type"
        private const val EXTRA_TITLE = "arg_title"

        private fun isWebAddress(value: String) =
            value.startsWith("https://", ignoreCase = true) || value.startsWith("http://", ignoreCase = true)

        /**
         * ticketType is a fare type name or a web address of the ticket's conditions; title, when
         * given, replaces the default screen title.
         */
        @JvmStatic
        fun start(context: Context, ticketType: String?, title: String?) {
            val intent = Intent(context, TicketDetailsActivityOld::class.java)
                .putExtra(EXTRA_TICKET_TYPE, ticketType)
                .putExtra(EXTRA_TITLE, title)
            // A context that is not an activity, such as the application context, has no task to
            // start into. startActivity then needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
