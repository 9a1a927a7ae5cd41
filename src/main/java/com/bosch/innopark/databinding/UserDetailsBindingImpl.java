/*
 * Fills three included label/value rows from a UserProfile. setUser stores the profile, sets flag
 * 0x8 and requests a rebind, and executeBindings reads the employee id, organization name and
 * e-mail into the rows' values. Row titles come from string resources and are set only on a full
 * invalidation (flag 0x10). Each row is a contained binding, so invalidation, pending checks, the
 * lifecycle owner and the closing executeBindingsOn calls all extend to the three rows.
 */
package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.model.user.UserProfile;

public class UserDetailsBindingImpl extends UserDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the root at 0, three user_details_row includes at 1 to 3 inside the root, and the
    // two guidelines at 4 and 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"user_details_row", "user_details_row", "user_details_row"},
        new int[] {1, 2, 3},
        new int[] {R.layout.user_details_row, R.layout.user_details_row, R.layout.user_details_row});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 4);
    sViewsWithIds.put(R.id.guidelineEnd, 5);
  }

  // views
  private final ConstraintLayout mboundView0;

  public UserDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private UserDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed local fields, one per row, with ids 0 to 2 as used in onFieldChange; slot 1
    // becomes emailRow, slot 2 employeeIdRow and slot 3 organizationRow.
    super(bindingComponent, root, 3
        , (LabelValueBinding) bindings[2]
        , (Guideline) bindings[5]
        , (Guideline) bindings[4]
        , (LabelValueBinding) bindings[3]
        , (LabelValueBinding) bindings[1]
        );
    // Each row is registered as a child so its rebind requests go through this binding.
    setContainedBinding(this.employeeIdRow);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.organizationRow);
    setContainedBinding(this.emailRow);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 marks a full invalidation, which both sets the titles and refills the values.
        mDirtyFlags = 0x10L;
    }
    // Each row is invalidated too, so all of them rebind in the same pass.
    emailRow.invalidateAll();
    employeeIdRow.invalidateAll();
    organizationRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (emailRow.hasPendingBindings()) {
        return true;
    }
    if (employeeIdRow.hasPendingBindings()) {
        return true;
    }
    if (organizationRow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (BindingVariables.user == variableId) {
          setUser((UserProfile) variable);
      } else {
          variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setUser(UserProfile User) {
    this.user = User;
    synchronized(this) {
        // 0x8 falls in the 0x18 mask, so the next pass refills the three values but, without 0x10,
        // leaves the titles alone.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.user);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed to every row so their lifecycle-aware bindings use it too.
    emailRow.setLifecycleOwner(lifecycleOwner);
    employeeIdRow.setLifecycleOwner(lifecycleOwner);
    organizationRow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is employeeIdRow (flag 0x1), 1 is emailRow (0x2) and 2 is organizationRow
    // (0x4); each handler sets its flag only for a BindingVariables.all change.
    switch (localFieldId) {
      case 0 :
        return onEmployeeIdChange((LabelValueBinding) object, fieldId);
      case 1 :
        return onEmailChange((LabelValueBinding) object, fieldId);
      case 2 :
        return onOrganizationChange((LabelValueBinding) object, fieldId);
    }
    return false;
  }
  private boolean onEmployeeIdChange(LabelValueBinding EmployeeId, int fieldId) {
    if (fieldId == BindingVariables.all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }
  private boolean onEmailChange(LabelValueBinding Email, int fieldId) {
    if (fieldId == BindingVariables.all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
  }
  private boolean onOrganizationChange(LabelValueBinding Organization, int fieldId) {
    if (fieldId == BindingVariables.all) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copy and clear under the lock so a setter called during the pass is kept for the next
        // one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    UserProfile user = this.user;
    boolean userEmailIdJavaLangObjectNull = false;
    String stringValueEmail = null;
    String userCorpEmpIdTemp;
    String userEmailId;
    String userOrgOrgName;

    if ((dirtyFlags & 0x18L) != 0) {
        UserProfile.Org userOrg;
        // A null profile leaves all three values null; a null org leaves only the organization
        // name null.
        if (user != null) {
            // read user.corpEmpId
            userCorpEmpIdTemp = user.getCorpEmpId();
            // read user.org
            userOrg = user.getOrg();
            // read user.corpEmailId
            userEmailId = user.getCorpEmailId();
        } else {
            userEmailId = null;
            userCorpEmpIdTemp = null;
            userOrg = null;
        }
        // read user.org.orgName
        userOrgOrgName = userOrg != null ? userOrg.getOrgName() : null;

        // read user.corpEmailId == null
        if (userEmailId == null) {
            // A missing e-mail sets this true, which later selects the not_applicable string.
            userEmailIdJavaLangObjectNull = true;
        }

        if((dirtyFlags & 0x18L) != 0) {
            // Records in the local copy which branch of the e-mail choice applies: 0x40 for the
            // fallback, 0x20 for the address.
            dirtyFlags |= userEmailIdJavaLangObjectNull ? 0x40L : 0x20L;
        }
    } else {
        userEmailId = null;
        userCorpEmpIdTemp = null;
        userOrgOrgName = null;
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Example: a profile whose corpEmailId is null, or a null profile, shows the
        // not_applicable text; a profile with an address shows that address unchanged.
        stringValueEmail = userEmailIdJavaLangObjectNull
            ? getRoot().getResources().getString(R.string.not_applicable)
            : userEmailId;
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Titles are fixed resource strings, so they are set only on a full invalidation and never
        // after setUser alone.
        this.employeeIdRow.setTitle(getRoot().getResources().getString(R.string.employee_id));
        this.organizationRow.setTitle(getRoot().getResources().getString(R.string.organization));
        this.emailRow.setTitle(getRoot().getResources().getString(R.string.e_mail));
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Null employee id and organization values go to the rows as they are; only the e-mail was
        // replaced above.
        this.employeeIdRow.setValue(userCorpEmpIdTemp);
        this.organizationRow.setValue(userOrgOrgName);
        this.emailRow.setValue(stringValueEmail);
    }
    // Runs each row's own pass after its title and value were set, so the rows apply them now
    // rather than on a later pass.
    executeBindingsOn(emailRow);
    executeBindingsOn(employeeIdRow);
    executeBindingsOn(organizationRow);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): employeeIdRow
      flag 1 (0x2L): emailRow
      flag 2 (0x4L): organizationRow
      flag 3 (0x8L): user
      flag 4 (0x10L): null
      flag 5 (0x20L): user.corpEmailId == null ? @string/not_applicable : user.corpEmailId
      flag 6 (0x40L): user.corpEmailId == null ? @string/not_applicable : user.corpEmailId
    flag mapping end*/
}
