package com.ixrovel.android.reader.activities;

import android.media.MediaPlayer;
import android.view.View;

public final class EmbeddedVideoPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
   public final android.view.ViewStub viewStub;
   public final com.ixrovel.android.reader.views.ReaderHost activity;
   public com.ixrovel.android.reader.views.ReaderPageView pageView;
   public View rootView;
   public View videoContainer;
   public android.widget.VideoView videoView;
   public android.app.ProgressDialog progressDialog;
   public boolean showing;

   public EmbeddedVideoPlayer(android.view.ViewStub viewStub, com.ixrovel.android.reader.views.ReaderHost activity) {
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
