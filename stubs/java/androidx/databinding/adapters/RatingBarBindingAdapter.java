// Stand-in for the androidx data-binding runtime (written for this app from its calls).
package androidx.databinding.adapters;

import android.widget.RatingBar;

/**
 * Rating setter the bindings call from executeBindings.
 */
public class RatingBarBindingAdapter {

    /**
     * Sets the rating only when it differs, so an unchanged value causes no change callback.
     */
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
