// Stand-in for the ECEBS RTD enabler SDK (ITSO smartcards); the real SDK is not served by any registry here.
package com.ecebs.rtd.enabler;

/** The ITSO framework as the app holds it. */
public interface IITSOFramework {

    /** The controller for card transactions. */
    ITransactionController getTransactionController();
}
