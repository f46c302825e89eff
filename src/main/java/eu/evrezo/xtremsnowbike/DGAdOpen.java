/*
 * Loads one app open ad when constructed and shows it on demand, telling the renderer through
 * DGRenderer when an ad is ready and pausing rendering while it is on screen. m_IsLoading and a
 * held m_AppOpenAd each block a new load, and m_IsShowing blocks a second show until the ad is
 * dismissed or fails. The private RequestNewOpenAd is called only from the constructor, so after
 * one ad has been shown or a load has failed this instance loads no other.
 */
package eu.evrezo.xtremsnowbike;

import android.app.Activity;
import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public class DGAdOpen {

 	  private boolean m_IsLoading = false;
	  private boolean m_IsShowing = false;
	       
	  private AppOpenAd m_AppOpenAd = null;
	  
	  public DGAdOpen(ActivityPlay a_Activity)
	  {		  		  
	    RequestNewOpenAd(a_Activity);
	  }
	  
	  public void IsReady()
	  {		  
		// Sends the same code as a finished load, so the caller can check for an ad that loaded
		// earlier.
		if (m_AppOpenAd != null)
			DGRenderer.BackFromJava(-100100);
	  }
	  
	  private void RequestNewOpenAd(Context a_Context)
	  {    	
	    if (m_IsLoading || (m_AppOpenAd != null))
	    	return;
	    
	    m_IsLoading = true;	    
    	
	    String adUnitID = "YOUR_APP_OPEN_AD_UNIT_ID";	    
	    
        AdRequest adRequest = new AdRequest.Builder(adUnitID).build();	    
	                        	      	                   
	    AppOpenAd.load(adRequest, new AdLoadCallback<AppOpenAd>(){
	    	
	    	 @Override
            public void onAdLoaded(AppOpenAd p_AppOpenAd)
	    	 {
		    	m_AppOpenAd = p_AppOpenAd;
		    	m_IsLoading = false;
		    	DGRenderer.BackFromJava(-100100);
	    	 }
	    	 	    	  
             @Override
             public void onAdFailedToLoad(LoadAdError loadAdError)
             {
            	m_IsLoading = false;
             }
	    	
	    });
	   
	  }
	  
	  public void showAdIfAvailable(Activity a_Activity)
	  {
	   	 if (m_IsShowing)
	   	   return;
		  
	     if (m_AppOpenAd != null)
	     {			
	       // Set the full screen callback
	       AppOpenAdEventCallback openCallBack = new AppOpenAdEventCallback()
		   {
		     @Override
		     public void onAdDismissedFullScreenContent()
		     {
		       // Drop the reference so IsReady() no longer reports an ad.
		       m_AppOpenAd = null;
		       m_IsShowing = false;
		       DGRenderer.ResumeRender();		       			    	   
		     }

		     @Override
		     public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError)
		     {
		       m_AppOpenAd = null;
		       m_IsShowing = false;
		       DGRenderer.ResumeRender();
		     }
		     
		     @Override
		     public void onAdShowedFullScreenContent()
		     {
		    	 DGRenderer.PauseRender();
		     }
		     
		   }; 
		     
		   // Set before show so a second call while the ad is up returns early; the dismiss and
		   // failure callbacks clear it.
		   m_IsShowing = true;		     
		   m_AppOpenAd.setAdEventCallback(openCallBack);			
		   m_AppOpenAd.show(a_Activity);
		  
	     }

      }

}
