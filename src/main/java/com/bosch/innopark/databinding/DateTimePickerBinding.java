/*
 * Typed handle for the date-time picker layout, exposing its two buttons, the calendar and two
 * text views as final fields. It declares no bindable variables. The constructor also accepts a
 * border view and two guidelines, which it does not keep. DateTimePickerBindingImpl supplies all
 * the views from the inflated tree.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DateTimePickerBinding extends ViewDataBinding {
  public final Button btnCancel;

  public final Button btnConfirm;

  public final CalendarView calendarView;

  public final AppCompatTextView tvSelectedDateTime;

  public final AppCompatTextView tvTitle;

  protected DateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, CalendarView calendarView, View calendarViewBorder,
      Guideline guidelineEnd, Guideline guidelineStart, AppCompatTextView tvSelectedDateTime,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.calendarView = calendarView;
    this.tvSelectedDateTime = tvSelectedDateTime;
    this.tvTitle = tvTitle;
  }
}
