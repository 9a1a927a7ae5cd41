/*
 * Shows a non-cancelable, transparent-background dialog in which three colored squares loop
 * through a fixed sequence of animations. show() resets the flags and starts a fade-in, and the
 * end of that fade-in starts a horizontal step. From then on, the end of the under square's move
 * alternates horizontal and vertical steps, each advancing the color index shared by all squares.
 * dismiss() sets the dismissing flag, which makes the next move-end callback start a fade-out
 * instead of another step. The end of that fade-out calls the base Dialog dismiss directly. The
 * static visible flag is shared by every instance and reflects whichever instance last called show
 * or dismiss.
 */
package com.bosch.innopark.ui.loader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bosch.innopark.R;

/**
 * Loader dialog showing an animation of three colored squares.
 */
public class LoaderDialog extends Dialog implements Animation.AnimationListener {

    /** Flag, if an instance of this class is visible or not */
    public static boolean visible;

    /**
     * Eight color resource ids. Index 0 is reached only by the under square, through colorIndex -
     * 1 while colorIndex is 1.
     */
    private static final int[] colors = new int[] {
            R.color.pzDarkGreen,
            R.color.pzLightGreen,
            R.color.pzTurquoise,
            R.color.pzLightBlue,
            R.color.pzDarkBlue,
            R.color.pzViolet,
            R.color.pzFuchsia,
            R.color.pzRed
    };

    /**
     * Views from the inflated layout. Each animate and fade method checks them for null before
     * touching them.
     */
    private ImageView squareUnder;
    private ImageView squareOver;
    private ImageView middle;

    /**
     * Each animation is loaded lazily and then reused. This keeps the instance identical on every
     * cycle, which the identity checks in onAnimationEnd rely on.
     */
    private Animation translateLeftAnimation;
    private Animation translateRightAnimation;
    private Animation translateTopAnimation;
    private Animation translateBottomAnimation;
    private Animation scaleVerticalAnimation;
    private Animation scaleHorizontalAnimation;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * Always in the range 1 to colors.length - 1, so colors[colorIndex - 1] never goes below 0.
     */
    private int colorIndex = 1;
    /**
     * Set by dismiss and cleared by show. onAnimationEnd reads it to choose between the next step
     * and the fade-out.
     */
    private boolean dismissing = false;

    /**
     * Create a new LoaderDialog
     *
     * @param context The context used for inflating the views
     */
    public LoaderDialog(@NonNull final Context context) {
        super(context);
        initViews(context);
    }

    // Starts the animation for horizontal hover of the two outer squares
    private void animateHorizontal() {
        if (squareUnder != null && squareOver != null) {
            // The over square takes the current color and the under square the previous one. For
            // example, with colorIndex 1 they get colors[1] and colors[0].
            squareOver.setBackgroundResource(colors[colorIndex]);
            squareUnder.setBackgroundResource(colors[colorIndex - 1]);
            // Only the under square's animation has this dialog as its listener, so its end alone
            // drives the next step.
            squareUnder.startAnimation(getTranslateLeftAnimation());
            squareOver.startAnimation(getTranslateRightAnimation());
        }
    }

    // Initializes all views
    private void initViews(@NonNull final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent because setContentView attaches it to the dialog
        // window.
        final View view = inflater.inflate(R.layout.parkzeus_activity_indicator, null);
        squareUnder = view.findViewById(R.id.squareUnder);
        squareOver = view.findViewById(R.id.squareOver);
        middle = view.findViewById(R.id.middle);

        setContentView(view);

        final Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the squares visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside touches do not close the dialog, so it only closes through
        // dismiss.
        setCancelable(false);
    }

    // Starts the animation for horizontal resize of the inner square
    private void animateMiddleHorizontal() {
        if (middle != null) {
            // The middle square advances first, so it runs one color ahead of the over square. For
            // example, after a fade-in at index 1 it becomes colors[2] while the over square shows
            // colors[1].
            nextColor();
            middle.setBackgroundResource(colors[colorIndex]);

            middle.startAnimation(getScaleHorizontalAnimation());
        }
    }

    // Starts the animation for vertical resize of the inner square
    private void animateMiddleVertical() {
        if (middle != null) {
            // The color advances here as well, so each step moves the whole cycle one color
            // forward.
            nextColor();
            middle.setBackgroundResource(colors[colorIndex]);

            middle.startAnimation(getScaleVerticalAnimation());
        }
    }

    // Starts the vertical animation of outer squares
    private void animateVertical() {
        if (squareUnder != null && squareOver != null) {
            squareOver.setBackgroundResource(colors[colorIndex]);
            squareUnder.setBackgroundResource(colors[colorIndex - 1]);
            squareUnder.startAnimation(getTranslateBottomAnimation());
            squareOver.startAnimation(getTranslateTopAnimation());
        }
    }

