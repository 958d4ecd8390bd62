/*
 * Android activity that plays a stream with a Vitamio VideoView. onCreate copies intent extras
 * into static fields, decrypts the access URL, and reads a numeric URL type from the digits of
 * mAdd4. It then runs playlistParser.parsePlaylist on a background thread. When the thread
 * finishes it sends message 0 to mPlaylistHandler, so toPlayStream loads the first address on the
 * UI thread. Each completion asks the same parser for the next address, unless back was pressed or
 * the current path is one of the ErrorInterface messages. The title shows on touch and hides when
 * playback is prepared or three seconds after a touch.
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

public class videoActivity extends Activity {
	/**
	 * Static, so shared across instances; initVars clears them on every create.
	 */
	private static String mAccessurl, mCountries, mCategories, mIcon, mAdd1, mAdd2, mTitlexml, mType, mAdd3, mAdd4,
			mFlag;
	private VideoView mVideoView;

	private ProgressBar mBufferFlag;

	private String path = "";

	private TextView mTitle = null;
	/**
	 * Passed to parsePlaylist; stays 0 when mAdd4 is empty or holds no digits.
	 */
	private int mUrlType = 0;
	private String mUrlXml = "";
	private playlistParser mPParser = null;
	/**
	 * Set to 1 by the back key so the completion listener finishes instead of loading another
	 * address.
	 */
	private int mKey = 0;
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs on the
	 * UI thread; only what == 0 is acted on.
	 */
	private Handler mPlaylistHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				toPlayStream();
				break;
			}
		}
	};

	Handler mHandler = new Handler();

	int m_banner_show = 1;

	/**
	 * Posted after a touch to hide the title again.
	 */
	Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			if (mTitle != null)
				mTitle.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * Clears every static extra to "" so values from an earlier launch do not survive when the new
	 * intent lacks that extra.
	 */
	private void initVars() {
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

	/**
	 * Runs only after the background parse has finished, since the message is sent after
	 * parsePlaylist returns.
	 */
	private void toPlayStream() {
		path = mPParser.getStreamNextUrl();
		// An empty path or any ErrorInterface message means nothing can be played, so the activity
		// shows a toast and closes.
		if (path == "" || path == ErrorInterface.EP_NULL || path == ErrorInterface.EP_EMPTY
				|| path == ErrorInterface.EP_OUT_OF_BOUNDS) {
			Toast.makeText(this, "Please edit VideoViewDemo Activity, and set path" + " variable to your media file URL/path", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		
		mVideoView.setVideoPath(path);
		mVideoView.requestFocus();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The buffer indicator is shown again on every resume until a buffering update hides it.
		if (mBufferFlag != null) {
			mBufferFlag.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means a held key acts only once. mKey is set before finish so a late
		// completion does not load the next stream.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			mKey = 1;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVars();
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.getStringExtra(DInterface.DD_ACCESSURL) != null)
				mAccessurl = intent.getStringExtra(DInterface.DD_ACCESSURL);
			if (intent.getStringExtra(DInterface.DD_COUNTRIES) != null)
				mCountries = intent.getStringExtra(DInterface.DD_COUNTRIES);
			if (intent.getStringExtra(DInterface.DD_CATEGORIES) != null)
				mCategories = intent.getStringExtra(DInterface.DD_CATEGORIES);
			if (intent.getStringExtra(DInterface.DD_ICON) != null)
				mIcon = intent.getStringExtra(DInterface.DD_ICON);
			if (intent.getStringExtra(DInterface.DD_ADD1_LANGUAGE) != null)
				mAdd1 = intent.getStringExtra(DInterface.DD_ADD1_LANGUAGE);
			if (intent.getStringExtra(DInterface.DD_ADD2) != null)
				mAdd2 = intent.getStringExtra(DInterface.DD_ADD2);
			if (intent.getStringExtra(DInterface.DD_TITLE) != null)
				mTitlexml = intent.getStringExtra(DInterface.DD_TITLE);
			if (intent.getStringExtra(DInterface.DD_TYPE_BANDWIDTH) != null)
				mType = intent.getStringExtra(DInterface.DD_TYPE_BANDWIDTH);
			if (intent.getStringExtra(DInterface.DD_ADD3) != null)
				mAdd3 = intent.getStringExtra(DInterface.DD_ADD3);
			if (intent.getStringExtra(DInterface.DD_ADD4_SOP) != null)
				mAdd4 = intent.getStringExtra(DInterface.DD_ADD4_SOP);
			if (intent.getStringExtra(DInterface.DD_YOUTUBE_FLAG) != null)
				mFlag = intent.getStringExtra(DInterface.DD_YOUTUBE_FLAG);
		}
		Vitamio.isInitialized(this);
		setContentView(R.layout.videoview);

		mVideoView = (VideoView) findViewById(R.id.surface_view);
		mBufferFlag = (ProgressBar) findViewById(R.id.progressBar1);
		// Starts as the raw access URL before decryption is tried.
		path = mAccessurl;
		// 地址以DES加密传入，解密失败时按原样使用
		if (path != null && path != "") {
			try {
				path = DES.decryptDES(path, "YOUR_KEY");
			} catch (Exception e1) {
				e1.printStackTrace();
				path = mAccessurl;
			}
		}
		// The background thread reads the URL from here.
		mUrlXml = path;
		mUrlType = 0;
		mTitle = (TextView) findViewById(R.id.TvName);
		mTitle.setText(mTitlexml);

		if (mAdd4 != null && mAdd4 != "") {

			try {
				String urlTypeText = mAdd4;
				// Keeps only digits: "type: 3\r\n" becomes "3", giving mUrlType 3. "abc" becomes
				// "", so parseInt throws and the type falls back to 0.
				urlTypeText = urlTypeText.replaceAll("\\D+", "").replaceAll("\r", "").replaceAll("\n", "").trim();
				mUrlType = Integer.parseInt(urlTypeText.replaceAll("\\D+", "").replaceAll("\r", "").replaceAll("\n", "").trim());
			} catch (Exception e) {
				mUrlType = 0;
			}
		}
		mKey = 0;

		mPParser = new playlistParser();
		// The network work runs off the UI thread. mPParser is assigned before start, and the
		// message is sent only after parsing.
		new Thread() {
			public void run() {
				super.run();

				mPParser.parsePlaylist(mUrlXml, mUrlType);
				mPlaylistHandler.sendEmptyMessage(0);
			}
		}.start();
		MediaController mediaController = new MediaController(this);
		mVideoView.setMediaController(mediaController);

		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				mediaPlayer.setPlaybackSpeed(1.0f);
				// The title is hidden as soon as the stream is ready to play.
				videoActivity.this.mTitle.setVisibility(View.INVISIBLE);
				if (!mVideoView.isPlaying()) {
					mVideoView.start();
				}
			}
		});

		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Otherwise the next address is taken from the same parser and loaded straight
				// away.
				if (mKey == 1 || path == ErrorInterface.EP_NULL || path == ErrorInterface.EP_EMPTY
						|| path == ErrorInterface.EP_OUT_OF_BOUNDS) {
					finish(); 
				} else {
					path = mPParser.getStreamNextUrl();
					mVideoView.setVideoPath(path);
					mVideoView.requestFocus();
				}
			}
		});
		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Returns false, leaving the error unhandled here.
				return false;
			}
		});
		mVideoView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				// Hides the indicator only when not buffering, the indicator is visible and
				// progress is non-zero; shows it whenever buffering.
				if (!mp.isBuffering()) {
					if (mBufferFlag.getVisibility() == View.VISIBLE && percent != 0)
						mBufferFlag.setVisibility(View.INVISIBLE);
				} else {
					mBufferFlag.setVisibility(View.VISIBLE);
				}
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
				// 标题隐藏时显示，3秒后再隐藏
				boolean wasHidden = mTitle.getVisibility() == View.INVISIBLE;
				videoActivity.this.mTitle.setVisibility(View.VISIBLE);
				// Touches while the title is already visible post no further hide; the hide posted
				// earlier still fires.
				if (wasHidden) {
					mHandler.postDelayed(mRunnable, 3000);
				}
				// The touch is consumed so it does not reach other listeners.
				return true;
			}
		});

		aaaaa();
	}

}
