/*
 * Inflates each layout that the data-binding mapper knows and checks by reflection that its
 * binding holds each view and nested binding it declares. The loop walks the fields of R.layout
 * and asks the mapper for each name as "layout/<name>_0". It inflates every layout that has a
 * mapping, checks each binding's fields, then checks the total count.
 */
package com.bosch.innopark.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.DataBinderMapperImpl;
import com.bosch.innopark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every layout in the mapper's table inflates into its binding class with every view field set. */
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set before any inflation so that theme attributes in the layouts
        // resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            // A zero id means the mapper has no binding for this layout, so the layout is neither
            // counted nor inflated.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) continue;
            mapped++;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertNotNull(layout.getName(), binding);
            // Climbs from the binding's own class up to, but not including, ViewDataBinding, so
            // fields declared in every class between them are checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    boolean view = View.class.isAssignableFrom(f.getType());
                    if (!view && !ViewDataBinding.class.isAssignableFrom(f.getType())) continue;
                    f.setAccessible(true);
                    assertNotNull(layout.getName() + "." + f.getName(), f.get(binding));
                }
            }
            assertTrue(layout.getName(), binding.getRoot().getTag() == null || !String.valueOf(binding.getRoot().getTag()).startsWith("layout/"));
        }
        // The count pins the size of the mapped table; adding or removing a bound layout changes
        // it, so this number must change with it.
        assertEquals(87, mapped);
    }
}
