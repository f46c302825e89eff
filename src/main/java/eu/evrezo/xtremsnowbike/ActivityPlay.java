/*
 * Starts the game. onCreate sets the game's area to the whole display and makes an empty
 * RelativeLayout the content view. The ads and the Google Play sign-in start in
 * ContinueActivityPlayInit, which onCreate calls only when EUConsent.InitConsent returns true.
 * stContext always holds the latest created activity, so static calls such as ap_OpenURL reach it
 * without being handed one. ap_OpenURL either lays a DGWebView over m_Layout or gives the URL to
 * the browser.
 */
package eu.evrezo.xtremsnowbike;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

//******************************************************************************************************************************************
public class ActivityPlay extends Activity {
	/**
	 * The program's start. The game reaches the ad objects through these fields; the banner and the
	 * web page are placed on m_Layout, the content view.
	 */
	public static Context stContext;
	public RelativeLayout m_Layout;
	public DGWebView m_WebView = null;

	public DGAdBanner m_AdBanner = new DGAdBanner();
	public DGAdInter m_AdInter = new DGAdInter();
	public DGAdReward m_AdReward = new DGAdReward();
	/**
	 * Stays null until ContinueActivityPlayInit has run, so a caller that runs before the consent
	 * answer finds no app-open ad.
	 */
	public DGAdOpen m_AdOpen = null;

	//******************************************************************************************************************************************
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		stContext = this;

		// The game draws on the whole screen.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		DGRenderer.m_GameResolX = 0;
		DGRenderer.m_GameResolY = 0;
		DGRenderer.m_GameResolDx = metrics.widthPixels;
		DGRenderer.m_GameResolDy = metrics.heightPixels;

		m_Layout = new RelativeLayout(this);
		setContentView(m_Layout);

		// Otherwise the consent step continues the start itself.
		if( EUConsent.InitConsent(this) ) ContinueActivityPlayInit();
	}

	//******************************************************************************************************************************************
	public void ContinueActivityPlayInit() {
		m_AdBanner.Init(this);
		m_AdInter.Init(this);
		m_AdReward.Init(this);
		m_AdOpen = new DGAdOpen(this);
		GooglePlay.Init(this, false);
	}

	//******************************************************************************************************************************************
	public static void ap_OpenURL( String url, boolean in_webview ) {
		// Needs onCreate to have run, since stContext is null before it.
		ActivityPlay activity = (ActivityPlay) stContext;
		if( in_webview ) {
			DGWebView web_view = new DGWebView();
			web_view.Init(activity, url);
			// The previous page's reference is dropped here; closing the page sets this field back
			// to null, as ActivityPlayTest checks.
			activity.m_WebView = web_view;
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
	//******************************************************************************************************************************************
}
