// Stand-in for the Vitamio player library (a player is not rebuilt here): the player that the
// callbacks hand over, wrapping Android's own MediaPlayer.
package io.vov.vitamio;

import android.media.PlaybackParams;

public class MediaPlayer {
	private final android.media.MediaPlayer mPlayer;

	public MediaPlayer(android.media.MediaPlayer player) {
		// Only wraps the given Android player, unlike Vitamio's, which builds its own native
		// player from a Context.
		mPlayer = player;
	}

	public void setPlaybackSpeed(float speed) {
		mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
	}

	/**
	 * Android's VideoView reports no buffering updates, so no caller reaches this while buffering.
	 */
	public boolean isBuffering() {
		return false;
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete(MediaPlayer mp);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}
}
