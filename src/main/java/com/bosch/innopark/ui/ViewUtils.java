/*
 * Provides static helpers that set a listener, image or adapter on a view passed in. The two image
 * loaders pass the same placeholder drawable to ImageUtils for both the loading and the error
 * image.
 */
package com.bosch.innopark.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.utility.ImageUtils;

public class ViewUtils {

    public static void setTouchListener(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

    public static void setImageResourceId(ImageView imview, @DrawableRes int resId) {
        imview.setImageResource(resId);
    }

    public static void setImageFromDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static void loadImage(ImageView imageView, String url) {
        // The URL is passed through unchanged, so how an empty or null URL is handled depends on
        // ImageUtils.loadImageWithError.
        ImageUtils.loadImageWithError(imageView, url, R.drawable.floating_widget_logo_placeholder, R.drawable.floating_widget_logo_placeholder);
    }

    public static void setAdapter(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        view.setAdapter(adapter);
    }

    public static void loadImageAlt(ImageView imageView, String url) {
        // Calls ImageUtils.setImageOrLoad instead, with the same two drawables.
        ImageUtils.setImageOrLoad(imageView, url, R.drawable.floating_widget_logo_placeholder, R.drawable.floating_widget_logo_placeholder);

    }
}
