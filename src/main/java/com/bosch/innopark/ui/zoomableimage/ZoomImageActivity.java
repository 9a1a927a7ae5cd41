/*
 * Full-screen image pager that opens at the index passed in the intent and finishes when the close
 * handler is called. Images come from the image_data parcelable list and are shown by
 * ImagePagerAdapter with the zoom item layout, and a page listener makes swiping loop past either
 * end.
 */
package com.bosch.innopark.ui.zoomableimage;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.PagerBaseBinding;
import com.bosch.innopark.ui.BaseActivity;
import com.bosch.innopark.ui.home.dialogs.ImagePagerAdapter;

import java.util.ArrayList;

public class ZoomImageActivity extends BaseActivity {

    @SuppressWarnings("unused")
    public void onCloseButtonClicked(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final PagerBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_zoom_image);

        if (getIntent() != null) {
            int position = getIntent().getIntExtra("position", 0);

            final ArrayList imageData = getIntent().getParcelableArrayListExtra("image_data");
            ImagePagerAdapter vgallerypageradapter = new ImagePagerAdapter(imageData, R.layout.parking_zoom_image_item);
            binding.pager.setAdapter(vgallerypageradapter);

            // Pager pages are one above list indices, so page 0 and pages beyond the list size act
            // as edge pages.
            binding.pager.setCurrentItem(position + 1);
            binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Wrap-around: with 3 images, landing on page 0 jumps to page 3 and landing on
                    // page 4 jumps to page 1.
                    if (position == 0) {
                        binding.pager.setCurrentItem(imageData.size());
                    } else if (position > imageData.size()) {
                        binding.pager.setCurrentItem(1);
                    }
                }
            });
        }
    }
}
