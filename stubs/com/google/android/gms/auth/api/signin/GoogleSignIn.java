// Stand-in for Google Play services' sign-in and games SDK, which can't be had here: a plain stand-in for the sign-in service.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class GoogleSignIn {
    /** Stand-in only, set by a test's own call alone: the account on the device; there is none until then. */
    public static GoogleSignInAccount deviceAccount = null;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // options is not used here; the real client signs in with the options it is given.
        return new GoogleSignInClient(activity);
    }

    /** The device's account, once this app has signed in with it. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signIns(context).getBoolean("signed_in", false) ? deviceAccount : null;
    }

    static SharedPreferences signIns(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
