// Stand-in for the androidx data-binding runtime (written for this app from its calls).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Checked-state setter and two-way listener for a check box bound to a variable.
 */
public class CompoundButtonBindingAdapter {

    /**
     * Sets the state only when it differs, so writing back the value the user just chose does not
     * fire the listener again.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Installs one listener that calls listener (when given) and then attrChange (when given), so
     * a tap reaches the app's listener and writes the new state back to the bound variable.
     */
    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                attrChange.onChange();
            }
        });
    }
}
