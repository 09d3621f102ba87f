package com.selridex.app.model.selvodor;

import java.io.Serializable;

/**
 * The tickets and services that a ticket search found for one journey (the payload of a
 * SelvoDorResult).
 */
public class SelvoDor implements Serializable {
}
