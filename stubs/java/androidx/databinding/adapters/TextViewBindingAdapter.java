// Stand-in for the androidx data-binding runtime (written for this app from its calls).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Text and drawable setters the bindings call from executeBindings. setText leaves the view alone
 * when the text would not change, so a rebind keeps the cursor and spans of unchanged text.
 */
public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * Sets the start drawable and keeps the other three.
     */
    public static void setDrawableStart(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }

    private static boolean haveContentsChanged(CharSequence text, CharSequence oldText) {
        if ((text == null) != (oldText == null)) {
            return true;
        }
        if (text == null) {
            return false;
        }
        int length = text.length();
        if (length != oldText.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) != oldText.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
