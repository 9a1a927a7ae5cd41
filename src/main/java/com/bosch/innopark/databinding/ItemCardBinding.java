/*
 * Typed handle for a card item bound to one SosContactsResponse.SosContact, with setItem left
 * abstract for an implementing class. The constructor stores seven of its views under new field
 * names and drops subtitleLabel and subtitleValue.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.model.sos.SosContactsResponse;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemCardBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView detailView;

  public final MaterialCardView cardView;

  public final AppCompatImageView actionIcon;

  public final TextView valueView;

  @Bindable
  protected SosContactsResponse.SosContact item;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImageView, TextView titleTextView, TextView subtitleTextView,
      TextView nameTextView, TextView subtitleLabel, MaterialCardView cardView,
      AppCompatImageView upgradeIcon, TextView subtitleValue, TextView nameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter and field names differ: nameTextView becomes detailView, upgradeIcon becomes
    // actionIcon, and nameValue becomes valueView.
    this.iconView = iconImageView;
    this.titleView = titleTextView;
    this.subtitleView = subtitleTextView;
    this.detailView = nameTextView;
    this.cardView = cardView;
    this.actionIcon = upgradeIcon;
    this.valueView = nameValue;
  }

  public abstract void setItem(SosContactsResponse.SosContact item);
}
