package com.bosch.innopark.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bosch.innopark.BindingVariables;
import com.bosch.innopark.ui.home.mapview.MapLayerOptions;
import com.bosch.innopark.ui.home.mapview.MapViewFragment;

/**
 * Binding of mapviewfragment. While a location is being picked on the map (selected), the pin in
 * the map's centre and the confirm button show; the button is enabled once the camera has settled
 * (enabled) and confirms through the map's click handler.
 */
public class MapItemBinding extends MapViewBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The root, the pin and the button are found by their binding tags. The map fragment inside
    // is found by its own id.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // listeners
  private OnClickListenerImpl mMapMarkerOnRefreshClickAndroidViewViewOnClickListener;

  public MapItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MapItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        );
    this.actionButton.setTag(null);
    this.container.setTag(null);
    this.iconImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; it is in both masks, 0x5 and 0x6.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.mapViewModel == variableId) {
      setMapViewModel((MapLayerOptions) variable);
    }
    else if (BindingVariables.mapMarker == variableId) {
      setMapMarker((MapViewFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMapViewModel(@Nullable MapLayerOptions MapViewModel) {
    this.mapViewModel = MapViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.mapViewModel);
    super.requestRebind();
  }
  @Override
  public void setMapMarker(@Nullable MapViewFragment.ClickHandler MapMarker) {
    this.mapMarker = MapMarker;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.mapMarker);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MapLayerOptions mapViewModel = this.mapViewModel;
    MapViewFragment.ClickHandler mapMarker = this.mapMarker;
    boolean mapViewModelEnabled = false;
    int mapViewModelSelectedViewVISIBLEViewGONE = 0;
    View.OnClickListener mapMarkerOnRefreshClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x5L) != 0) {
        // A null state counts as not picking: pin and button are hidden.
        boolean mapViewModelSelected = false;
        if (mapViewModel != null) {
            // read mapViewModel.selected
            mapViewModelSelected = mapViewModel.isSelected();
            // read mapViewModel.enabled
            mapViewModelEnabled = mapViewModel.isEnabled();
        }
        // read mapViewModel.selected ? View.VISIBLE : View.GONE
        mapViewModelSelectedViewVISIBLEViewGONE = mapViewModelSelected ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (mapMarker != null) {
            // read mapMarker::onRefreshClick
            mapMarkerOnRefreshClickAndroidViewViewOnClickListener = (((mMapMarkerOnRefreshClickAndroidViewViewOnClickListener == null) ? (mMapMarkerOnRefreshClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMapMarkerOnRefreshClickAndroidViewViewOnClickListener).setValue(mapMarker));
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.actionButton.setEnabled(mapViewModelEnabled);
      this.actionButton.setVisibility(mapViewModelSelectedViewVISIBLEViewGONE);
      this.iconImage.setVisibility(mapViewModelSelectedViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.actionButton.setOnClickListener(mapMarkerOnRefreshClickAndroidViewViewOnClickListener);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener{
    private MapViewFragment.ClickHandler value;
    public OnClickListenerImpl setValue(MapViewFragment.ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onRefreshClick(arg0);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mapViewModel
      flag 1 (0x2L): mapMarker
      flag 2 (0x4L): null
    flag mapping end*/
}
