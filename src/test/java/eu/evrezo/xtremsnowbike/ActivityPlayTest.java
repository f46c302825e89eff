/*
 * Robolectric tests of ActivityPlay's start and of ap_OpenURL, each starting from the static state
 * GameTest resets. They check that m_Layout is the content view's only child. They check that no
 * code reaches the game before the consent answer and that the ad and sign-in codes follow it.
 * They check that a URL either opens a page with a close button in the layout or goes to the
 * browser.
 */
package eu.evrezo.xtremsnowbike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ActivityPlayTest extends GameTest {

	@Test
	public void firstStartWaitsForConsentThenSetsUpAdsAndSignIn() {
		ActivityPlay activity = start();

		assertSame(activity.m_Layout, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, DGRenderer.m_GameResolDy);
		assertTrue(consentDialog().isShowing());
		// Nothing is sent yet, because ads and sign-in only start once consent is answered.
		assertTrue(codes().isEmpty());

		consentDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		// The rewarded and app-open ads have loaded, and the silent sign-in found no account.
		assertTrue(codes().containsAll(List.of(-100001, -100100, -252)));
	}

	@Test
	public void webPageOpensOnTheLayoutAndCloses() {
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);
		// Drops the start's codes, so that only the web page's codes are compared below.
		ShadowLog.reset();

		ActivityPlay.ap_OpenURL("https://www.game-studio.example/news", true);

		// No banner position was set, so the layout holds only the page at index 0 and its close
		// button at index 1.
		assertEquals(2, activity.m_Layout.getChildCount());
		WebView page = (WebView) activity.m_Layout.getChildAt(0);
		assertEquals("https://www.game-studio.example/news", shadowOf(page).getLastLoadedUrl());
		Button close = (Button) activity.m_Layout.getChildAt(1);
		assertEquals(activity.getString(R.string.webview_close_but), close.getText().toString());

		close.performClick();

		assertEquals(0, activity.m_Layout.getChildCount());
		assertNull(activity.m_WebView);
		assertEquals(List.of(-700000, -750000), codes());
	}

	@Test
	public void browserGetsTheUrl() {
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);

		ActivityPlay.ap_OpenURL("https://www.game-studio.example/news", false);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.game-studio.example/news", intent.getDataString());
		assertNull(activity.m_WebView);
	}
}
