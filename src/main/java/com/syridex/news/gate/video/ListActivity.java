/*
 * Shows a two-level list of video entries read from locale-specific asset files, and opens a
 * player for a tapped entry only after an interstitial-ad gate. onCreate fills listgroup and
 * listchild, binds ExpandableAdapter, and then sets up three interstitial providers
 * (MMInterstitial, IMInterstitial, InterstitialAd), starting a load only on InterstitialAd. A
 * failed InterstitialAd load triggers an IMInterstitial load, and a failed one of those triggers
 * an MMInterstitial fetch. execAdsAction stores the pending intent in fields that the ad callbacks
 * share, then either shows a ready ad or continues at once. Closing any ad calls
 * adsComAndContinueAction, which starts the stored intent and loads a fresh InterstitialAd.
 */
package com.syridex.news.gate.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;
import com.teldalio.utils.videoActivityYouTube;
import com.syridex.news.gate.video.xml.XMLTool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Also works as the ad gate for its own list taps, using the static MainActivity.mShowAds
 * timestamp to pace how often ads appear.
 */
public class ListActivity extends Activity {

	TextView titleText = null;
	ExpandableListView listview = null;
	ExpandableAdapter exadapter = null;
	
	
	List<dataNode> listgroup = null;
	List<List<dataNode>> listchild = null;
	
	/**
	 * Shared inflater: the adapter constructor sets it and getGroupView reassigns it, and
	 * getChildView inflates rows with it.
	 */
	LayoutInflater lf = null;
	
	/**
	 * Stored as the row view's tag so recycled child rows skip the findViewById lookups.
	 */
	public final class NameViewHolder {
		public TextView textname;
		public ImageView iconImageView;
		}
	
	/**
	 * Debug logging is enabled only when mInmobDebug is 1, and the field is declared as 0.
	 */
	protected void initImMobG()
	{
		InMobi.initialize(mC_Context, MainActivity.mmMyInMobPorID);
		if(mInmobDebug==1)
		{//the test model.
			InMobi.setLogLevel(InMobi.LOG_LEVEL.DEBUG);	
		}
	}
	
	/**
	 * mC_Context must already be set and be an Activity for this cast, which is why onCreate
	 * assigns it before calling initInMob.
	 */
	protected void initImMobInterstitial()
	{
		inMobInterstitial = new IMInterstitial((Activity)mC_Context,
				MainActivity.mmMyInMobPorID);
	}
	
	/**
	 * Of these callbacks, only failure and dismissal act: failure passes to the next provider, and
	 * dismissal resumes the pending navigation.
	 */
	protected void initInMobAdListener()
	{
		if (inMobInterstitial == null)
		{
			initImMobInterstitial();
		}
		inMobInterstitial.setIMInterstitialListener(new IMInterstitialListener() {
			@Override
			/* Notification that an interstitial ad request was completed successfully.*/
			public void onInterstitialLoaded(IMInterstitial arg0) {
				
			}

			@Override
			/* Notification that an interstitial ad request failed. */
			public void onInterstitialFailed(IMInterstitial arg0,
					IMErrorCode arg1) {
				// Second link in the fallback chain: an IMInterstitial failure starts an
				// MMInterstitial fetch.
				requestMMAds();
			}

			@Override
			/* Notification that an interstitial ad is about to be shown. */
			public void onShowInterstitialScreen(IMInterstitial arg0) {
			}

			@Override
			/* Notification that the interstitial ad is dismissed, 
			 * and control returns to your application. */
			public void onDismissInterstitialScreen(IMInterstitial arg0) {
				adsComAndContinueAction();
			}

			@Override
			/* Notification sent just before the user leaves the application, 
			 * say, to go the browser, as a result of clicking on the ad. */
			public void onLeaveApplication(IMInterstitial arg0) {				
			}

			@Override
			/* Notification sent when user interacts with the ad. */
			public void onInterstitialInteraction(IMInterstitial arg0,
					Map<String, String> arg1) {
				System.out.println("testInMobi()onInterstitialInteraction");
			}
		});
	}
	
	/**
	 * Loading is asynchronous, so the outcome arrives only through the listener set in
	 * initInMobAdListener.
	 */
	protected void requestInMobAds()
	{
		if (inMobInterstitial == null)
		{
			initImMobInterstitial();
			initInMobAdListener();
		}
		inMobInterstitial.loadInterstitial();                				
	}
	
