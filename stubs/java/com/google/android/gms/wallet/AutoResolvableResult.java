// Stand-in for Google Pay (play-services-wallet); the real SDK is not served by any registry here.
package com.google.android.gms.wallet;

import android.content.Intent;

/** A wallet result that AutoResolveHelper can hand back to an activity inside an Intent. */
public interface AutoResolvableResult {
    void putIntoIntent(Intent data);
}
