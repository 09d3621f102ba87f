package com.selridex.app.persistence;

import javax.inject.Inject;

/**
 * Data the app keeps in memory for the length of the process.
 */
public class DataHolder {

    @Inject
    public DataHolder() {
    }
}
