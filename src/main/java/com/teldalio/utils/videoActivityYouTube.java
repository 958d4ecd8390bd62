/*
 * Plays a video stream in a full-screen Vitamio VideoView using the extras of the launching
 * Intent. onCreate resets the static fields, copies in any extras present, decrypts the access
 * URL, then starts a worker thread that parses it into streamList. That thread signals
 * mPlaylistHandler, which on the UI thread gives the view the first stream's KEYURL or the access
 * URL. Player callbacks hide the spinner and title once ready and close the activity on
 * completion, while touches briefly show the title.
 */
package com.teldalio.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.syridex.news.gate.video.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;

public class videoActivityYouTube extends Activity {
	/**
	 * video path
	 */

	private static String mAccessurl;// path
	private static String mCountries;
	private static String mCategories;
	private static String mIcon;
	private static String mAdd1;
	private static String mAdd2;

	private static String mTitlexml;
	private static String mType;
	private static String mAdd3;
	private static String mAdd4;
	private static String mFlag;

	/**
	 * Assigned by the parser thread; toPlayStream reads it only after that thread has sent message
	 * 0.
	 */
	ArrayList<HashMap<String, String>> streamList = new ArrayList<HashMap<String, String>>();

	private String path = "";

	private TextView mTitle = null;

	private VideoView mVideoView;

	private int mUrlType = 0;
	private String mUrlXml = "";
	private playlistParser mPParser = null;
	private int mKey = 0;
	private ProgressBar mBufferFlag;

