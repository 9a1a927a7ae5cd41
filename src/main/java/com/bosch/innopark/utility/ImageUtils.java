/*
 * Loads images into ImageViews through one lazily built Picasso instance and maps vehicle
 * categories to drawables. loadImage forwards to setImageOrLoad and reuses the placeholder as the
 * error image. loadImageWithError always crops to a circle and falls back to a bundled drawable
 * when no URL is given.
 */
package com.bosch.innopark.utility;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bosch.innopark.R;
import com.bosch.innopark.data.Category;
import com.bosch.innopark.network.ApiClient;
import com.squareup.picasso.Picasso;

public class ImageUtils {

    private static Picasso sPicasso;

    /**
     * Synchronized so concurrent first calls build a single instance; the application context
     * keeps any Activity out of the static field.
     */
    private static synchronized Picasso getPicasso(Context context) {
        if (sPicasso == null) {
            sPicasso = new Picasso.Builder(context.getApplicationContext())
                    .downloader(ApiClient.getInstance().getPicassoDownloader()).build();
        }
        return sPicasso;
    }

    /**
     * Names match case-sensitively; null data, a null name or any other name keeps the car icon.
     */
    public static int getVehicleIconRes(Category vehicleData) {
        int id = R.drawable.ic_car;

        if (vehicleData != null && vehicleData.getName() != null) {
            switch (vehicleData.getName()) {

                case "BIKE":
                    id = R.drawable.ic_bike;
                    break;

                case "CAR":
                    id = R.drawable.ic_car;
                    break;

                case "FLEET":
                    id = R.drawable.ic_fleet;
                    break;

            }
        }
        return id;
    }

    public static void loadImage(ImageView imageView, @Nullable String url, int placeholder) {
		setImageOrLoad(imageView,url,placeholder,placeholder);
	}
    public static void loadImageWithError(ImageView imageView, @Nullable String url, int placeholder,int errorImg) {
        if (imageView == null) return;
        // A shared Picasso instance is used so requests go through ApiClient's
        // downloader.
        Picasso picasso = getPicasso(imageView.getContext());

        // A null or empty URL loads the ic_capture_image drawable instead, still with placeholder,
        // error image and circle crop.
        if (!TextUtils.isEmpty(url)) {
            picasso.load(url)
                    .placeholder(placeholder)
                    .error(errorImg)
                    .transform(new CircleTransformation())
                    .into(imageView);
        }else
            picasso.load(R.drawable.ic_capture_image)
                    .placeholder(placeholder)
                    .error(errorImg)
                    .transform(new CircleTransformation())
                    .into(imageView);
    }

	public static void setImageOrLoad(ImageView imageView, @Nullable String url,int placeholder,int errorImg) {
    	if(imageView==null)
    		return;
	    // Without a URL the placeholder is set directly and no request is made; unlike
	    // loadImageWithError, nothing is cropped here.
	    if (TextUtils.isEmpty(url)) {
		    imageView.setImageResource(placeholder);
		    return;
	    }

		Picasso picasso = getPicasso(imageView.getContext());

		picasso.load(url)
				.placeholder(placeholder)
				.error(errorImg)
				.into(imageView);

	}
}
