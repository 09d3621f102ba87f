package com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model

/**
 * What the app sends to save the season ticket holder's details.
 */
class PostEvraTorDetailsRequest
