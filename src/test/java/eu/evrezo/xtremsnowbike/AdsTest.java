/*
 * Tests the four ad objects through the stub ad service, each after a first start answered yes.
 * The banner tests check its place in m_Layout, its colour, its visibility and the codes it sends.
 * The full-screen tests check that the game is paused while an interstitial, rewarded or app-open
 * ad is on screen and resumed after closeAds(). AdService.noFill makes loads fail.
 */
package eu.evrezo.xtremsnowbike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.common.AdService;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends GameTest {

	/**
	 * Checks that the banner is the layout's only child, that its RelativeLayout params give the
	 * margins and size, and that it is visible with a ColorDrawable of the given colour.
	 * m_BannerAd is static, so it is read from the class, not the activity.
	 */
	private static void assertBanner( ActivityPlay activity, int x, int y, int width, int height, int colour ) {
		AdView banner = DGAdBanner.m_BannerAd;
		assertEquals(1, activity.m_Layout.getChildCount());
		assertSame(activity.m_Layout, banner.getParent());
		RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(List.of(x, y, width, height), List.of(place.leftMargin, place.topMargin, place.width, place.height));
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(colour, ((ColorDrawable) banner.getBackground()).getColor());
	}

	/** At the bottom of the game's area, its width and 125/1024 of its height. */
	private static void assertBannerAtBottom( ActivityPlay activity, int colour ) {
		// Integer division: on a 1280-pixel-high area, 1280*125/1024 = 156 (156.25 truncated), so
		// the banner is 156 high at y = 1124.
		int height = DGRenderer.m_GameResolDy * 125 / 1024;
		assertBanner(activity, 0, DGRenderer.m_GameResolDy - height, DGRenderer.m_GameResolDx, height, colour);
	}

	@Test
	public void bannerIsPlacedAtTheBottomTheTopAndAGivenPlace() {
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);
		ShadowLog.reset();

		// Position 1 is the bottom and 0 the top, as the two checks show; idle() runs whatever
		// SetPos leaves on the main looper before checking.
		activity.m_AdBanner.SetPos(1, Color.RED);
		idle();
		assertBannerAtBottom(activity, Color.RED);

		activity.m_AdBanner.SetPos(0, Color.BLUE);
		idle();
		assertBanner(activity, 0, 0, DGRenderer.m_GameResolDx, DGRenderer.m_GameResolDy * 125 / 1024, Color.BLUE);

		activity.m_AdBanner.SetPosSize(10, 20, 300, 50, Color.GREEN);
		idle();
		assertBanner(activity, 10, 20, 300, 50, Color.GREEN);
		// One -100000 for each of the three placements.
		assertEquals(List.of(-100000, -100000, -100000), codes());

		activity.m_AdBanner.Destroy();
		assertEquals(0, activity.m_Layout.getChildCount());
		// Destroy takes the view off the layout and clears the static field, so the new activity
		// below has to build its own banner.
		assertNull(DGAdBanner.m_BannerAd);

		// The game starts again in a new activity and puts the banner back where it was.
		activity = start();
		activity.m_AdBanner.SetPosSize(10, 20, 300, 50, Color.GREEN);
		idle();
		assertBanner(activity, 10, 20, 300, 50, Color.GREEN);
	}

	@Test
	public void hiddenBannerComesBackInPlace() {
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);
		activity.m_AdBanner.SetPos(1, Color.RED);
		idle();
		ShadowLog.reset();

		activity.m_AdBanner.Hide();
		assertEquals(View.GONE, DGAdBanner.m_BannerAd.getVisibility());
		// Hide sends -200000 and only sets the view to GONE.
		assertEquals(List.of(-200000), codes());

		activity.m_AdBanner.SetPos(1, Color.RED);
		idle();
		assertBannerAtBottom(activity, Color.RED);
		// Placing a hidden banner again makes it visible without sending any further code.
		assertEquals(List.of(-200000), codes());
	}

	@Test
	public void interstitialPausesTheGameUntilClosedThenLoadsTheNext() {
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);

		activity.m_AdInter.Show();
		idle();
		// Show pauses once the ad is on screen, after idle(); closeAds lets one second pass for
		// the close, and the game resumes.
		assertTrue(DGRenderer.m_Paused);
		closeAds();
		assertFalse(DGRenderer.m_Paused);

		// Closing loaded the next ad, so this Show pauses at once, without idle().
		activity.m_AdInter.Show();
		assertTrue(DGRenderer.m_Paused);
	}

	@Test
	public void interstitialWithNoFillOnlyLoadsAndAFailedShowResumes() {
		AdService.noFill = true;
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);

		activity.m_AdInter.Show();
		// Nothing could be loaded, so Show does not pause.
		assertFalse(DGRenderer.m_Paused);

		AdService.noFill = false;
		// The first load failed, so this Show only starts a load; the load fills, but no ad is
		// shown.
		activity.m_AdInter.Show();
		idle();
		assertFalse(DGRenderer.m_Paused);

		// Shown twice before it is on screen: the second show fails and the game goes on.
		activity.m_AdInter.Show();
		activity.m_AdInter.Show();
		idle();
		assertFalse(DGRenderer.m_Paused);

		// After the failed second show, an ad is held again, so the next Show pauses.
		closeAds();
		activity.m_AdInter.Show();
		assertTrue(DGRenderer.m_Paused);
	}

	@Test
	public void rewardedIsReadyEarnsTheRewardAndLoadsTheNext() {
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);
		ShadowLog.reset();

		activity.m_AdReward.IsReady();
		activity.m_AdReward.Show();
		idle();
		assertTrue(DGRenderer.m_Paused);
		closeAds();

		assertFalse(DGRenderer.m_Paused);
		// -100001 from IsReady, -100002 when the reward is earned, then -100001 again when the
		// next ad has loaded after the close.
		assertEquals(List.of(-100001, -100002, -100001), codes());
	}

	@Test
	public void rewardedWithNoFillSaysSoAndRetries() {
		AdService.noFill = true;
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);
		// -100003 is the rewarded no-fill code, already sent during the start.
		assertTrue(codes().contains(-100003));
		ShadowLog.reset();

		activity.m_AdReward.Show();
		idle();
		assertFalse(DGRenderer.m_Paused);
		// Show with nothing loaded repeats -100003 and does not pause.
		assertEquals(List.of(-100003), codes());

		AdService.noFill = false;
		activity.m_AdReward.IsReady();
		idle();
		// IsReady retries the load, which now fills and sends -100001.
		assertEquals(List.of(-100003, -100001), codes());
	}

	@Test
	public void appOpenAdShowsOnceWhileHeld() {
		ActivityPlay activity = startAndAnswer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(codes().contains(-100100));
		ShadowLog.reset();

		activity.m_AdOpen.IsReady();
		// While an app-open ad is held, IsReady repeats its code -100100.
		assertEquals(List.of(-100100), codes());

		activity.m_AdOpen.showAdIfAvailable(activity);
		idle();
		assertTrue(DGRenderer.m_Paused);
		// A second show while the first ad is on screen changes nothing.
		activity.m_AdOpen.showAdIfAvailable(activity);
		idle();
		assertTrue(DGRenderer.m_Paused);
		closeAds();
		assertFalse(DGRenderer.m_Paused);

		activity.m_AdOpen.IsReady();
		// No app-open ad is held after the close, so IsReady sends nothing and this show does not
		// pause.
		activity.m_AdOpen.showAdIfAvailable(activity);
		idle();
		assertFalse(DGRenderer.m_Paused);
		assertEquals(List.of(-100100), codes());
	}
}
