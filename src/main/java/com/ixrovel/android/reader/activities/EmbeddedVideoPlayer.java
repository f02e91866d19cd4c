/*
 * Plays a video inside the reader, with MediaPlayer callbacks driving its state. videoView,
 * progressDialog and rootView are public and must be set before any callback or close, because
 * they are used without checks. When the video is prepared, the dialog is dismissed, playback
 * starts and showing is set; an error or close stops playback, hides rootView and clears showing.
 * onVideoTouched toggles between pause and play.
 */
package com.ixrovel.android.reader.activities;

import android.media.MediaPlayer;
import android.view.*;

import com.ixrovel.android.reader.views.*;

public final class EmbeddedVideoPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
   public final ViewStub viewStub;
   public final ReaderHost activity;
   public ReaderPageView pageView;
   public View rootView;
   public View videoContainer;
   public android.widget.VideoView videoView;
   public android.app.ProgressDialog progressDialog;
   public boolean showing;

   public EmbeddedVideoPlayer(ViewStub viewStub, ReaderHost activity) {
      this.viewStub = viewStub;
      this.activity = activity;
   }

   public void onPrepared(MediaPlayer mediaPlayer) {
      progressDialog.dismiss();
      videoView.start();
      showing = true;
   }

   public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
      close();
      // Returning true tells MediaPlayer that the error is handled, so no completion callback
      // follows.
      return true;
   }

   public void close() {
      progressDialog.dismiss();
      videoView.stopPlayback();
      rootView.setVisibility(View.GONE);
      showing = false;
   }

   public void onVideoTouched() {
      if (videoView.isPlaying())
         videoView.pause();
      else
         videoView.start();
   }
}
