/*
 * Manages one AdMob rewarded ad, with the static m_ChartboostAd as a fallback, and reports its
 * state to DGRenderer.BackFromJava. It sends -100001 when an ad is ready, -100003 when loading
 * failed and no fallback exists, and -100002 when the user earns the reward. Loads are guarded by
 * m_Loading, and showing pauses rendering until the full-screen callback resumes it.
 */
package eu.evrezo.xtremsnowbike;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

//**************************************************************************
public class RewardAd {
	static ChartboostAd m_ChartboostAd;

	private ActivityPlay m_MainActivity; 
	private boolean m_Loading = false; 
	private RewardedAd m_RewardAd = null; 
	final DGRewardAdLoadCallBack m_LoadCallBack = new DGRewardAdLoadCallBack(); 
	final DGRewardAdCallBack m_CallBack = new DGRewardAdCallBack(); 
	final DGEarnedRewardAdCallBack m_EarnedCallBack = new DGEarnedRewardAdCallBack(); 

	public RewardAd(){ }

	//**************************************************************************
	public void Destroy(){ }
	public void Hide(){ }
	public void Pause(){ }
	public void Resume(){ }
	public void Start(){ }
	public void Stop(){ }

	//**************************************************************************
	public void Init(ActivityPlay main_activity) {
		m_MainActivity = main_activity;
	}

	//**************************************************************************
	//has reward = -100001, no reward = -100003
	public void IsReady() {
		// With no ad held, readiness is reported later by the load callback: -100001 on success,
		// or on failure the fallback's answer or -100003.
		if( m_RewardAd != null ) {
			DGRenderer.BackFromJava(-100001);
		} else {
			RequestNewReward();
		}

		// The fallback is queried on every call, so both sources may report readiness.
		if(m_ChartboostAd != null) m_ChartboostAd.IsReadyReward();
	}

	//**************************************************************************
	public void RequestNewReward() {
        if( !m_Loading ){
            m_Loading = true;
            // m_Loading stays true after a successful load and is cleared once the ad is shown,
            // closed or fails, which keeps one load in flight or one ad in hand.
            RewardedAd.load( m_MainActivity, "YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), m_LoadCallBack );
        }
        
        if(m_ChartboostAd != null) m_ChartboostAd.RequestNewReward();
	}

	//**************************************************************************
	public void Show() {
		if ( m_RewardAd != null ) {
			m_RewardAd.setFullScreenContentCallback(m_CallBack);
			m_RewardAd.show( m_MainActivity, m_EarnedCallBack );
			DGRenderer.PauseRender();
		} else {
			RequestNewReward();
			// Nothing to show: start a load and let the fallback show its rewarded ad if one
			// exists.
			if (m_ChartboostAd !=null) m_ChartboostAd.ShowReward();
		}
	}

	//**************************************************************************
	public class DGRewardAdLoadCallBack extends RewardedAdLoadCallback {
		@Override
		public void onAdFailedToLoad(LoadAdError ad_error) {
			m_Loading = false;
			m_RewardAd = null;
			if( m_ChartboostAd != null ) m_ChartboostAd.IsReadyReward();
			else DGRenderer.BackFromJava(-100003);
		} 
		@Override
		public void onAdLoaded(RewardedAd rewarded_ad) {
			m_RewardAd = rewarded_ad;
			DGRenderer.BackFromJava(-100001);
		} 
	}

	//**************************************************************************
	public class DGEarnedRewardAdCallBack implements OnUserEarnedRewardListener {
		@Override
		public void onUserEarnedReward(RewardItem rewardItem){
			// The reward code comes from this listener only; dismissal sends no reward code.
			m_Loading = false;
			DGRenderer.BackFromJava(-100002);
		}
	}
	
	//**************************************************************************
	public class DGRewardAdCallBack extends FullScreenContentCallback {
		@Override
		public void onAdDismissedFullScreenContent(){
			m_Loading = false;
			DGRenderer.ResumeRender();
			// The shown ad was cleared in onAdShowedFullScreenContent, so IsReady here starts the
			// next load, and its callback reports when that ad is ready.
			IsReady();
		}
		@Override
		public void onAdFailedToShowFullScreenContent(AdError adError){
			m_Loading = false;
			DGRenderer.ResumeRender();
		}
		@Override
		public void onAdShowedFullScreenContent(){
			m_Loading = false;
			// A rewarded ad object can be shown once, so it is dropped when it appears.
			m_RewardAd = null;
			DGRenderer.PauseRender();
		}
	}
	//**************************************************************************
}
