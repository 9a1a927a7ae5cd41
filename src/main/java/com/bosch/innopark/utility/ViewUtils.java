package com.bosch.innopark.utility;

import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Set-up of the form inputs.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * A one-line input whose keyboard closes with "done".
     */
    public static void setupInputField(@Nullable EditText input) {
        if (input == null) return;
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * A one-line input that takes upper case only, as vehicle numbers are written (the number
     * pattern accepts capitals only): the keyboard offers capitals and typed or pasted letters are
     * turned to capitals. Filters already on the input are kept.
     */
    public static void setupInput(@Nullable EditText input) {
        if (input == null) return;
        setupInputField(input);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        InputFilter[] current = input.getFilters();
        InputFilter[] filters = Arrays.copyOf(current, current.length + 1);
        filters[current.length] = new InputFilter.AllCaps();
        input.setFilters(filters);
    }
}