	/**
	 * The SDK is initialized before the interstitial object is created and given its listener.
	 */
	protected void initInMob()
	{
		initImMobG();
		initImMobInterstitial();
		initInMobAdListener();
	}
	
	/**
	 * The request settings and the ad placement id from MainActivity are attached before any
	 * fetch.
	 */
	protected void initMMInterstitial()
	{
		mmMyInterstitial = new MMInterstitial(mC_Context);
		MMRequest request = new MMRequest();
		request.setIncome("65000");
		mmMyInterstitial.setMMRequest(request);        				
		mmMyInterstitial.setApid(MainActivity.mmMyApid);
	}
	
	/**
	 * requestFailed is empty, so an MMInterstitial failure ends the fallback chain and no further
	 * provider is tried.
	 */
	protected void initMMAdListener()
	{
		if (mmMyInterstitial == null)
		{
			initMMInterstitial();
			
		}
		mmMyInterstitial.setListener(new RequestListener.RequestListenerImpl() {
			@Override
			/* Notification that the user clicked on the ad. */
			public void onSingleTap(MMAd arg0){
				;
			}
			@Override
			/* Notification that a request is being cached for future renders */
			public void MMAdRequestIsCaching(MMAd arg0){;}
			@Override
			/* Notification that an ad request was completed successfully. */
			public void requestCompleted(MMAd arg0){;}
			@Override
			/* Notification that an ad request failed. */
			public void requestFailed(MMAd arg0, MMException e) {
			}
			@Override
			/* Notification that an ad is taking over the screen. */
			public void MMAdOverlayLaunched(MMAd arg0){;}
			@Override
			/* Notification that an ad is releasing control of the screen. 
			 * This callback notifies you that everything is ready for the user 
			 * to interact with your app again.*/
			public void MMAdOverlayClosed(MMAd arg0){
				// Once the overlay closes, the stored intent is started, just as for the other two
				// providers.
				adsComAndContinueAction();
			}	
		});
	}
	
	/**
	 * If the object is missing it is created with its listener first, so fetch always runs on a
	 * configured instance.
	 */
	protected void requestMMAds()
	{
		if (mmMyInterstitial == null)
		{
			initMMInterstitial();
			initMMAdListener();
		}
		mmMyInterstitial.fetch();
	}
	
	protected void initMM()
	{
		initMMInterstitial();
		initMMAdListener();
	}
	
	protected void addAdmobInterstitialAd()
	{
		interstitialAd = new InterstitialAd(mC_Context);
		// Insert the Ad Unit ID
		interstitialAd.setAdUnitId(MainActivity.myAdmobInterstitialid);
	}
	
