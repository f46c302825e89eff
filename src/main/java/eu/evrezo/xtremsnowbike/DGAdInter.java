/*
 * Keeps at most one interstitial loaded and shows it on request, pausing the game renderer while
 * it is on screen. m_Loading is set when a load starts and is cleared only on load failure, on
 * dismissal or on a failed show, so it stays set while a loaded ad is held and blocks duplicate
 * requests. After dismissal the renderer resumes and the next ad is requested at once; after a
 * failed show it resumes, but the next request waits for a Show call.
 */
package eu.evrezo.xtremsnowbike;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

public class DGAdInter {

    private ActivityPlay m_MainActivity;
    private boolean m_Loading = false;
    
    private InterstitialAd m_InterAD = null;
    final DGInterAdLoadCallBack m_LoadCallBack = new DGInterAdLoadCallBack();
    final DGInterAdCallBack m_CallBack = new DGInterAdCallBack();

    public void Init(ActivityPlay a_Activity)
    {
        m_MainActivity = a_Activity;
        RequestNewInterstitial();
    }

    public void RequestNewInterstitial()
    {
    	// Returns while a load is pending or a loaded ad is still held, since m_Loading covers
    	// both.
    	if (m_Loading)
    		return;
    	
        m_Loading = true;

        String adUnitID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        AdRequest adRequest = new AdRequest.Builder(adUnitID).build();
        
        InterstitialAd.load(adRequest, m_LoadCallBack);       
    }
    

    public void Show()
    {

        // Without an ad, Show only starts a load, which does nothing if one is pending, and the ad
        // appears on a later Show.
        if (m_InterAD != null)
        {
        	m_InterAD.show(m_MainActivity);
        	DGRenderer.PauseRender();
        }
        else
        {
        	RequestNewInterstitial();
        }
    }


    public class DGInterAdLoadCallBack implements AdLoadCallback<InterstitialAd>
    {
		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError)  
		{
			// Clearing the flag lets the next Show start a new load.
			m_Loading = false;
			m_InterAD = null;
		}

        @Override		
		public void onAdLoaded(InterstitialAd interstitialAd)
		{
			AdLoadCallback.super.onAdLoaded(interstitialAd);

			m_InterAD = interstitialAd;
			m_InterAD.setAdEventCallback(m_CallBack);
		}       
    }
    
    public class DGInterAdCallBack implements InterstitialAdEventCallback
    {
    	@Override
    	public void onAdShowedFullScreenContent()
    	{
    		DGRenderer.PauseRender();
			InterstitialAdEventCallback.super.onAdShowedFullScreenContent();
    	}
    	
		@Override
		public void onAdDismissedFullScreenContent()
		{
			InterstitialAdEventCallback.super.onAdDismissedFullScreenContent();
			
            m_Loading = false;
            m_InterAD = null;
            DGRenderer.ResumeRender();			
			RequestNewInterstitial();  
		}

		@Override
		public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError)
		{
            InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(fullScreenContentError);
            
            m_Loading = false;
			m_InterAD = null;			
			DGRenderer.ResumeRender();
		}

		@Override
		public void onAdImpression()
		{
			InterstitialAdEventCallback.super.onAdImpression();
		}

		@Override
		public void onAdClicked()
		{
			InterstitialAdEventCallback.super.onAdClicked();
		}

	}
}
