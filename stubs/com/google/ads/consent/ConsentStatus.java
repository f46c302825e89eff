// Stand-in for Google's consent SDK, which can't be had here: no server tells the location or a stored choice.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
