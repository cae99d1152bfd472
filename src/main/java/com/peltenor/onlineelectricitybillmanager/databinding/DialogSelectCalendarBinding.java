// Binding of layout dialog_select_calendar.
package com.peltenor.onlineelectricitybillmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.haibin.calendarview.CalendarView;
import com.peltenor.onlineelectricitybillmanager.R;

/**
 * Gives typed access to four views, one of them a CalendarView from the com.haibin.calendarview
 * library. No variables are bound, so any content goes through these fields.
 */
public class DialogSelectCalendarBinding extends PlainBinding {
  @NonNull public final CalendarView calendarView;
  @NonNull public final ImageView imageLeft;
  @NonNull public final ImageView imageRight;
  @NonNull public final TextView tvData;

  public DialogSelectCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four ids go to map, and the constructor below reads their views back from slots 1 to 4 in
    // the same order.
    this(bindingComponent, root, map(bindingComponent, root, R.id.calendarView, R.id.imageLeft, R.id.imageRight, R.id.tvData));
  }

  private DialogSelectCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // This cast needs the layout to use the com.haibin.calendarview CalendarView class. The
    // framework CalendarView would throw ClassCastException here.
    this.calendarView = (CalendarView) bindings[1];
    this.imageLeft = (ImageView) bindings[2];
    // imageLeft and imageRight are both ImageViews, so swapping their ids in map would pass the
    // casts but give each field the other's view.
    this.imageRight = (ImageView) bindings[3];
    this.tvData = (TextView) bindings[4];
  }

  @NonNull public static DialogSelectCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_select_calendar, root, attachToRoot);
  }
  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull public static DialogSelectCalendarBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
  public static DialogSelectCalendarBinding bind(@NonNull View view) { return DataBindingUtil.bind(view); }
}
