package com.selridex.app.model.selvodor

/**
 * The fares offered for one direction of a search (the return fares handed to the return list).
 */
class Fares(var fares: MutableList<Fare> = mutableListOf())
