/*
 * Binds a booking, a booked flag and an action listener onto a booking-details card that contains
 * three included four-field bindings. Each setter stores its value, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and
 * recomputes only the values whose inputs changed. It pushes them to the views and the included
 * bindings, and executes the included bindings last. The check-in state chooses the confirm
 * button's text, its icon and its click target, and the booked flag overrides the status text and
 * colour.
 */
package com.bosch.innopark.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.R;
import com.bosch.innopark.data.booking.Booking;
import com.bosch.innopark.data.booking.BookingStatus;
import com.bosch.innopark.data.booking.CheckInOutDetails;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.data.VehicleList.Vehicle;
import com.bosch.innopark.ui.ViewUtils;
import com.bosch.innopark.ui.mybooking.BookingActionListener;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.DateUtils;

public class BookingDetailsBinding extends HomeCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Twenty binding slots. Slot 0 is the root, which holds three includes of the same
    // ticket_details_item layout at slots 13, 14 and 15. Those are the slots the constructor casts
    // to FourFieldTextBinding.
    includedLayouts = new ViewDataBinding.IncludedLayouts(20);
    String[] includeVars = {"ticket_details_item","ticket_details_item","ticket_details_item"};
    int[] includeIds = {13,14,15};
    int[] includeLayouts = { R.layout.ticket_details_item,R.layout.ticket_details_item,R.layout.ticket_details_item };
    includedLayouts.setIncludes(0, includeVars, includeIds, includeLayouts);
    // Views that have no binding expression are found by id and placed at slots 16 to 19, so the
    // superclass constructor still receives them.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.guidelineStart, 16);
    viewIdMap.put(R.id.guidelineEnd, 17);
    viewIdMap.put(R.id.bookingDetailsLayout, 18);
    viewIdMap.put(R.id.tvStatusLabel, 19);
  }

  // views
  @NonNull
  private final ConstraintLayout containerLayout;
  @NonNull
  private final View detailsView;
  // cached click listeners
  private PrimaryClickListener primaryClickListener;
  private ActionClickListener actionClickListener;
  private SecondaryClickListener secondaryClickListener;
  // dirty flag
  private long dirtyFlags = -1;

  /**
   * mapBindings walks the inflated tree once and returns the 20-slot array that the private
   * constructor unpacks by index.
   */
  public BookingDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
  }
  private BookingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the count of observed local fields, which matches the three cases handled in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (com.bosch.innopark.databinding.FourFieldTextBinding) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (com.bosch.innopark.databinding.FourFieldTextBinding) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[19]
        , (com.bosch.innopark.databinding.FourFieldTextBinding) bindings[14]
        );
    // The included bindings are registered as children of this binding.
    setContainedBinding(this.header);
    // The tags were used while mapping the bindings and are cleared once each view has been
    // captured.
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    this.badgeView.setTag(null);
    this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.detailsView = (android.view.View) bindings[10];
    this.detailsView.setTag(null);
    this.detailView.setTag(null);
    setContainedBinding(this.footer);
    this.dateView.setTag(null);
    this.timeView.setTag(null);
    this.priceView.setTag(null);
    this.statusView.setTag(null);
    setContainedBinding(this.actions);
    setRootTag(root);
    // dirtyFlags starts at -1 (every bit set). This call narrows it to the full-refresh bit and
    // schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // This assigns rather than ORs. Every mask tested in executeBindings (0xc0, 0xc8, 0xd0,
        // 0xd8, 0x90, 0x80) contains 0x80, so this bit alone takes every input-driven branch and
        // any pending finer bits add nothing.
        dirtyFlags = 0x80L;
    }
    // The included bindings keep their own dirty state, so they are invalidated separately.
    footer.invalidateAll();
    actions.invalidateAll();
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This binding's own bits are checked first under the lock, then each child in turn, so a
    // pending change in any included binding also counts.
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (footer.hasPendingBindings()) {
        return true;
    }
    if (actions.hasPendingBindings()) {
        return true;
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // An unknown variable id returns false, so the caller can tell the value was not consumed.
      if (com.bosch.innopark.BindingVariables.booked == variableId) {
            setBooked((Boolean) variable);
      }
      else if (com.bosch.innopark.BindingVariables.eventHandler == variableId) {
            setPresenter((com.bosch.innopark.ui.mybooking.BookingActionListener) variable);
      }
      else if (com.bosch.innopark.BindingVariables.title == variableId) {
            setTitle((String) variable);
      }
      else if (com.bosch.innopark.BindingVariables.bookingDetails == variableId) {
            setBookingItem((Booking) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Bit 0x40 is contained in every mask that reads the booking. The views are not touched here;
   * requestRebind only schedules executeBindings.
   */
  public void setBookingItem(@Nullable Booking bookingInfo) {
    this.bookingInfo = bookingInfo;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BindingVariables.bookingDetails);
    super.requestRebind();
  }

  /**
   * Bit 0x10 reaches only the listener masks (0x90, 0xd0, 0xd8). A new presenter rewires the click
   * listeners, and the 0xc0 and 0xc8 blocks that recompute texts stay skipped.
   */
  public void setPresenter(@Nullable BookingActionListener customer) {
    this.customer = customer;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingVariables.eventHandler);
    super.requestRebind();
  }

  /**
   * Bit 0x8 is part of the 0xc8 masks, so toggling booked refreshes the status text, the status
   * colour and the badge icon.
   */
  public void setBooked(@Nullable Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.booked);
    super.requestRebind();
  }

  // the title variable is not bound to any view
  public void setTitle(@Nullable String title) {
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The same owner is forwarded to each included binding so that all of them observe with it.
    super.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
    actions.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 2 are the three observed fields, and each handler reacts only to the
    // _all change id.
    switch (localFieldId) {
      case 0 :
        return onDetailsFieldChange((com.bosch.innopark.databinding.FourFieldTextBinding) object, fieldId);
      case 1 :
        return onSlotFieldChange((com.bosch.innopark.databinding.FourFieldTextBinding) object, fieldId);
      case 2 :
        return onLabelFieldChange((com.bosch.innopark.databinding.FourFieldTextBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 is not contained in any mask tested in executeBindings. Its effect is to keep
   * hasPendingBindings true until the next bind clears it, and returning true reports the change
   * as handled.
   */
  private boolean onDetailsFieldChange(com.bosch.innopark.databinding.FourFieldTextBinding DetailsField, int fieldId) {
    if (fieldId == BindingVariables._all) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same pattern with bit 0x2, which is also untested in executeBindings.
   */
  private boolean onSlotFieldChange(com.bosch.innopark.databinding.FourFieldTextBinding SlotField, int fieldId) {
    if (fieldId == BindingVariables._all) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  /**
   * Same pattern with bit 0x4, which is also untested in executeBindings.
   */
  private boolean onLabelFieldChange(com.bosch.innopark.databinding.FourFieldTextBinding LabelField, int fieldId) {
    if (fieldId == BindingVariables._all) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing in one locked step means a setter that runs during the bind sets fresh
    // bits and schedules another pass, and its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The fields are read once into locals, so the whole pass works from one snapshot even if a
    // setter runs meanwhile.
    java.lang.Boolean booked = this.enabled;
    com.bosch.innopark.ui.mybooking.BookingActionListener presenter = this.customer;
    Booking bookingDetails = this.bookingInfo;
    boolean bookedBool = false;
    ActionClickListener cancelClick = null;
    long checkInTimeValue = 0;
    long checkOutTimeValue = 0;
    boolean checkInMissing = false;
    boolean checkOutMissing = false;
    java.lang.String colorCode = null;
    java.lang.String vehicleCategoryName = null;
    java.lang.String bookedAtText = null;
    java.lang.String parkingName = null;
    int badgeIcon = 0;
    java.lang.String endTimeText = null;
    java.lang.String slotNumber = null;
    boolean cancellable = false;
    boolean checkedIn = false;
    java.lang.String parkingAddress = null;
    Drawable confirmIcon = null;
    java.lang.String confirmText = null;
    BookingStatus bookingStatus = null;
    int checkOutVisibility = 0;
    int headerVisibility = 0;
    java.lang.String startTimeText = null;
    java.lang.String checkInLabel = null;
    Spanned bookingIdText = null;
    int labelVisibility = 0;
    java.lang.String imageUrl = null;
    int statusColor = 0;

    // 0xc8 covers booked, booking and full refresh. A true flag adds 0x20000000 and 0x8000000, and
    // a false flag adds 0x10000000 and 0x4000000. Only the false pair is tested later, so the
    // status colour and description are read only when the booking is not marked booked.
    long bookedFlags = dirtyFlags & 0xc8L;
    if (bookedFlags != 0) {
      // read booked
      bookedBool = ViewDataBinding.safeUnbox(booked);
      if (bookedFlags != 0) {
        if (bookedBool) {
                dirtyFlags |= 0x28000000L;
        }
        else {
                dirtyFlags |= 0x14000000L;
        }
      }
    }
    // Without a presenter, cancelClick stays null and the 0x90 step clears the cancel button's
    // listener.
    if ((dirtyFlags & 0x90L) != 0 && presenter != null) {
      // read (presenter)::onCancelClick
      if (actionClickListener == null) {
        actionClickListener = new ActionClickListener();
      }
      cancelClick = actionClickListener.setPresenter(presenter);
    }
    // 0xd8 joins the booking, presenter, booked and full-refresh bits. The nested masks then
    // narrow what each kind of change recomputes.
    if ((dirtyFlags & 0xd8L) != 0) {
      long bookingFlags = dirtyFlags & 0xc0L;
      if (bookingFlags != 0) {
        ParkingInfo parkingInfo = null;
        Vehicle vehicle = null;
        java.lang.String bookingId = null;
        long endTime = 0;
        CheckInOutDetails checkInOutDetails = null;
        long startTime = 0;
        long bookedAt = 0;
        // A null booking leaves every time at 0 and every nested object null. The texts below then
        // stay null or are formatted from 0.
        if (bookingDetails != null) {
          parkingInfo = bookingDetails.getParkingInfo();
          vehicle = bookingDetails.getVehicle();
          bookingId = bookingDetails.getBookingId();
          endTime = bookingDetails.getEndTime();
          checkInOutDetails = bookingDetails.getCheckInOutDetails();
          startTime = bookingDetails.getStartTime();
          bookedAt = bookingDetails.getBookedAt();
        }
        if (parkingInfo != null) {
          imageUrl = parkingInfo.getImageUrl();
          parkingName = parkingInfo.getName();
          parkingAddress = parkingInfo.getAddress();
        }
        if (vehicle != null) {
          vehicleCategoryName = vehicle.getVehicleCategoryName();
        }
        // read dateView.getResources().getString(R.string.booking_id, bookingId)
        java.lang.String bookingIdHtml = dateView.getResources().getString(R.string.booking_id, bookingId);
        endTimeText = DateUtils.formatDateTimeLine(endTime);
        startTimeText = DateUtils.formatDateTimeLine(startTime);
        bookedAtText = DateUtils.formatDateTimeLine(bookedAt);
        java.lang.Long checkInTime = null;
        java.lang.Long checkOutTime = null;
        if (checkInOutDetails != null) {
          checkInTime = checkInOutDetails.getCheckInTime();
          checkOutTime = checkInOutDetails.getCheckOutTime();
          slotNumber = checkInOutDetails.getSlotNumber();
        }
        bookingIdText = Html.fromHtml(bookingIdHtml);
        // safeUnbox turns a missing time into 0, so 0 means "not yet". For example, a null
        // checkInTime gives checkInMissing true, an empty check-in label and later an empty
        // check-in text in the header.
        checkInTimeValue = ViewDataBinding.safeUnbox(checkInTime);
        checkOutTimeValue = ViewDataBinding.safeUnbox(checkOutTime);
        checkInMissing = checkInTimeValue == 0;
        checkOutMissing = checkOutTimeValue == 0;
        if (bookingFlags != 0) {
          // Of the bits set here, only 0x1000 (set when a check-in time exists) is tested later,
          // where it enables formatting that time.
          if (checkInMissing) {
                  dirtyFlags |= 0x2200L;
          }
          else {
                  dirtyFlags |= 0x1100L;
          }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
          // Of the bits set here, 0x100000 (set when a check-out time exists) later enables
          // formatting that time. Otherwise checkOutVisibility becomes 8, which is View.GONE, and
          // both check-out views are hidden.
          if (checkOutMissing) {
                  dirtyFlags |= 0x200200000L;
          }
          else {
                  dirtyFlags |= 0x100100000L;
          }
        }
        checkInLabel = getRoot().getResources().getString(checkInMissing ? R.string.empty : R.string.check_in_date_time);
        checkOutVisibility = checkOutMissing ? 8 : 0;
      }
      if ((dirtyFlags & 0xc8L) != 0) {
        if (bookingDetails != null) {
          // read bookingDetails.status
          bookingStatus = bookingDetails.getStatus();
        }
        // The status fields are reread only when the booking itself or a full refresh is pending.
        // A change to booked alone only recomputes the badge icon.
        long statusFlags = dirtyFlags & 0xc0L;
        if (statusFlags != 0) {
          boolean labelVisible = false;
          if (bookingStatus != null) {
            colorCode = bookingStatus.getColor();
            labelVisible = bookingStatus.isLabelVisible();
            cancellable = bookingStatus.isCancellable();
          }
          if (statusFlags != 0) {
            if (labelVisible) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
          }
          // A non-cancellable status sets 0x1000000, which later reads isCancelVisible. A
          // cancellable one skips that read because the button is shown anyway.
          if ((dirtyFlags & 0xc0L) != 0) {
            if (cancellable) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
          }
          statusColor = AppUtils.getColor(getRoot().getContext(), colorCode);
          labelVisibility = labelVisible ? 0 : 8;
        }
        if (bookingStatus != null) {
          // read bookingStatus.getIcon(booked)
          badgeIcon = bookingStatus.getIcon(bookedBool);
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {
        // read bookingDetails.isCheckedIn
        checkedIn = ViewDataBinding.safeUnbox(bookingDetails != null ? bookingDetails.isCheckedIn() : null);
        if ((dirtyFlags & 0xc0L) != 0) {
          if (checkedIn) {
                  dirtyFlags |= 0x80020800L;
          }
          else {
                  dirtyFlags |= 0x40010400L;
          }
        }
        // 0xd0 contains the presenter bit, so the listener-choice bits 0x80000 and 0x40000 are
        // renewed even when only the presenter changed.
        if ((dirtyFlags & 0xd0L) != 0) {
          if (checkedIn) {
                  dirtyFlags |= 0x80000L;
          }
          else {
                  dirtyFlags |= 0x40000L;
          }
        }
        // When checkedIn is true, the header is shown and the button reads check_out with no icon.
        // When false, the header is hidden (8), the button reads check_in and the scanner drawable
        // is shown.
        if ((dirtyFlags & 0xc0L) != 0) {
          headerVisibility = checkedIn ? 0 : 8;
          confirmText = confirmButton.getResources().getString(checkedIn ? R.string.check_out : R.string.check_in);
          confirmIcon = checkedIn ? null : AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.ic_scanner);
        }
      }
    }
    // Reached only on the not-booked path. If the status is null, it falls back to the colorCode
    // read earlier.
    if ((dirtyFlags & 0x4000000L) != 0) {
      // read bookingStatus.color
      java.lang.String statusColorCode = bookingStatus != null ? bookingStatus.getColor() : colorCode;
      statusColor = AppUtils.getColor(getRoot().getContext(), statusColorCode);
    }
    java.lang.String statusDescription = null;
    if ((dirtyFlags & 0x10000000L) != 0 && bookingStatus != null) {
      // read bookingStatus.description
      statusDescription = bookingStatus.getDescription();
    }
    SecondaryClickListener scanClick = null;
    PrimaryClickListener checkInOutClick = null;
    // Only the listener for the current state is built. 0x80000 (checked in) uses the check-in/out
    // handler, and 0x40000 uses the scan handler.
    if ((dirtyFlags & 0xc0000L) != 0) {
      if ((dirtyFlags & 0x80000L) != 0 && presenter != null) {
        // read (presenter)::onCheckInOutClick
        if (primaryClickListener == null) {
          primaryClickListener = new PrimaryClickListener();
        }
        checkInOutClick = primaryClickListener.setPresenter(presenter);
      }
      if ((dirtyFlags & 0x40000L) != 0 && presenter != null) {
        // read (presenter)::onScanClick
        if (secondaryClickListener == null) {
          secondaryClickListener = new SecondaryClickListener();
        }
        scanClick = secondaryClickListener.setPresenter(presenter);
      }
    }
    java.lang.String checkedOutOn = null;
    if ((dirtyFlags & 0x100000L) != 0) {
      checkedOutOn = DateUtils.formatDateTimeLine(checkOutTimeValue);
    }
    java.lang.String checkedInOn = null;
    if ((dirtyFlags & 0x1000L) != 0) {
      checkedInOn = DateUtils.formatDateTimeLine(checkInTimeValue);
    }
    boolean cancelVisible = false;
    if ((dirtyFlags & 0x1000000L) != 0 && bookingStatus != null) {
      // read bookingStatus.cancelVisible
      cancelVisible = bookingStatus.isCancelVisible();
    }
    // When neither the booking nor a full refresh is pending, both time texts are nulled. They are
    // applied only under the same 0xc0 mask anyway.
    long detailFlags = dirtyFlags & 0xc0L;
    int cancelButtonVisibility = 0;
    // A missing time replaces any formatted text with the empty string.
    if (detailFlags != 0) {
      if (checkInMissing) {
        checkedInOn = getRoot().getResources().getString(R.string.empty);
      }
      if (checkOutMissing) {
        checkedOutOn = titleView.getResources().getString(R.string.empty);
      }
      // a cancellable booking always shows the cancel button
      if (cancellable) {
        cancelVisible = true;
      }
      if (detailFlags != 0) {
        if (cancelVisible) {
                dirtyFlags |= 0x8000L;
        }
        else {
                dirtyFlags |= 0x4000L;
        }
      }
      cancelButtonVisibility = cancelVisible ? 0 : 8;
    }
    else {
      checkedOutOn = null;
      checkedInOn = null;
    }
    // The same listener goes to both the confirm button and the details view. With no presenter it
    // is null, and clicks on both are cleared.
    long checkedInFlags = dirtyFlags & 0xd0L;
    View.OnClickListener confirmClick = null;
    if (checkedInFlags != 0) {
      confirmClick = checkedIn ? checkInOutClick : scanClick;
    }
    long statusFlags = dirtyFlags & 0xc8L;
    int statusTextColor = 0;
    java.lang.String statusText = null;
    // When booked is true, the text is the booked string in the green resource colour. Otherwise
    // the text is the status description in the status colour, and it is null when the status is
    // null.
    if (statusFlags != 0) {
      statusTextColor = bookedBool ? ViewDataBinding.getColorFromResource(statusView, R.color.boschLightGreen) : statusColor;
      statusText = bookedBool ? statusView.getResources().getString(R.string.booked) : statusDescription;
    }
    // Included bindings only store what their setters receive here. Their views change when they
    // are executed at the end of this pass.
    if ((dirtyFlags & 0xc0L) != 0) {
        header.getRoot().setVisibility(headerVisibility);
        header.setSubtitle(slotNumber);
        header.setDescription(checkInLabel);
        header.setFooter(checkedInOn);
        cancelButton.setEnabled(cancellable);
        cancelButton.setVisibility(cancelButtonVisibility);
        TextViewBindingAdapter.setDrawableStart(confirmButton, confirmIcon);
        TextViewBindingAdapter.setText(confirmButton, confirmText);
        titleView.setVisibility(checkOutVisibility);
        TextViewBindingAdapter.setText(titleView, checkedOutOn);
        subtitleView.setVisibility(checkOutVisibility);
        ViewUtils.loadImage(iconView, imageUrl);
        detailView.setTextColor(statusColor);
        detailView.setVisibility(labelVisibility);
        footer.setSubtitle(startTimeText);
        footer.setFooter(endTimeText);
        TextViewBindingAdapter.setText(dateView, bookingIdText);
        TextViewBindingAdapter.setText(timeView, parkingAddress);
        TextViewBindingAdapter.setText(priceView, parkingName);
        actions.setSubtitle(vehicleCategoryName);
        actions.setFooter(bookedAtText);
    }
    // The static row labels are written only on a full refresh, since no variable changes them.
    if ((dirtyFlags & 0x80L) != 0) {
        header.setTitle(getRoot().getResources().getString(R.string.slot_number));
        footer.setTitle(getRoot().getResources().getString(R.string.from));
        footer.setDescription(getRoot().getResources().getString(R.string.to));
        actions.setTitle(getRoot().getResources().getString(R.string.vehicle));
        actions.setDescription(getRoot().getResources().getString(R.string.booked_at));
    }
    if ((dirtyFlags & 0x90L) != 0) {
        cancelButton.setOnClickListener(cancelClick);
    }
    if (checkedInFlags != 0) {
        confirmButton.setOnClickListener(confirmClick);
        detailsView.setOnClickListener(confirmClick);
    }
    if (statusFlags != 0) {
        ViewUtils.setImageResourceId(badgeView, badgeIcon);
        TextViewBindingAdapter.setText(statusView, statusText);
        statusView.setTextColor(statusTextColor);
    }
    // batch finished
    executeBindingsOn(footer);
    // The children run after this binding has fed them their values, so they display this pass's
    // data.
    executeBindingsOn(actions);
    executeBindingsOn(header);
  }
  // Listener Stub Implementations
  public static class SecondaryClickListener implements android.view.View.OnClickListener{
      private com.bosch.innopark.ui.mybooking.BookingActionListener presenter;

    /**
     * Returns null for a null presenter so the view gets no listener. Otherwise it returns the
     * same cached instance, now pointing at the new presenter.
     */
    public SecondaryClickListener setPresenter(com.bosch.innopark.ui.mybooking.BookingActionListener presenter) {
        this.presenter = presenter;
        return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        presenter.onScanClick(arg0);
    }
  }

  public static class PrimaryClickListener implements android.view.View.OnClickListener{
    private com.bosch.innopark.ui.mybooking.BookingActionListener presenter;

    /**
     * Same contract as above: null when no presenter is given, otherwise this reused instance.
     */
    public PrimaryClickListener setPresenter(com.bosch.innopark.ui.mybooking.BookingActionListener presenter) {
        this.presenter = presenter;
        return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        presenter.onCheckInOutClick(arg0);
    }
  }

  public static class ActionClickListener implements android.view.View.OnClickListener{
    private com.bosch.innopark.ui.mybooking.BookingActionListener presenter;

    /**
     * Same contract: null when no presenter is given, otherwise this reused instance, whose clicks
     * go to onCancelClick.
     */
    public ActionClickListener setPresenter(com.bosch.innopark.ui.mybooking.BookingActionListener presenter) {
        this.presenter = presenter;
        return presenter == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        presenter.onCancelClick(arg0);
    }
  }
}
