/*
 * Pairs a title text view and a subtitle text view with two @Bindable string properties, whose
 * values a subclass stores through setTitle and setSubtitle. The setters carry no nullability
 * annotation, while the two views are marked @NonNull.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);
}