    // Gets the animation to move the under square vertical
    private Animation getTranslateBottomAnimation() {
        // Loaded on first use only, with the listener attached once.
        if (translateBottomAnimation == null) {
            translateBottomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bosch_loader_translate_bottom);
            translateBottomAnimation.setAnimationListener(this);
        }
        return translateBottomAnimation;
    }

    // Gets the fade in animation
    private Animation getFadeInAnimation() {
        if (fadeInAnimation == null) {
            fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bosch_loader_fade_in);
            fadeInAnimation.setAnimationListener(this);
        }
        return fadeInAnimation;
    }

    // Gets the fade out animation
    private Animation getFadeOutAnimation() {
        if (fadeOutAnimation == null) {
            fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bosch_loader_fade_out);
            fadeOutAnimation.setAnimationListener(this);
        }
        return fadeOutAnimation;
    }

    // Gets the animation to move the under square horizontal
    private Animation getTranslateLeftAnimation() {
        if (translateLeftAnimation == null) {
            translateLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bosch_loader_translate_left);
            translateLeftAnimation.setAnimationListener(this);
        }
        return translateLeftAnimation;
    }

    // Gets the animation to move the over square horizontal
    private Animation getTranslateRightAnimation() {
        if (translateRightAnimation == null) {
            // No listener is set on this or the other animations below, because onAnimationEnd
            // never reacts to them.
            translateRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bosch_loader_translate_right);
        }
        return translateRightAnimation;
    }

    // Gets the animation to move the over square vertical
    private Animation getTranslateTopAnimation() {
        if (translateTopAnimation == null) {
            translateTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bosch_loader_translate_top);
        }
        return translateTopAnimation;
    }

    // Gets the animation to scale horizontal
    private Animation getScaleHorizontalAnimation() {
        if (scaleHorizontalAnimation == null) {
            scaleHorizontalAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bosch_loader_scale_horizontal);
        }
        return scaleHorizontalAnimation;
    }

    // Gets the animation to scale vertical
    private Animation getScaleVerticalAnimation() {
        if (scaleVerticalAnimation == null) {
            scaleVerticalAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bosch_loader_scale_vertical);
        }
        return scaleVerticalAnimation;
    }

    // Starts the fade in animation
    private void fadeIn() {
        // All three squares start from the same color before the first horizontal step splits them
        // apart.
        if (middle != null && squareOver != null && squareUnder != null) {
            middle.setVisibility(View.VISIBLE);
            squareOver.setVisibility(View.VISIBLE);
            squareUnder.setVisibility(View.VISIBLE);

            middle.setBackgroundResource(colors[colorIndex]);
            squareOver.setBackgroundResource(colors[colorIndex]);
            squareUnder.setBackgroundResource(colors[colorIndex]);

            // The same fade-in instance is started on all three views, and its end triggers
            // animateHorizontalAll.
            middle.startAnimation(getFadeInAnimation());
            squareOver.startAnimation(getFadeInAnimation());
            squareUnder.startAnimation(getFadeInAnimation());
        }
    }

    // Starts the fade out animation
    private void fadeOut() {
        // Visibility and colors are set again so that all three squares fade out together from a
        // single color.
        if (middle != null && squareOver != null && squareUnder != null) {
            middle.setVisibility(View.VISIBLE);
            squareOver.setVisibility(View.VISIBLE);
            squareUnder.setVisibility(View.VISIBLE);

            middle.setBackgroundResource(colors[colorIndex]);
            squareOver.setBackgroundResource(colors[colorIndex]);
            squareUnder.setBackgroundResource(colors[colorIndex]);

            middle.startAnimation(getFadeOutAnimation());
            squareOver.startAnimation(getFadeOutAnimation());
            squareUnder.startAnimation(getFadeOutAnimation());
        }
    }

    // Starts the horizontal animation for all squares
    private void animateHorizontalAll() {
        animateHorizontal();
        animateMiddleHorizontal();
    }

    // Starts the vertical animation for all squares
    private void animateVerticalAll() {
        animateVertical();
        animateMiddleVertical();
    }

    // Gets the next color index (loops through)
    private void nextColor() {
        // Wraps from the last index back to 1, not to 0. With eight colors, index 7 becomes 1.
        if (colorIndex < (colors.length - 1)) {
            colorIndex++;
        } else {
            colorIndex = 1;
        }
    }

    @Override
    public void cancel() {
        // Routed through dismiss so the visible and dismissing flags are updated on a cancel too.
        dismiss();
    }

    @Override
    public void dismiss() {
        // Cleared before the base dismiss so callers reading the flag see the change at once.
        visible = false;
        dismissing = true;
        super.dismiss();
    }

    @Override
    public void onAnimationEnd(@NonNull final Animation animation) {

        // Identity comparison with the cached instances. Fields that are still null never match,
        // because the animation passed in is non-null.
        if (animation == translateLeftAnimation) {
            if (!dismissing) {
                // While not dismissing, steps alternate: the end of a horizontal move starts a
                // vertical one, and the end of a vertical move starts a horizontal one.
                animateVerticalAll();
            } else {
                // Once dismissing is set, the next move end starts the fade-out instead of another
                // step.
                fadeOut();
            }
        } else if (animation == translateBottomAnimation) {
            if (!dismissing) {
                animateHorizontalAll();
            } else {
                fadeOut();
            }
        } else if (animation == fadeInAnimation) {
            animateHorizontalAll();
        } else if (animation == fadeOutAnimation) {
            // Calls Dialog's dismiss directly, which avoids re-entering the override and its flag
            // changes.
            super.dismiss();
        }
    }

    @Override
    public void onAnimationRepeat(@NonNull final Animation animation) {
    }

    @Override
    public void onAnimationStart(@NonNull final Animation animation) {
    }

    @Override
    public void show() {
        // Both flags are reset before the fade-in, so a dialog shown again after a dismiss resumes
        // the animation loop.
        visible = true;
        dismissing = false;

        fadeIn();
        super.show();
    }
}
