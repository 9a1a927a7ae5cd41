/*
 * Binds a date-and-time picker screen held in a scroll view, with a calendar, a time picker,
 * titles, borders and cancel and confirm buttons. It has no variables and no binding expressions.
 * It maps the views into the array, passes them to the parent constructor, and runs a pass that
 * only clears the pending flag.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.R;

public class TimePickerBinding extends CalendarTimeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Twelve views are located by id into slots 1 to 12, and slot 0 is the root scroll view,
     * giving the 13 slots passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.guidelineStart, 1);
        viewIdMap.put(R.id.guidelineEnd, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.tvSelectedDateTime, 4);
        viewIdMap.put(R.id.titleDivider, 5);
        viewIdMap.put(R.id.calendarViewBorder, 6);
        viewIdMap.put(R.id.calendarView, 7);
        viewIdMap.put(R.id.imgTimeSelection, 8);
        viewIdMap.put(R.id.timePicker, 9);
        viewIdMap.put(R.id.timePickerBorder, 10);
        viewIdMap.put(R.id.btnCancel, 11);
        viewIdMap.put(R.id.btnConfirm, 12);
    }

    // views
    private final ScrollView scrollView;

    // pending-rebind flags
    private long dirtyFlags = -1L;

    public TimePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private TimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's parameter order, not slot order. The
        // cancel and confirm buttons (slots 11 and 12) come first and the title text (slot 3)
        // comes last.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[11], (android.widget.Button) bindings[12], (android.widget.CalendarView) bindings[7], (android.view.View) bindings[6], (androidx.constraintlayout.widget.Guideline) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[1], (android.widget.ImageView) bindings[8], (android.widget.TimePicker) bindings[9], (android.view.View) bindings[10], (android.view.View) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's mapping tag now that the reference is held.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; hasPendingBindings stays true until executeBindings resets
            // it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so the pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }
}
