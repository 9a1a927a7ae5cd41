/*
 * Gives registration screen code direct handles on a toolbar, three radio buttons and a radio
 * group, three text input fields, a drop-down input, one TextInputLayout and a submit button. The
 * constructor takes twenty-one views in a fixed order and stores eleven of them. The app bar,
 * guidelines, labels, the three per-field input layouts and the drop-down container are accepted
 * but not kept.
 */
package com.bosch.innopark.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegistrationFormBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final AppCompatAutoCompleteTextView dropdownInput;

  @NonNull
  public final RadioButton radioThird;

  /**
   * The only TextInputLayout kept as a field; firstInputLayout, secondInputLayout and
   * thirdInputLayout are separate parameters that are not stored.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Views are matched by position, so swapping two arguments of the same type, such as two
   * RadioButtons or two TextInputEditTexts, still compiles but assigns the wrong view to each
   * field.
   */
  protected RegistrationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RadioButton radioFirst, Button submitButton, RadioButton radioSecond,
      TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput,
      AppCompatAutoCompleteTextView dropdownInput, RadioButton radioThird,
      Guideline startGuideline, Guideline endGuideline, TextInputLayout inputLayout,
      Toolbar toolbar, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      TextInputLayout thirdInputLayout, RadioGroup radioGroup, LinearLayout dropdownLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFirst = radioFirst;
    this.submitButton = submitButton;
    this.radioSecond = radioSecond;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.dropdownInput = dropdownInput;
    this.radioThird = radioThird;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
    this.radioGroup = radioGroup;
  }
}