	/**
	 * A fresh listener is attached on every call, and each call issues a new load.
	 * adsComAndContinueAction calls it again after every gate.
	 */
	protected void createAdmobInterstitialAd()
	{
		if (interstitialAd == null)
		{
			addAdmobInterstitialAd();
		}
		interstitialAd.setAdListener(new AdmobAdListener(mC_Context));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Return codes of adsLoadedIndex, where IS_NULL means no provider has an ad ready.
	 */
	static final int IS_NULL = 0;
	static final int IS_ADMOB = 1;
	static final int IS_INMOBI = 2;
	static final int IS_MM = 3;
	
	/**
	 * Checks providers in fixed priority: InterstitialAd, then IMInterstitial, then
	 * MMInterstitial. For example, if only the IMInterstitial state is READY, it returns
	 * IS_INMOBI. All three objects must be non-null, which onCreate ensures.
	 */
	int adsLoadedIndex()
	{
		return interstitialAd.isLoaded() ? IS_ADMOB :
				(inMobInterstitial.getState()==IMInterstitial.State.READY ?IS_INMOBI 
						: (mmMyInterstitial.isAdAvailable()? IS_MM : IS_NULL));
	}
	
	/**
	 * Returns true only when an ad was shown. In that case navigation resumes later from the
	 * provider's close callback instead of from the caller.
	 */
	boolean showInterstitialAds()
	{
		boolean retStatus = false;
		int tmpIndex = adsLoadedIndex();
		int randomDraw = 0;
		// Within ten minutes of the last shown ad, randomDraw is drawn from 0 to mRandomSum - 1 and
		// an ad shows only when it is below mRandomSon. For example, sum 10 and son 3 give a 30%
		// chance. After ten minutes randomDraw stays 0, so any loaded ad shows when mRandomSon is
		// above 0.
		if((System.currentTimeMillis() - MainActivity.mShowAds)<=600000)
		{//10*60*1000 = 600000 mSec = 10 Minutes
			randomDraw = (int)(Math.random()*MainActivity.mRandomSum);
		}
    	// Example: ten minutes have not passed, mRandomSum is 10 and mRandomSon is 3. A draw of 7
    	// shows nothing, but a draw of 2 shows whichever ad is ready.
    	if(randomDraw<MainActivity.mRandomSon)
    	{
			// tmpIndex holds a single value, so at most one of these three branches runs.
			if(tmpIndex==IS_ADMOB)
			{
				interstitialAd.show();
				// Resetting the timestamp restarts the ten-minute window, which makes the next ad
				// subject to the random draw again.
				MainActivity.mShowAds = System.currentTimeMillis();
				retStatus = true;
			}
			if(tmpIndex==IS_INMOBI)
			{
			    inMobInterstitial.show();
			    MainActivity.mShowAds = System.currentTimeMillis();
			    retStatus = true;
			}
			if(tmpIndex==IS_MM)
			{
			    mmMyInterstitial.display();
			    MainActivity.mShowAds = System.currentTimeMillis();
			    retStatus = true;
			}	
    	}
    	return retStatus;
	}
	
	/**
	 * Runs either straight after a gate with no ad or from an ad-close callback. It then reloads
	 * InterstitialAd so a new ad can be ready for the next gate.
	 */
	private void adsComAndContinueAction()
	{
		if(mC_Intent != null)
		{
			if(mC_execStartActForResult==false)
				startActivity(mC_Intent);
			else
				startActivityForResult(mC_Intent, mC_requestCode);
		}
		createAdmobInterstitialAd();
	}
	
	/**
	 * Pending navigation, written by execAdsAction and read later by adsComAndContinueAction,
	 * possibly from an ad callback.
	 */
	private Intent mC_Intent = null;
	private boolean mC_execStartActForResult = false;
	private int mC_requestCode = 0;
	private Context mC_Context = null;
	
	/**
	 * Variant that resumes with startActivityForResult and the given request code.
	 */
	public void execAdsAction(Intent intent, int requestCode)
	{
		mC_Intent = intent;
		mC_execStartActForResult = true;
		mC_requestCode = requestCode;
		if(showInterstitialAds()==false)
		{
			adsComAndContinueAction();
		}
	}
	
	/**
	 * Variant that resumes with a plain startActivity and clears the request code.
	 */
	public void execAdsAction(Intent intent)
	{
		mC_Intent = intent;
		mC_execStartActForResult = false;
		mC_requestCode = 0;
		if(showInterstitialAds()==false)
		{
			adsComAndContinueAction();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press finishes the activity, since held-key repeats have a count
		// above zero. The event still goes to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		listgroup = new ArrayList<dataNode>();
		listchild = new ArrayList<List<dataNode>>();
		
		
		//set text
		titleText = (TextView)findViewById(R.id.textView1);
		// Picks the title background image for the locale using the same language and country
		// rules as getTextString.
		titleText.setBackgroundResource(getTextBgId());
		
		
		listview = (ExpandableListView)findViewById(R.id.expandableListView1);
		
		//Hide triangle
		listview.setGroupIndicator(null);
		
		

		try {
			// The root file name depends on the locale, for example BBC_XML/xml_root_sc.txt. Each
			// group's accessurl names its child file with .xml changed to .txt, so "a.xml" is read
			// as BBC_XML/a.txt. Child lists are added in group order, so listchild.get(i) belongs
			// to listgroup.get(i).
			listgroup = XMLTool.readXML(getAssets().open("BBC_XML/xml_root_"+getTextString()+".txt"));
			for(int i = 0; i < listgroup.size(); i++)
			{
				// If opening any file throws, the loop stops and the remaining groups get no child
				// list.
				listchild.add(XMLTool.readXML(getAssets().open("BBC_XML/" + listgroup.get(i).getAccessurl().replace(".xml", ".txt"))));
			}
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		exadapter = new ExpandableAdapter(this);
		listview.setAdapter(exadapter);
		
		// initMM and initInMob build their ad objects from mC_Context, so it has to be assigned
		// before they run.
		mC_Context = this;
		
		initMM();
		initInMob();
		
		// Started last because a failure here calls requestInMobAds, and adsLoadedIndex later
		// reads all three ad objects.
		createAdmobInterstitialAd();
		
		
	}
	
	/**
	 * Returns "sc" for Chinese with country CN, "cc" for any other Chinese locale, and "e"
	 * otherwise. For example, language zh with country TW gives "cc".
	 */
	private String getTextString()
	{
		String szLanguage = "";
		String szCountry = "";
		String restr = "e";
		Locale locale = this.getResources().getConfiguration().locale;
		szLanguage = locale.getLanguage();
		if (szLanguage.endsWith("zh")) 
		{
			szCountry = locale.getCountry();
			if (szCountry.endsWith("CN")) 
			{
				restr = "sc";
			} else {
				restr = "cc";
				
			}
		}
		
		return restr;
		
	}

    /**
     * Maps the locale to a title drawable: zh with CN gives the cn image, other zh locales the hk
     * image, and everything else the en image.
     */
    private int getTextBgId()
    {
        String szLanguage = "";
        String szCountry = "";
        int resid = R.drawable.listactivity_title_en;
        Locale locale = this.getResources().getConfiguration().locale;
        szLanguage = locale.getLanguage();
        if (szLanguage.endsWith("zh"))
        {
            szCountry = locale.getCountry();
            if (szCountry.endsWith("CN"))
            {
                resid = R.drawable.listactivity_title_cn;
            } else {
                resid = R.drawable.listactivity_title_hk;

            }
        }

        return resid;

    }


	
	/**
	 * Groups come from listgroup and children from listchild, paired by index.
	 */
	class ExpandableAdapter extends BaseExpandableListAdapter
	{
		/**
		 * Kept so getGroupView can build its own inflater from this context.
		 */
		Context ctxt = null;
		
		public ExpandableAdapter(Context ctxt) {
			super();
			this.ctxt = ctxt;
			lf = LayoutInflater.from(ctxt);
		}


		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return listchild.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/**
		 * Logs each child count before returning it.
		 */
		@Override
		public int getChildrenCount(int groupPosition) {
			System.out.println("listchild.size():"+listchild.get
					(groupPosition).size());
			return listchild.get
					(groupPosition).size();
		}
		
		@Override
		public View getChildView(final int groupPosition, 
				final int childPosition, 
				boolean isLastChild,
				View convertView,
				ViewGroup parent) {
			{
				// Fixed at 4, so taps always take the last branch, which opens
				// videoActivityYouTube through the ad gate.
				final int adType = 4;  //1  or  2  or 3 or 4
				
				NameViewHolder nameViewHolder;
				// New rows are inflated and given a holder, which is stored as the tag below.
				// Recycled rows get their holder back from that tag.
				if (convertView == null) {
					nameViewHolder = new NameViewHolder();
					convertView = lf.inflate(R.layout.list_item,null);
					nameViewHolder.textname = (TextView) convertView.findViewById(R.id.textView1);
					nameViewHolder.iconImageView = (ImageView) convertView.findViewById(R.id.imageView1);
					Log.i("TEXTNAME", "-----null----");
				} else {
					nameViewHolder = (NameViewHolder) convertView.getTag();
					Log.i("TEXTNAME", "-----not null----");
				}
				nameViewHolder.textname.setTextSize(18);
				nameViewHolder.textname.setGravity(Gravity.CENTER_VERTICAL
                        | Gravity.LEFT);
				nameViewHolder.textname.setText(listchild
                        .get(groupPosition).get(childPosition).getTitle());
				// A new listener is attached on every bind so that it captures this row's current
				// group and child positions.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
							
							if (adType==1) {
								Intent intent = new Intent(ListActivity.this,
										VideoActivity1.class);
								intent.putExtra("date",
                                        listchild.get(groupPosition).get
												(childPosition));
								startActivity(intent);
							} else if (adType==2) {
								Intent intent = new Intent(ListActivity.this,
										VideoActivity2.class);
								intent.putExtra("date", listchild.get
										(groupPosition).get(childPosition));
								startActivity(intent);
							} else if (adType==3) {
								String path = listchild.get(groupPosition)
										.get(childPosition).getAccessurl();
								// set video Address
								Uri uri = Uri.parse(path);
								// call media play
								Intent intent = new Intent(Intent.ACTION_VIEW);
								// mark video media,android will parse
								// video type auto
								intent.setDataAndType(uri, "video/*");
								// begin system play video
								startActivity(intent);

							}else if (adType==4) {
								// Passes the entry's URL, title and icon under fixed extra keys,
								// with the other keys set to empty strings. execAdsAction may show
								// an ad before the activity starts.
								try {
									 Intent intent = new Intent();
									 intent.setClass(ListActivity.this,
									 videoActivityYouTube.class);
									
									String accessurl = listchild.get(groupPosition).get(childPosition).getAccessurl();
									String title = listchild.get(groupPosition).get(childPosition).getTitle();
									String icon = listchild.get(groupPosition).get(childPosition).getIcon();
									 intent.putExtra("DD_ACCESSURL", accessurl);
									 intent.putExtra("DD_COUNTRIES", "");
									 intent.putExtra("DD_CATEGORIES", "");
									 intent.putExtra("DD_ICON", icon);
									 intent.putExtra("DD_ADD1_LANGUAGE", "");
									 intent.putExtra("DD_ADD2", "");
									 intent.putExtra("DD_TITLE", title);
									 intent.putExtra("DD_TYPE_BANDWIDTH", "");
									 intent.putExtra("DD_ADD3", "");
									 intent.putExtra("DD_ADD4_SOP", "");
									 intent.putExtra("DD_YOUTUBE_FLAG", "1");
									execAdsAction(intent);
									
								} catch (Exception e) {
									;
								}
							}

					}
				});
				// The icon name in the node is read as a file under the appd_slogo asset folder.
				nameViewHolder.iconImageView.setImageDrawable(getDrawable(listchild
						.get(groupPosition).get(childPosition).getIcon()));

				convertView.setTag(nameViewHolder);
			}
			return convertView;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return listgroup.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return listgroup.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {

			
			// Ignores convertView and inflates a new group row on every call.
			lf = LayoutInflater.from(ctxt);
			
			LinearLayout linear = (LinearLayout) lf.inflate(R.layout.group_item,null);
			
			TextView textname = (TextView) linear.findViewById(R.id.textView1);
			textname.setText
					(listgroup.get(groupPosition).getTitle());
			
			
			// set indicator
			 ImageView indicatorImageView= (ImageView) linear.findViewById(R.id.imageView2);
	            // The up or down arrow image reflects whether the group is currently expanded.
	            if (isExpanded) {
	            	indicatorImageView
	                        .setImageResource(R.drawable.expandablelistviewindicator);
	            } else {
	            	indicatorImageView.setImageResource(R.drawable.expandablelistviewindicatordown);
	            }
	            
	        //set group icon
	        ImageView iconImageView = (ImageView) linear.findViewById(R.id.imageView1);
	        iconImageView.setImageDrawable(getDrawable(listgroup.get
					(groupPosition).getIcon()));
			
			return linear;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are just positions, so they are not stable across changes to the data.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public boolean isEmpty() {
			// Always reports non-empty, even when listgroup has no entries.
			return false;
		}
		
		/**
		 * Decodes an asset image from appd_slogo and closes the stream only if it opened. If
		 * opening fails, the stack trace is printed and createFromStream receives null.
		 */
		private Drawable getDrawable(String name)
		{
			InputStream is = null;
			try {
				is = getAssets().open("appd_slogo/"+name);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Drawable drawable = Drawable.createFromStream(is, name);
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return drawable;
		}
		

	}
	
	/**
	 * First link in the fallback chain: every load failure, whatever its error code, moves on to
	 * an IMInterstitial request.
	 */
	protected class AdmobAdListener extends AdListener {
		private Context mContext;

		public AdmobAdListener(Context context) {
			mContext = context;
		}

		@Override
		public void onAdLoaded() {
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			switch (errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				requestInMobAds();
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				requestInMobAds();
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				requestInMobAds();
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				requestInMobAds();
				break;
			default:
					requestInMobAds();
			}
		}

		@Override
		public void onAdOpened() {
			// Marks when an ad opened; showInterstitialAds also sets this same timestamp when it
			// calls show.
			MainActivity.mShowAds = System.currentTimeMillis();
		}

		@Override
		public void onAdClosed() {
			// Resumes the pending navigation once the user closes the ad.
			adsComAndContinueAction();
		}

		@Override
		public void onAdLeftApplication() {
		}
	}
	
	private MMInterstitial mmMyInterstitial = null;
	private InterstitialAd interstitialAd = null;
	private IMInterstitial inMobInterstitial = null;
	/**
	 * Only the value 1 turns on InMobi debug logging in initImMobG.
	 */
	private int mInmobDebug = 0;
	public int mShowInterstitialAd = 1;
	
}