	/**
	 * Created as a field, so it runs on the looper of the thread that builds the activity; what 0
	 * is the only message handled.
	 */
	private Handler mPlaylistHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				toPlayStream();
				break;
			}
		}

	};

	// init the variable
	private void initVars() {
		// The static fields outlive an instance, so each onCreate clears them before extras from
		// this launch are copied in.
		mAccessurl = "";
		mCountries = "";
		mCategories = "";
		mIcon = "";
		mAdd1 = "";
		mAdd2 = "";

		mTitlexml = "";
		mType = "";
		mAdd3 = "";
		mAdd4 = "";
		mFlag = "";
	}

	private void aaaaa() {
	}

	private void toPlayStream() {
	
		// A list whose first map has KEYURL "x" plays "x"; a null or empty list, or any failure
		// reading entry 0, falls back to mAccessurl, the extra as received rather than decrypted.
		if (streamList != null && streamList.size() > 0) {
			try {
				path = streamList.get(0).get("KEYURL");
			} catch (Exception e1) {
				path = mAccessurl;
			}
		} else {
			path = mAccessurl;
		}

		// Set video link (mp4|3gp|rtsp)
		if ("".equals(path) || "Playlist is Null".equals(path)
				|| "Playlist is Empty".equals(path) || "out-of-bounds".equals(path)) {

			// An empty path or any of the three marker strings means nothing to play: a toast is
			// shown and the activity closes without giving the view a path.
			Toast.makeText(
					videoActivityYouTube.this,
					"Please edit VideoViewDemo Activity, "
							+ "and set path variable to your media file URL/path", Toast.LENGTH_LONG)
					.show();

			finish();
			return;
		} else {
			mVideoView.setVideoPath(path);
		}
		mVideoView.requestFocus();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The spinner is shown again on every resume; onPrepared hides it.
		if (mBufferFlag != null) {
			mBufferFlag.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press counts (repeat count 0); mKey = 1 marks a user exit before
		// finishing.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			mKey = 1;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	Handler mHandler = new Handler();
	int m_banner_show = 1;
	/**
	 * Posted by the touch listener with a 3000 ms delay to hide the title again.
	 */
	Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			if (mTitle != null)
				mTitle.setVisibility(View.INVISIBLE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initVars();

		Intent intent = getIntent();
		if (intent != null) {
			if (intent.getStringExtra("DD_ACCESSURL") != null) {
				mAccessurl = intent.getStringExtra("DD_ACCESSURL");
			}
			if (intent.getStringExtra("DD_COUNTRIES") != null) {
				mCountries = intent.getStringExtra("DD_COUNTRIES");
			}
			if (intent.getStringExtra("DD_CATEGORIES") != null) {
				mCategories = intent.getStringExtra("DD_CATEGORIES");
			}
			if (intent.getStringExtra("DD_ICON") != null) {
				mIcon = intent.getStringExtra("DD_ICON");
			}
			if (intent.getStringExtra("DD_ADD1_LANGUAGE") != null) {
				mAdd1 = intent.getStringExtra("DD_ADD1_LANGUAGE");
			}
			if (intent.getStringExtra("DD_ADD2") != null) {
				mAdd2 = intent.getStringExtra("DD_ADD2");
			}

			if (intent.getStringExtra("DD_TITLE") != null) {
				mTitlexml = intent.getStringExtra("DD_TITLE");
			}
			if (intent.getStringExtra("DD_TYPE_BANDWIDTH") != null) {
				mType = intent.getStringExtra("DD_TYPE_BANDWIDTH");
			}
			if (intent.getStringExtra("DD_ADD3") != null) {
				mAdd3 = intent.getStringExtra("DD_ADD3");
			}
			if (intent.getStringExtra("DD_ADD4_SOP") != null) {
				mAdd4 = intent.getStringExtra("DD_ADD4_SOP");
			}

			if (intent.getStringExtra("DD_YOUTUBE_FLAG") != null) {
				mFlag = intent.getStringExtra("DD_YOUTUBE_FLAG");
			}
		}

		Vitamio.isInitialized(videoActivityYouTube.this);
		setContentView(R.layout.videoview);
		mVideoView = (VideoView) findViewById(R.id.surface_view);
		mBufferFlag = (ProgressBar) findViewById(R.id.progressBar1);
		mTitle = (TextView) findViewById(R.id.TvName);

		// If DES decryption throws, path keeps the raw extra, and mUrlXml takes whichever string
		// results.
		path = mAccessurl;
		if (path != null && path != "") {
			try {
				path = DES.decryptDES(path, "PLACEHOLDER_DES_KEY");
			} catch (Exception e) {
				e.printStackTrace();
				path = mAccessurl;

			}
		}
		
		mUrlXml = path;
		mUrlType = 0;
		mTitle.setText(mTitlexml);
		// the URL type is the numeric part of the DD_ADD4_SOP extra
		if (mAdd4 != null && mAdd4 != "") {
			try {
				String urlTypeText = mAdd4;
				urlTypeText.replaceAll("\\D+", "").replaceAll("\r", "")
						.replaceAll("\n", "").trim();
				// Non-digits are stripped before parsing, so "sop12" gives 12; with no digits the
				// empty string fails to parse and mUrlType stays 0.
				mUrlType = Integer
						.parseInt(urlTypeText.replaceAll("\\D+", "")
								.replaceAll("\r", "").replaceAll("\n", "")
								.trim());
			} catch (Exception e) {
				mUrlType = 0;
			}
		}
		mKey = 0;
		// Parsing runs off the UI thread, and the result reaches the views only through
		// mPlaylistHandler.
		new Thread() {
			public void run() {
				super.run();
				streamList = ParserYouTube.parserUrl(mUrlXml);
				mPlaylistHandler.sendEmptyMessage(0);
			};
		}.start();

		mVideoView.setMediaController(new MediaController(this));

		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			// Once prepared, hides the title and spinner and starts playback if it is not already
			// playing.
			public void onPrepared(MediaPlayer mp) {
				mp.setPlaybackSpeed(1.0f);
				mTitle.setVisibility(View.INVISIBLE);
				mBufferFlag.setVisibility(View.INVISIBLE);
				if (!mVideoView.isPlaying()) {
					mVideoView.start();
				}
			}
		});

		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// Both branches finish, so completion always closes the activity.
				if (mKey != 1 && path != "Playlist is Null"
						&& path != "Playlist is Empty"
						&& path != "out-of-bounds") {
					finish();
				} else {
					finish();
				}
			}
		});

		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Returning false reports the error as unhandled.
				return false;
			}
		});

		mVideoView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
			}
		});

		mVideoView.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(MediaPlayer mp) {
			}
		});

		mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				return false;
			}
		});

		getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The hide is posted only when the title was hidden, so taps at 0 s and 1 s hide
				// it at 3 s; returning true consumes the touch.
				boolean wasHidden = mTitle.getVisibility() == View.INVISIBLE;
				mTitle.setVisibility(View.VISIBLE);
				if (wasHidden) {
					mHandler.postDelayed(mRunnable, 3000);
				}
				return true;
			}
		});

		aaaaa();
	}
}
