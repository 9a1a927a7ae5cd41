/*
 * Displays a list of DailyRate images in a RecyclerView and loads each item's image URL into a row
 * inflated from the gallery layout. Tapping any image starts ZoomImageActivity with the whole list
 * and the tapped index, so the zoom screen can page through the same images.
 */
package com.bosch.innopark.ui.home.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.R;
import com.bosch.innopark.data.DailyRate;
import com.bosch.innopark.ui.zoomableimage.ZoomImageActivity;
import com.bosch.innopark.utility.ImageUtils;

import java.util.ArrayList;

/**
 * ImageAdapter - Adapter for Gallery Image RecyclerView
 */

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Held as given, not copied, so changes the caller makes to this list show up in getItemCount
     * and in the next bind.
     */
    private final ArrayList<DailyRate> images;
    private final Context context;

    public ImageAdapter(Context context, ArrayList<DailyRate> images) {
        this.inflater = LayoutInflater.from(context);
        this.images = images;
        this.context = context;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.parking_location_images_list, parent, false);
        return new ImageAdapter.ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageUtils.setImageOrLoad(holder.imageView, images.get(position).getImageUrl(), R.drawable.ic_capture_image, R.drawable.ic_capture_image);
        // position is captured when the row is bound, so the index sent is the one that row was
        // bound with.
        holder.imageView.setOnClickListener(view -> {
            Intent intent = new Intent(context, ZoomImageActivity.class);
            intent.putParcelableArrayListExtra("image_data", images);
            intent.putExtra("position", position);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.parkingImageView);
        }
    }
}
