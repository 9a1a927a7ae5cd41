/*
 * Supplies the pages of a ViewPager that shows each DailyRate's image URL in a view inflated from
 * itemLayout. It adds a blank page before the first image and another after the last. Because of
 * that leading page, the page index minus one picks the list entry.
 */
package com.bosch.innopark.ui.home.dialogs;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bosch.innopark.R;
import com.bosch.innopark.data.DailyRate;
import com.bosch.innopark.utility.ImageUtils;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
  private final ArrayList<DailyRate> images;
  private final int itemLayout;

  public ImagePagerAdapter(ArrayList<DailyRate> images, int itemLayout) {
    this. images = images;
    this.itemLayout = itemLayout;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Takes out the page view that instantiateItem added to the container once the pager drops
    // that page.
    container.removeView((View) object);
  }

  // One empty page on each side of the images.
  @Override
  public int getCount() {
    return images.size() + 2;
  }

  @NonNull
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Positions 0 and size+1 are the blank pages. With three images, positions 1 to 3 show images
    // 0 to 2, while positions 0 and 4 get a bare View that is never added to the container.
    if (position > 0 && position <= images.size()) {
      View itemView = LayoutInflater
          .from(container.getContext())
          .inflate(itemLayout, container, false);
      ImageView imageView = itemView.findViewById(R.id.parkingImageView);
      String image = images.get(position - 1).getImageUrl();
      ImageUtils.setImageOrLoad(
          imageView, image, R.drawable.ic_capture_image, R.drawable.ic_capture_image);
      container.addView(itemView, 0);
      return itemView;
    } else {
      return new View(container.getContext());
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view.equals(object);
  }

  @Override
  public Parcelable saveState() {
    // No pager state is saved, so restoreState below has nothing to bring back.
    return null;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {

  }
}
