/*
 * Decides whether ads may be personalized before the play activity finishes starting. InitConsent
 * asks the consent SDK for the stored status. Its callback treats users outside the EEA as
 * personalized, applies a known PERSONALIZED or NON_PERSONALIZED status directly, and opens the
 * AskConsent dialog when the status is UNKNOWN. The outcome is kept in the static
 * m_PersonalizedAds and m_LocationEU flags for other code to read. Each callback outcome,
 * including a failed update, a dialog error and a dialog dismissal, ends in
 * main_activity.ContinueActivityPlayInit.
 */
package eu.evrezo.xtremsnowbike;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

//******************************************************************************************************************************************
public class EUConsent {
    static ConsentForm m_ConsentForm;
    /**
     * Defaults to true, so personalized ads are assumed until a status update or a dialog answer
     * says otherwise.
     */
    public static boolean m_PersonalizedAds = true;
    public static boolean m_LocationEU;

    //******************************************************************************************************************************************
    public EUConsent(){
    }

    //******************************************************************************************************************************************
    public static void AskConsent( final ActivityPlay main_activity ) {
        // Any failure while building or showing the dialog still continues startup, so the
        // activity does not wait for an answer that cannot come.
        try {
            // Buttons get null listeners here and real ones in onShow for two reasons. getButton
            // only returns the buttons once the dialog is shown. Listeners set on the buttons
            // themselves also stop the dialog from closing on its own, which lets the privacy
            // button open a page without ending the dialog.
            final AlertDialog myAlertDialog = new AlertDialog.Builder( main_activity, AlertDialog.THEME_HOLO_LIGHT )
                    .setPositiveButton(R.string.gdpr_yes, null)
                    .setNegativeButton(R.string.gdpr_no, null)
                    .setNeutralButton(R.string.gdpr_url, null)
                    .create();

            // With cancel disabled, back or outside taps cannot close the dialog, so only the yes
            // and no buttons end it, each after recording a status.
            myAlertDialog.setCancelable(false);
            myAlertDialog.setTitle(R.string.app_name);
            myAlertDialog.setIcon(R.mipmap.ic_launcher);

            TextView txt_view = new TextView(main_activity);
            txt_view.setText(R.string.gdpr_text);
            txt_view.setGravity(Gravity.CENTER_HORIZONTAL);
            txt_view.setTextColor(Color.rgb(0x40, 0x40, 0x80));
            myAlertDialog.setView(txt_view);

            myAlertDialog.setOnShowListener(
                new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    AlertDialog alertDialog = (AlertDialog) dialog;
                    Button yesButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    yesButton.setPadding( 10, 10, 10, 15 );
                    yesButton.setGravity( Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL );
                    yesButton.setTextColor(Color.rgb(0x33, 0xB5, 0xE5));
                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            m_PersonalizedAds = true;
                            // Records the choice with the consent SDK as well as in the static
                            // flag.
                            ConsentInformation.getInstance(main_activity).setConsentStatus(ConsentStatus.PERSONALIZED);
                            myAlertDialog.dismiss();
                        }
                    });

                    Button noButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    noButton.setPadding( 10, 10, 10, 15 );
                    noButton.setGravity( Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL );
                    noButton.setTextColor(Color.LTGRAY);
                    noButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            m_PersonalizedAds = false;
                            ConsentInformation.getInstance(main_activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            myAlertDialog.dismiss();
                        }
                    });

                    Button privacyButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    privacyButton.setPadding( 10, 10, 10, 15 );
                    privacyButton.setGravity( Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL );
                    privacyButton.setTextColor(Color.GRAY);
                    privacyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the privacy policy without dismissing the dialog, so the user
                            // still has to answer.
                            ActivityPlay.ap_OpenURL("https://www.game-studio.example/index.php/privacy-policy", false );
                        }
                    });
                }
            });

            myAlertDialog.setOnDismissListener( new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissal is the single point where startup resumes after the dialog,
                    // whichever answer was given.
                    main_activity.ContinueActivityPlayInit();
                }
            } );

            myAlertDialog.show();

            // The title view can only be looked up after show(). getIdentifier returns 0 when the
            // platform has no such id, and styling is then skipped.
            int textViewId = myAlertDialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
            if( textViewId != 0 ) {
                TextView tv = (TextView) myAlertDialog.findViewById(textViewId);
                tv.setTextColor(Color.DKGRAY);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                tv.setTextSize(20);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

        }
        catch(Throwable y){ main_activity.ContinueActivityPlayInit();}
    }

    //******************************************************************************************************************************************
    public static boolean InitConsent( final ActivityPlay main_activity ){
        // Returns false once the update request is sent, leaving the continuation to the listener,
        // and returns true only if starting the request threw.
        boolean ret = true;
        try{
            // Use the ConsentInformation class to request information about updated consent status. This method takes an array of strings containing publisher IDs as its first parameter.
            ConsentInformation.getInstance(main_activity).requestConsentInfoUpdate(new String[]{"YOUR_PUBLISHER_ID"}, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated( ConsentStatus consentStatus ) {
                    // An unknown location counts as inside the EEA, so consent is required in that
                    // case too.
                    if( ConsentInformation.getInstance(main_activity).isRequestLocationInEeaOrUnknown() ) {
                        m_LocationEU = true;
                        if( consentStatus == ConsentStatus.PERSONALIZED ) {
                            m_PersonalizedAds = true;
                            main_activity.ContinueActivityPlayInit();
                        } else if( consentStatus == ConsentStatus.NON_PERSONALIZED ) {
                            m_PersonalizedAds = false;
                            main_activity.ContinueActivityPlayInit();
                        } else if( consentStatus == ConsentStatus.UNKNOWN ) {
                            // No stored answer yet: the dialog sets m_PersonalizedAds and
                            // continues startup when dismissed.
                            AskConsent(main_activity);
                        }
                    }
                    else
                    {
                        // Outside the EEA ads stay personalized without asking.
                        m_LocationEU = false;
                        m_PersonalizedAds = true;
                        main_activity.ContinueActivityPlayInit();
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo( String errorDescription ) {
                    // If the status cannot be fetched, startup continues with the flags unchanged,
                    // so m_PersonalizedAds keeps its default of true unless it was set earlier.
                    main_activity.ContinueActivityPlayInit();
                }
            });

            ret = false;
        }
        catch ( Throwable y ){ return true; }

        return ret;
    }

    //******************************************************************************************************************************************
}
