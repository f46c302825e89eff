/*
 * Places a single banner ad view on the activity's RelativeLayout and keeps it sized and
 * positioned for the game renderer. The view, its layout params, position, size and visibility
 * live in static fields, so every DGAdBanner instance shares them and they outlive any one
 * instance. Init creates the view once. SetPos or SetPosSize then builds layout params, rebuilds
 * the view at a matching ad size through CheckBannerSize, attaches it and makes it visible, which
 * triggers LoadBanner. Hide only changes visibility, while Destroy detaches and frees the view and
 * clears the layout params so the next placement starts over.
 */
package eu.evrezo.xtremsnowbike;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public class DGAdBanner {

	  private ActivityPlay m_MainActivity;   
	  /**
	   * Starts at -1; SetPosSize stores 2, so a later SetPos with any other value rebuilds the
	   * layout.
	   */
	  static int m_BannerPos = -1;
	  static int m_Visible = View.GONE;
	  /**
	   * Last margins and pixel size applied; SetPosSize compares against them to skip a rebuild
	   * when nothing changed.
	   */
	  static int m_Px, m_Py, m_Dx, m_Dy;
	  static AdView m_BannerAd = null;									
	  AdSize m_AdSize;	
	  
	  static RelativeLayout.LayoutParams m_Layout= null;
	  
	  final DGBannerAdListener m_Listener = new DGBannerAdListener();
	  
	  
	  /**
	   * Divides by density and truncates: 1456 px at density 2.0 gives 728 dp.
	   */
	  private int PixelsToDP(int _px)
	  {    
	    final float scale = m_MainActivity.stContext.getResources().getDisplayMetrics().density;
	    return (int) (_px / scale);
	  }

	  private int DPToPixels(int _dp)
	  {       
	    final float scale = m_MainActivity.stContext.getResources().getDisplayMetrics().density;    
	    return (int)(_dp * scale);
	  }

	  private AdSize GetAdSize()
	   {	
		  
		  return AdSize.FULL_BANNER;
	   }	  
	  
	  /**
	   * Creates the view only when the shared one is null, and leaves it hidden and outside any
	   * layout until SetPos or SetPosSize.
	   */
	  public void Init(ActivityPlay a_Activity)
	  {            
	    m_MainActivity = a_Activity;
	  
	    if (m_BannerAd == null)
	      {        
	    	m_BannerAd = new AdView(m_MainActivity);    	
	        m_AdSize = GetAdSize();	        
	        m_Visible = View.GONE;
	        m_BannerAd.setVisibility(m_Visible);
	      }
	    
	    
	  }	  
	 
	  public void LoadBanner()
	  {
		String adUnitID = "YOUR_BANNER_AD_UNIT_ID"; 
		
		BannerAdRequest bannerAdRequest = new BannerAdRequest.Builder(adUnitID, m_AdSize).build();
		m_BannerAd.loadAd(bannerAdRequest, m_Listener);
	  }
	  
	// Re-applies the banner layout once an ad has loaded.
	public class DGBannerAdListener implements AdLoadCallback<BannerAd> {

		@Override
		public void onAdLoaded(BannerAd ad)
		{
			// Before any placement there are no layout params and the view is not in the layout,
			// so nothing is updated.
			if ((m_BannerAd == null) || (m_Layout == null))
				return;
			
			m_MainActivity.m_Layout.updateViewLayout(m_BannerAd, m_Layout);		
		}

		@Override
		public void onAdFailedToLoad(LoadAdError ad)
		{
		}

	}

	  /**
	   * Replaces the view with one sized for the given pixel area; a zero width or height keeps
	   * the stored value and falls back to FULL_BANNER.
	   */
	  public void CheckBannerSize(int a_Dx, int a_Dy)
	  {
		  if ((m_BannerAd == null) && (m_Dx == a_Dx) && (m_Dy == a_Dy))
			  return;

		  if (a_Dx != 0)
			m_Dx = a_Dx;

		  if (a_Dy != 0)
			m_Dy = a_Dy;
		  
	      if (m_BannerAd != null)
	    	{
	    	  m_BannerAd.destroy();
	          m_BannerAd = null;    		
	    	}
	      
	      m_BannerAd = new AdView(m_MainActivity);																	    

	      if ((a_Dx == 0) || (a_Dy == 0))
	      {
	    	  m_AdSize = AdSize.FULL_BANNER;	    	  
	      }
	      else
	      {
		      // Width is capped at 728 dp, so 2000x250 px at density 2.0 asks for a 728x125 dp
		      // inline adaptive size.
		      int t_Dx = PixelsToDP(m_Dx);
		  
		      if (t_Dx > 728)
		        t_Dx = 728;
		      
		      int t_Dy = PixelsToDP(m_Dy);
		      m_AdSize = AdSize.getInlineAdaptiveBannerAdSize(t_Dx, t_Dy);
		      		      
	      }
	      
	      m_BannerAd.setVisibility(m_Visible);
	      
	      // Loads only if already visible; otherwise the caller's visibility step loads, so each
	      // rebuild from SetPos or SetPosSize loads exactly once.
	      if (m_Visible == View.VISIBLE)
	         LoadBanner();	            
		  
	  }	  
	  
	  public void SetPos(int a_BannerPos,  int a_BackColor)	  
	  {
		if (m_BannerAd == null)
		   return;
		
		if ((m_Layout == null) || (m_BannerPos != a_BannerPos))	
		   {
			m_BannerPos = a_BannerPos;
			
			int t_Dx = DGRenderer.m_GameResolDx;
			// Height is 125/1024 of the game height in integer math, e.g. 1080 gives 131 px.
			int t_Dy = DGRenderer.m_GameResolDy*125/1024;						
			
			m_Px = DGRenderer.m_GameResolX;			
			
			// For a game height of 1080 the top margin is 1080 - 131 - m_GameResolY, while
			// position 0 uses -m_GameResolY.
			if (a_BannerPos != 0)			
			  m_Py = DGRenderer.m_GameResolDy - t_Dy - DGRenderer.m_GameResolY;
			else
			  m_Py = -DGRenderer.m_GameResolY;
		
			 // Existing params mean the old view is still attached and must come off before
			 // CheckBannerSize replaces it.
			 if (m_Layout != null)
				 m_MainActivity.m_Layout.removeView(m_BannerAd);
			 
		     m_Layout = new RelativeLayout.LayoutParams(t_Dx, t_Dy);
		     m_Layout.setMargins(m_Px, m_Py, 0, 0);	

		     
		     CheckBannerSize(t_Dx, t_Dy);
		     
		     m_BannerAd.setBackgroundColor(a_BackColor);
		     
		     m_MainActivity.m_Layout.addView(m_BannerAd, m_Layout);		     				
		    
		     DGRenderer.BackFromJava(-100000);
			}

		// A banner hidden by Hide keeps its layout, so this re-shows and reloads it without a
		// rebuild.
		if (m_Visible != View.VISIBLE)
		{
			m_Visible = View.VISIBLE; 
			m_BannerAd.setVisibility(m_Visible);
			
			LoadBanner();
	    }
	  }
	  
	 
	  public void SetPosSize(int a_X, int a_Y, int a_Width, int a_Height, int a_backcolor)  
	  {		       		  
		  
	      if (m_BannerAd == null)
			  return;
		        	
		  // position 2 means an absolute position and size
		  if ((m_Layout == null) || (m_BannerPos != 2) ||
	          (m_Px != a_X) || (m_Py != a_Y) || (m_Dx != a_Width) || (m_Dy != a_Height))	   
		   {
			m_BannerPos = 2;
			m_Px = a_X;
			m_Py = a_Y;
				 
			if (m_Layout != null)
			    m_MainActivity.m_Layout.removeView(m_BannerAd);
					 
		    m_Layout = new RelativeLayout.LayoutParams(a_Width, a_Height);
		    m_Layout.setMargins(a_X, a_Y, 0, 0);	
		     
		    CheckBannerSize(a_Width, a_Height);
      
		    m_BannerAd.setBackgroundColor(a_backcolor);
		     				     		
		    m_MainActivity.m_Layout.addView(m_BannerAd, m_Layout);		     						    
		  
		    DGRenderer.BackFromJava(-100000);								
		   }
	  
		if (m_Visible != View.VISIBLE)
		{
			m_Visible = View.VISIBLE;	    
			m_BannerAd.setVisibility(m_Visible);
			
			LoadBanner();			
	    }
	    
	  }	  
	  
	  public void Hide()
	  {	
		m_Visible = View.GONE; 
		if (m_BannerAd != null)
		{
	      m_BannerAd.setVisibility(m_Visible);
	      DGRenderer.BackFromJava(-200000);
	    }
	  }
	  
	  public void Pause() 
	  {

	  }

	  public void Resume() 
	  {
		  
	  }

	  
	  public void Destroy() 
	  {		
		    m_Visible = View.GONE; 
			if (m_BannerAd != null)
			{
				if (m_BannerAd.getParent() instanceof ViewGroup) 
				{
					((ViewGroup) m_BannerAd.getParent()).removeView(m_BannerAd);
				}
	
				m_BannerAd.destroy();
	            m_BannerAd = null;	            
			}
			// The banner is off the layout now, so the next SetPos or SetPosSize places it again.
			m_Layout = null;
		
	  }

}
