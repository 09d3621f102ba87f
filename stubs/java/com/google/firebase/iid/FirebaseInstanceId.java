// Stand-in for Firebase Instance ID (firebase-iid); the real SDK is not served by any registry here.
package com.google.firebase.iid;

/**
 * The app's Firebase instance. A push token only comes from Firebase's servers, which the
 * stand-in never reaches, so getToken() answers null, as the real one does before a token exists.
 */
public final class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return null;
    }
}
