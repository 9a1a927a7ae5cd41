package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Date and time picker: a calendar and a time picker under a title and the chosen date. The
 * guidelines, borders, divider and clock icon are passed in but not kept.
 */
public abstract class CalendarTimeBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final TimePicker timePicker;

  /**
   * The chosen date and time (tvSelectedDateTime).
   */
  @NonNull
  public final TextView startLabel;

  /**
   * The dialog title (tvTitle).
   */
  @NonNull
  public final TextView endLabel;

  protected CalendarTimeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, CalendarView calendarView, View calendarViewBorder,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView imgTimeSelection,
      TimePicker timePicker, View timePickerBorder, View titleDivider,
      TextView tvSelectedDateTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = btnCancel;
    this.confirmButton = btnConfirm;
    this.calendar = calendarView;
    this.timePicker = timePicker;
    this.startLabel = tvSelectedDateTime;
    this.endLabel = tvTitle;
  }
}
