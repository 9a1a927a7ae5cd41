/*
 * Abstract data-binding base for a user details block made of three included label/value rows; it
 * exposes the rows as public fields and holds a @Bindable UserProfile that subclasses update
 * through setUser.
 */
package com.bosch.innopark.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bosch.innopark.model.user.UserProfile;

public abstract class UserDetailsBinding extends ViewDataBinding {
  public final LabelValueBinding emailRow;

  public final LabelValueBinding employeeIdRow;

  public final LabelValueBinding organizationRow;

  /**
   * Read in the subclass's pass to fill the rows; change it only through setUser.
   */
  @Bindable
  protected UserProfile user;

  protected UserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelValueBinding employeeIdRow, Guideline guidelineEnd, Guideline guidelineStart,
      LabelValueBinding organizationRow, LabelValueBinding emailRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employeeIdRow = employeeIdRow;
    this.organizationRow = organizationRow;
    this.emailRow = emailRow;
  }

  public abstract void setUser(UserProfile user);
}
