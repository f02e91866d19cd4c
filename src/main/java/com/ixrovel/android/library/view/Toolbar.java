/*
 * Layout that turns a menu resource into one button per menu item and forwards each button click
 * to a single listener. A PopupMenu parses the menu, and each Button takes its item's id, so
 * findItemView finds a button by its menu id.
 */
package com.ixrovel.android.library.view;

import android.view.*;
import android.widget.*;

public final class Toolbar extends LinearLayout {
   private OnToolbarListener listener;

   public Toolbar(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
   public void setOnToolbarListener(OnToolbarListener listener) { this.listener = listener; }
   public View findItemView(int itemId) { return findViewById(itemId); }

   public interface OnToolbarListener {
      boolean onToolbarItemClicked(MenuItem menuItem);
   }

   public static final class Inflater {
      public void inflate(int menuRes, Toolbar toolbar) {
         PopupMenu popupMenu = new PopupMenu(toolbar.getContext(), toolbar);
         popupMenu.inflate(menuRes);
         Menu menu = popupMenu.getMenu();
         for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Button button = new Button(toolbar.getContext());
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            // The listener field is read at click time, so setOnToolbarListener may be called
            // after inflate but must be called before the first click.
            button.setOnClickListener(v -> toolbar.listener.onToolbarItemClicked(item));
            toolbar.addView(button);
         }
      }
   }
}
