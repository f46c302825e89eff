// Stand-in for Google Play services' sign-in and games SDK, which can't be had here: a plain stand-in for the sign-in service.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    /** Succeeds with the device's account, and fails while there is none. */
    public Task<GoogleSignInAccount> silentSignIn() {
        // Answers at once from a static field; the real silent sign-in asks Play services.
        GoogleSignInAccount account = GoogleSignIn.deviceAccount;
        if (account != null) {
            GoogleSignIn.signIns(activity).edit().putBoolean("signed_in", true).apply();
        }
        return new Task<>(account);
    }

    /** Play services' own sign-in screen, which is not rebuilt here. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.SIGN_IN").setPackage("com.google.android.gms");
    }
}
