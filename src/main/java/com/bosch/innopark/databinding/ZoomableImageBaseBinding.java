package com.bosch.innopark.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.ui.zoomableimage.ZoomableImageView;

/**
 * One page of the zoomable image pager (parking_zoom_image_item). The image view is passed in but
 * not kept: the pager's adapter inflates this layout without the binding.
 */
public abstract class ZoomableImageBaseBinding extends ViewDataBinding {
  protected ZoomableImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomableImageView parkingImageView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
