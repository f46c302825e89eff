// Stand-in for Google Play services' sign-in and games SDK, which can't be had here: a plain stand-in for the sign-in service.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * A bare object here; Play services builds this constant with the games sign-in settings.
     */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();
}
