/*
 * Keeps one rewarded ad loaded and reports its state to the game through DGRenderer.BackFromJava:
 * -100001 when an ad is ready, -100003 when a load fails and -100002 when the user earns the
 * reward. m_Loading stays set from a request until load failure, dismissal or a failed show, and
 * rendering pauses while the ad is up. A dismissal immediately requests the next ad. The event
 * callback is attached on load, while the reward listener is passed to each show.
 */
package eu.evrezo.xtremsnowbike;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;

public class DGAdReward {

	private ActivityPlay m_MainActivity;
	private boolean m_Loading = false;
    
    private RewardedAd m_RewardAd = null;
    final DGRewardAdLoadCallBack m_LoadCallBack = new DGRewardAdLoadCallBack();
    final DGRewardAdCallBack m_CallBack = new DGRewardAdCallBack();
    final DGEarnedRewardAdCallBack m_EarnedCallBack = new DGEarnedRewardAdCallBack();

    public void Init(ActivityPlay a_Activity)
    {
        m_MainActivity = a_Activity;
        RequestNewReward();
    }

    public void RequestNewReward()
    {
      // Nothing happens while a load is pending or a loaded ad is held, since m_Loading covers
      // both.
      if (m_Loading)
         return;

      String adUnitID = "YOUR_REWARDED_AD_UNIT_ID";

      m_Loading = true;
      
      AdRequest adRequest = new AdRequest.Builder(adUnitID).build();        

      RewardedAd.load(adRequest, m_LoadCallBack);       
    }
    

    public void Show()
    {
        if (m_RewardAd != null)
        {
        	m_RewardAd.show(m_MainActivity, m_EarnedCallBack);
        	DGRenderer.PauseRender();
        }
        else
        {
        	RequestNewReward();
        }
    }
    
    public void IsReady()
    {
    	// With no ad nothing is reported right away; the answer comes later from the load
    	// callback, -100001 on success or -100003 on failure.
    	if (m_RewardAd != null)
    	{
    		DGRenderer.BackFromJava(-100001);
    	}
    	else
    		RequestNewReward();
    }


    public class DGRewardAdLoadCallBack implements AdLoadCallback<RewardedAd>
    {
		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError)  
		{
			AdLoadCallback.super.onAdFailedToLoad(loadAdError);

			m_Loading = false;
			m_RewardAd = null;
			
		    DGRenderer.BackFromJava(-100003);
		}

        @Override		
		public void onAdLoaded(RewardedAd rewardedAd)
		{
			AdLoadCallback.super.onAdLoaded(rewardedAd);

			m_RewardAd = rewardedAd;
			m_RewardAd.setAdEventCallback(m_CallBack);
			
    	    DGRenderer.BackFromJava(-100001);
		}       
    }
    
    public class DGRewardAdCallBack implements RewardedAdEventCallback
    {
    	@Override
    	public void onAdShowedFullScreenContent()
    	{
			RewardedAdEventCallback.super.onAdShowedFullScreenContent();
			DGRenderer.PauseRender();
    	}
    	
		@Override
		public void onAdDismissedFullScreenContent()
		{
            RewardedAdEventCallback.super.onAdDismissedFullScreenContent();
            
            m_Loading = false;
            m_RewardAd = null;
            DGRenderer.ResumeRender();			
			RequestNewReward();
		}

		@Override
		public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError)
		{
            RewardedAdEventCallback.super.onAdFailedToShowFullScreenContent(fullScreenContentError);
            
            // Unlike dismissal, a failed show requests no new ad; the next Show or IsReady does.
            m_Loading = false;
            m_RewardAd = null;			  
			DGRenderer.ResumeRender();
		}

		@Override
		public void onAdImpression()
		{
			RewardedAdEventCallback.super.onAdImpression();
		}

		@Override
		public void onAdClicked()
		{
			RewardedAdEventCallback.super.onAdClicked();
		}


    }

    public class DGEarnedRewardAdCallBack implements OnUserEarnedRewardListener
    {
          
        @Override
        public void onUserEarnedReward(RewardItem rewardItem)
        {
         	// Called through the listener passed to show, independent of m_CallBack.
         	DGRenderer.BackFromJava(-100002);                	
        }    	
    }


}
