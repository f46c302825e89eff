/*
 * Shows a web page over the play activity's layout, with a close button in its top-right corner.
 * Init builds both views, loads the URL and adds them to the activity's m_Layout. The button's
 * click runs Destroy, which removes and destroys the views, drops every view reference and clears
 * the activity's m_WebView field. Each of the two methods first passes its own code to
 * DGRenderer.BackFromJava.
 */
package eu.evrezo.xtremsnowbike;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

//**************************************************************************
public class DGWebView {
	private ActivityPlay m_MainActivity; 

	public DGWebView(){
	}

	//**************************************************************************
	private RelativeLayout.LayoutParams m_LayoutWebView = null; 
	private RelativeLayout.LayoutParams m_LayoutClose = null; 
	private WebView m_WebView = null;
	private WebViewClient m_WebViewClient = null; 
	private Button m_ButClose = null;

	//**************************************************************************
	public void Destroy() {
		DGRenderer.BackFromJava(-750000);

		// Removal errors are swallowed so the fields below are still cleared even if the views are
		// already gone.
		try{
			m_MainActivity.m_Layout.removeView(m_ButClose); 
			if( m_WebView != null ) {
				m_MainActivity.m_Layout.removeView(m_WebView); 
				m_WebView.destroy(); 
			}
		}catch(Throwable y){} 

		m_WebView = null; 
		m_WebViewClient = null; 
		m_ButClose = null;
		m_LayoutWebView = null;
		m_LayoutClose = null;

		m_MainActivity.m_WebView = null; 
	}

	//**************************************************************************
	public void Init( ActivityPlay main_activity, String url ){
		DGRenderer.BackFromJava(-700000);
		m_MainActivity = main_activity; 

		m_LayoutWebView = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		m_LayoutClose = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		m_LayoutClose.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		m_LayoutClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		m_WebView = new WebView(m_MainActivity); 
		// A plain WebViewClient keeps links the page follows inside this WebView instead of
		// handing them to a browser.
		m_WebViewClient = new WebViewClient();
		m_WebView.setLayoutParams(m_LayoutWebView);
		m_WebView.setWebViewClient(m_WebViewClient);
		m_WebView.getSettings().setJavaScriptEnabled(true);
		// Alpha 128 of 255 gives a half-transparent black behind the page.
		m_WebView.setBackgroundColor(Color.argb(128, 0, 0, 0));

		m_ButClose = new Button(m_MainActivity);
		m_ButClose.setLayoutParams(m_LayoutClose);
		m_ButClose.setText(R.string.webview_close_but);
		m_ButClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Destroy();
			}
		});

		m_WebView.loadUrl(url);

		// The button is added after the full-size web view so the layout draws it on top.
		m_MainActivity.m_Layout.addView(m_WebView, m_LayoutWebView);
		m_MainActivity.m_Layout.addView(m_ButClose, m_LayoutClose);
	}
}
