/*
 * Activity that builds the reader when it is created and wires the toolbar to two crop panels.
 * onCreate publishes CREATE, builds the reader view and sets up its page view, then creates a
 * margin crop panel and a vertical crop panel over their stubs. onDestroy publishes DESTROY, and
 * configuration changes are passed on to the reader.
 */
package com.ixrovel.android.reader.views;

import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.ixrovel.android.library.view.Toolbar;
import com.ixrovel.android.reader.annotations.AnnotationSettings;
import com.ixrovel.android.reader.presenters.CropPresenter;
import com.ixrovel.assimil.fr.en_uk.french.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

public final class ReaderHost extends android.app.Activity {
   /**
    * BehaviorSubject replays the latest lifecycle event, so observers that subscribe late still
    * see CREATE.
    */
   final io.reactivex.subjects.BehaviorSubject<ActivityEvent> lifecycle = io.reactivex.subjects.BehaviorSubject.create();
   BookReaderView reader;
   private final ReaderState readerState = new ReaderState();
   final CropPresenter cropPresenter = new CropPresenter();

   @Override
   protected void onCreate(android.os.Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      lifecycle.onNext(ActivityEvent.CREATE);
      SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
      // onCreate never sets a layout itself, so the reader must be built before the findViewById
      // calls below.
      reader = new BookReaderView(new com.ixrovel.library.services.readerengines.ReaderSDK(), this, preferences, new com.ixrovel.android.prefs.ReaderPreferenceManager(), new com.ixrovel.android.library.binding.BindingManager(), new com.ixrovel.util.ActionStartHelper(), new AnnotationSettings(preferences), getIntent());
      reader.setupPageView(reader.curlMode);
      var crop = new CropToolbarView(this, cropPresenter, findViewById(R.id.crop_stub));
      var verticalCrop = new VerticalCropView(this, cropPresenter, findViewById(R.id.vertical_crop_stub), reader.bookController::refresh);
      ((Toolbar)findViewById(R.id.toolbar)).setOnToolbarListener(item -> {
         (item.getItemId() == R.id.crop ? crop : verticalCrop).show();
         // Every click counts as handled; any item other than crop opens the vertical crop panel.
         return true;
      });
   }

   @Override
   protected void onDestroy() {
      lifecycle.onNext(ActivityEvent.DESTROY);
      super.onDestroy();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // reader is always set here, because onCreate runs before any configuration change is
      // delivered.
      reader.onConfigurationChanged(newConfig);
   }

   ReaderState getReaderState() { return readerState; }
   Toolbar.Inflater getToolbarMenuInflater() { return new Toolbar.Inflater(); }

   static final class ReaderState {
      final DisplayOptions displayOptions = new DisplayOptions();
   }

   static final class DisplayOptions {
      com.hw.cookie.ebookreader.model.displayoptions.DisplayView displayView;
   }
}
