/*
 * Keeps at most one loaded AdMob interstitial and falls back to the activity's m_ChartboostAd when
 * none is ready. m_Loading blocks overlapping loads. It stays true from the load request until the
 * load fails, the ad appears, or the ad ends. Show pauses DGRenderer while the ad is on screen.
 * The full-screen callback resumes rendering and, after a dismissal, requests the next ad.
 */
package eu.evrezo.xtremsnowbike;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

//**************************************************************************
public class InterAd {
	static ChartboostAd m_ChartboostAd;

	private ActivityPlay m_MainActivity; 
	private boolean m_Loading = false; 
	private InterstitialAd m_InterAD = null; 
	final DGInterAdLoadCallBack m_LoadCallBack = new DGInterAdLoadCallBack(); 
	final DGInterAdCallBack m_CallBack = new DGInterAdCallBack(); 

	public InterAd(){ }

	//**************************************************************************
	public void Hide(){ }

	//**************************************************************************
	public void Init(ActivityPlay main_activity) {
		m_MainActivity = main_activity;
		m_ChartboostAd = m_MainActivity.m_ChartboostAd; 
		
		RequestNewInterstitial();
	}

	//**************************************************************************
	public void RequestNewInterstitial() {
        if( !m_Loading ){
            m_Loading = true;
            InterstitialAd.load( m_MainActivity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), m_LoadCallBack );
        }
        
		// The fallback is asked to load on every call, even while an AdMob load is already
		// running.
		if (m_ChartboostAd != null) m_ChartboostAd.RequestNewInterstitial();
	}

	//**************************************************************************
	public void Show() {
		if ( m_InterAD != null ) {
			m_InterAD.setFullScreenContentCallback(m_CallBack);
			m_InterAD.show(m_MainActivity);
			DGRenderer.PauseRender();
		} else {
			// No ad loaded: start a load for next time and show the fallback interstitial now, if
			// one exists.
			RequestNewInterstitial();
			if (m_ChartboostAd != null) m_ChartboostAd.ShowInterstitial();
		}
	}

	//**************************************************************************
	public class DGInterAdLoadCallBack extends InterstitialAdLoadCallback {
		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError ) {
			m_InterAD = null;
			m_Loading = false;
		} 
		@Override
		public void onAdLoaded(InterstitialAd interstitialAd) {
			// m_Loading is left true, so no second load starts while this ad waits to be shown.
			m_InterAD = interstitialAd;
		} 
	}
	
	//**************************************************************************
	public class DGInterAdCallBack extends FullScreenContentCallback {
		@Override
		public void onAdDismissedFullScreenContent(){
			m_Loading = false;
            DGRenderer.ResumeRender();
            RequestNewInterstitial();
		}
		@Override
		public void onAdFailedToShowFullScreenContent(AdError adError){
			// m_InterAD is not cleared here, so the next Show tries the same ad again.
			m_Loading = false;
            DGRenderer.ResumeRender();
		}
		@Override
		public void onAdShowedFullScreenContent(){
			// An interstitial object is shown only once, so it is dropped as soon as it appears.
			m_InterAD = null;
			m_Loading = false;
			DGRenderer.PauseRender();
		}
	}
	//**************************************************************************
}
