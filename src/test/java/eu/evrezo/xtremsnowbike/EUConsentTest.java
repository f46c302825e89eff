/*
 * Tests the EU consent dialog on a first start and how its answer is kept. The dialog's title,
 * text and buttons come from string resources. The neutral button opens the privacy page in the
 * browser and leaves the dialog open. Yes or no closes it, sets EUConsent.m_PersonalizedAds and
 * lets the start go on. A later start in the same test uses the stored answer, so no dialog
 * appears and the start continues at once.
 */
package eu.evrezo.xtremsnowbike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;

public class EUConsentTest extends GameTest {

	@Test
	public void dialogAsksAndYesIsKeptForLaterStarts() {
		ActivityPlay activity = start();
		AlertDialog dialog = consentDialog();

		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.gdpr_text), ((TextView) shadowOf(dialog).getView()).getText().toString());
		assertEquals(activity.getString(R.string.gdpr_yes), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(activity.getString(R.string.gdpr_no), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals(activity.getString(R.string.gdpr_url), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

		// The privacy button opens the policy in the browser, and the choice is still to be made.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		Intent privacy = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, privacy.getAction());
		assertEquals("https://www.game-studio.example/index.php/privacy-policy", privacy.getDataString());
		assertTrue(dialog.isShowing());
		assertTrue(codes().isEmpty());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// -252 is sent by the sign-in step once a start gets past consent, so its count shows how
		// many starts did.
		assertEquals(1, Collections.frequency(codes(), -252));

		// A later start takes the stored choice: no dialog, and the start goes on at once.
		EUConsent.m_PersonalizedAds = false;
		start();
		// The latest dialog is still the first one, so the second start showed none.
		assertSame(dialog, consentDialog());
		assertTrue(EUConsent.m_PersonalizedAds);
		assertEquals(2, Collections.frequency(codes(), -252));
	}

	@Test
	public void noMeansNonPersonalisedAdsNowAndLater() {
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_NEGATIVE);
		AlertDialog dialog = consentDialog();

		assertFalse(dialog.isShowing());
		assertFalse(EUConsent.m_PersonalizedAds);
		assertTrue(codes().contains(-252));

		EUConsent.m_PersonalizedAds = true;
		start();
		assertSame(dialog, consentDialog());
		assertFalse(EUConsent.m_PersonalizedAds);
		assertEquals(2, Collections.frequency(codes(), -252));
	}
}
