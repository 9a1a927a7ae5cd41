package com.bosch.innopark.ui.zoomableimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms. Two fingers pinch the picture between its fitted size and four times
 * that size, and one finger pans it while it is zoomed. Everything goes through the image matrix.
 * A new picture or a new view size fits the whole picture, centred, again.
 */
public class ZoomableImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    /**
     * Null while the super constructor runs, since a picture set from the layout arrives before
     * the fields are initialised.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector;

    /**
     * The scale at which the whole picture fits the view, the lower bound of the zoom.
     */
    private float fitScale = 1f;
    private float lastX;
    private float lastY;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public ZoomableImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZoomableImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        fitImage();
    }

    /**
     * Scales the picture down or up until it just fits the view, and centres it.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (zoomMatrix == null || drawable == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        // Not laid out yet, or a drawable without a size (a plain color): nothing to fit.
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        fitScale = Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        zoomMatrix.setScale(fitScale, fitScale);
        zoomMatrix.postTranslate((viewWidth - imageWidth * fitScale) / 2f,
                (viewHeight - imageHeight * fitScale) / 2f);
        setImageMatrix(zoomMatrix);
    }

    private float currentScale() {
        zoomMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private boolean isZoomed() {
        return currentScale() > fitScale * 1.01f;
    }

    /**
     * Scales around the focus point, kept between the fitted size and MAX_ZOOM times it.
     */
    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        float scale = currentScale();
        float target = Math.max(fitScale, Math.min(scale * factor, fitScale * MAX_ZOOM));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        keepInView();
        setImageMatrix(zoomMatrix);
    }

    private void panBy(float dx, float dy) {
        zoomMatrix.postTranslate(dx, dy);
        keepInView();
        setImageMatrix(zoomMatrix);
    }

    /**
     * A side smaller than the view stays centred on it. A larger side may move only so far that no
     * gap opens at its edges.
     */
    private void keepInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        zoomMatrix.getValues(matrixValues);
        float scale = matrixValues[Matrix.MSCALE_X];
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = correction(matrixValues[Matrix.MTRANS_X], drawable.getIntrinsicWidth() * scale, viewWidth);
        float dy = correction(matrixValues[Matrix.MTRANS_Y], drawable.getIntrinsicHeight() * scale, viewHeight);
        zoomMatrix.postTranslate(dx, dy);
    }

    private static float correction(float translation, float imageSize, float viewSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f - translation;
        }
        if (translation > 0) {
            return -translation;
        }
        if (translation < viewSize - imageSize) {
            return viewSize - imageSize - translation;
        }
        return 0;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When the panning finger lifts, the other finger takes over from where it is.
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    int newIndex = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    lastX = event.getX(newIndex);
                    lastY = event.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                if (!scaleDetector.isInProgress() && isZoomed()) {
                    panBy(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }

        // While zoomed, or while two fingers are down, a swiping parent (the image pager) must not
        // take the gesture away.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(isZoomed() || event.getPointerCount() > 1);
        }
        return true;
    }
}
