package com.selridex.app.model.selvodor;

import java.io.Serializable;

/**
 * The search that a bought journey was found with, handed back with a search that changes that
 * journey.
 */
public class OriginalSearch implements Serializable {
}
