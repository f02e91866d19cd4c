/*
 * Rx Completable source that gives a file path to the player's VideoView and then completes at
 * once. Completion means only that the path was set, not that the video is ready to play.
 */
package com.ixrovel.android.reader.activities;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class EmbeddedVideoSource implements CompletableOnSubscribe {
   private final EmbeddedVideoPlayer videoPlayer;
   private final String filePath;

   public EmbeddedVideoSource(EmbeddedVideoPlayer videoPlayer, String filePath) {
      this.videoPlayer = videoPlayer;
      this.filePath = filePath;
   }

   public void subscribe(CompletableEmitter emitter) {
      videoPlayer.videoView.setVideoPath(filePath);
      emitter.onComplete();
   }
}
