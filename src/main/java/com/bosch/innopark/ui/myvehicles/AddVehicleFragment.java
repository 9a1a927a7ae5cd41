/*
 * Form screen for adding a vehicle, or for editing one passed in the arguments under
 * "UPDATE_VEHICLE". Vehicle types from LovDataUtils are attached as tags on three radio buttons.
 * Picking a type fills the model dropdown with that type's subtypes and shows the RFID field only
 * for CAR. On submit the number is checked against the pattern; new vehicles then go through a
 * legal agreement dialog before submitForm builds a Vehicle and the view model sends it. The
 * outcome reaches the activity through AddVehicleCallback.
 */
package com.bosch.innopark.ui.myvehicles;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bosch.innopark.R;
import com.bosch.innopark.databinding.RegistrationFormBinding;
import com.bosch.innopark.data.Category;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.entities.Vehicle;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.BaseFragment;
import com.bosch.innopark.utility.AppUtils;
import com.bosch.innopark.utility.LovDataUtils;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.bosch.innopark.utility.ViewUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AddVehicleFragment extends BaseFragment {
  /**
   * Two letters, one or two digits, one to three letters, then two to six digits, all upper case
   * with no spaces. For example "KA01AB1234" splits as KA, 01, AB, 1234 and matches, while
   * "ka01ab1234" fails; accepted lengths run from 6 to 13 characters.
   */
  private static final Pattern vehicleNumberPattern =
      Pattern.compile("^[A-Z]{2}[0-9]{1,2}[A-Z]{1,3}[0-9]{2,6}$");
  private RegistrationFormBinding binding;
  private List<Category> vehicleTypes;
  /**
   * Type whose subtypes fill the dropdown; null while the checked button carries no Category tag.
   */
  private Category selectedType;
  /**
   * Subtype picked in the dropdown or restored from the edited vehicle; reset to null on every
   * type change, and while null the submit button stays disabled.
   */
  private Category selectedModel;
  private AppCompatAutoCompleteTextView modelDropdown;
  private TextInputEditText carDetailInput;
  private TextInputEditText nameInput;
  private TextInputEditText vehicleNumberInput;
  private AddVehicleViewModel viewModel;
  private AddVehicleCallback listener;
  /**
   * Set only when the arguments carry a vehicle; it changes the URL, the request used, the button
   * label, and skips the legal dialog.
   */
  private boolean isUpdate;
  /**
   * Id of the edited vehicle, appended to the URL on update; unset when adding.
   */
  private String vehicleId;

  /**
   * Returns the first subtype of parent whose uid equals subTypeId, or null when none does; parent
   * must be non-null.
   */
  private Category findChild(Category parent, String subTypeId) {
    for (Category category : parent.getSubTypes()) {
      if (category.getUid().equals(subTypeId)) return category;
    }

    return null;
  }

  /**
   * Reads the Category tag set by tagRadioButtons; a button without a tag leaves the dropdown as
   * it was. Otherwise the old model is cleared before the new list loads, so a model of another
   * type can't be submitted.
   */
  private void onTypeSelected(RadioButton radioButton) {
    selectedType = (Category) radioButton.getTag();
    if (selectedType != null) {
      // Passing false sets the text without filtering, so the suggestion list does not pop up.
      modelDropdown.setText(null, false);
      selectedModel = null;
      populateModels(selectedType);
    }
  }

  private void setupToolbar(Toolbar toolbar, String title) {
    if (toolbar == null) {
      return;
    }

    toolbar.setTitle(title);
    toolbar.setNavigationIcon(R.drawable.ic_back_left);
    toolbar.setTitleTextColor(getResources().getColor(R.color.black));

    toolbar.setNavigationOnClickListener(
        v -> {
          if (getActivity() != null) {
            getActivity().onBackPressed();
          }
        });
  }

  /**
   * Binds the inputs, tags the radio buttons and preselects the CAR button's type before reading
   * arguments. The radio group listener is attached last: selectRadio checks a button in update
   * mode, and a listener already in place would call onTypeSelected and wipe the selectedModel
   * restored from the vehicle.
   */
  private void setupViews(RegistrationFormBinding binding) {
    vehicleNumberInput = binding.firstInput;
    carDetailInput = binding.secondInput;
    ViewUtils.setupInput(vehicleNumberInput);
    ViewUtils.setupInput(binding.secondInput);
    ViewUtils.setupInput(binding.thirdInput);
    nameInput = binding.thirdInput;
    modelDropdown = binding.dropdownInput;
    vehicleTypes = LovDataUtils.getVehicles();

    tagRadioButtons(binding);
    // Loads models for whatever type is tagged on radioSecond, the CAR button; if no category is
    // named car, the tag is null and nothing loads.
    onTypeSelected(binding.radioSecond);

    if (getArguments() != null) {
      VehicleList.Vehicle vehicle = getArguments().getParcelable("UPDATE_VEHICLE");
      if (vehicle != null) {
        // Updating existing vehicle.
        setupToolbar(binding.toolbar, getResources().getString(R.string.update_vehicle));
        isUpdate = true;
        binding.submitButton.setText(getResources().getString(R.string.pz_update));
        vehicleNumberInput.setText(vehicle.getVehicleNumber());
        nameInput.setText(vehicle.getMakeModel());
        carDetailInput.setText(vehicle.getRfidTag());
        vehicleId = vehicle.getVehicleId();
        // With focus off and no key listener, the number can't be edited during an update.
        vehicleNumberInput.setFocusable(false);
        vehicleNumberInput.setKeyListener(null);
        // An unknown uid gives null, and selectRadio then does nothing.
        selectedType = findType(vehicle.getVehicleType().getUid());
        selectRadio(selectedType);

        if (vehicle.getVehicleSubType() != null) {
          // populateModels runs after selectedModel is set, so its closing updateSubmitState sees
          // the model and, with the number already filled in, can enable submit.
          selectedModel = findChild(selectedType, vehicle.getVehicleSubType().getUid());
          populateModels(selectedType);
          modelDropdown.setText(selectedModel != null ? selectedModel.getName() : null, false);
        } else if (selectedType != null) {
          populateModels(selectedType);
        }
      }

    } else {
      // Adding a new vehicle.
      setupToolbar(binding.toolbar, getResources().getString(R.string.add_vehicle));
    }

    binding
        .radioGroup
        .setOnCheckedChangeListener(
            (group, checkedId) -> onTypeSelected(group.findViewById(checkedId)));
  }

  /**
   * Picks the button by upper-cased type name; any other name falls back to the CAR button.
   */
  private void selectRadio(Category vehicleType) {
    if (vehicleType == null) {
      return;
    }

    RadioButton radioButton;
    switch (vehicleType.getName().toUpperCase()) {
      case "BIKE":
        radioButton = binding.radioFirst;
        break;
      case "CAR":
        radioButton = binding.radioSecond;
        break;
      case "FLEET":
        radioButton = binding.radioThird;
        break;
      default:
        radioButton = binding.radioSecond;
    }

    radioButton.setChecked(true);
  }

  /**
   * Updates go to the user-specific vehicle URL followed by "/" and vehicleId; new vehicles go to
   * the bare URL.
   */
  private void submitVehicle(Vehicle vehicle) {
    String url;
    if (isUpdate) {
      url = SharedPrefUtils.getUserSpecificUrl("vehicle") + "/" + vehicleId;
    } else {
      url = SharedPrefUtils.getUserSpecificUrl("vehicle");
    }

    viewModel
        .saveVehicle(vehicle, url, isUpdate)
        .observe(
            requireActivity(),
            result -> {
              hideLoading();
              // The observer hides the loader shown in submitForm; success goes to listener, which
              // setListener must have set, and a null or failed result goes to showResultError.
              if (result != null && result.success) {
                listener.onVehicleSubmitted(
                    vehicle.getVehicleNumber(),
                    vehicle.getMakeModel(),
                    selectedModel.getDisplayName(),
                    selectedType.getName(),
                    isUpdate);
              } else {
                // There was an error submitting the form.
                showResultError(result);
              }
            });
  }

  /**
   * Null fails; otherwise the whole string must match, so callers trim first.
   */
  private boolean isValidNumber(CharSequence number) {
    if (number == null) {
      return false;
    }

    return vehicleNumberPattern.matcher(number).matches();
  }

  /**
   * Linear search by uid; null when no loaded type has it.
   */
  private Category findType(String typeUid) {
    for (Category vehicle : vehicleTypes) {
      if (vehicle.getUid().equals(typeUid)) {
        return vehicle;
      }
    }

    return null;
  }

  /**
   * Names are lower-cased and trimmed before matching; a type with any other name tags no button,
   * and a button no type matches keeps no tag.
   */
  private void tagRadioButtons(RegistrationFormBinding binding) {
    for (Category type : vehicleTypes) {
      RadioButton button;
      switch (type.getName().toLowerCase().trim()) {
        case "fleet":
          button = binding.radioThird;
          break;
        case "car":
          button = binding.radioSecond;
          break;
        case "bike":
          button = binding.radioFirst;
          break;
        default:
          continue;
      }

      button.setTag(type);
    }
  }

  /**
   * Shows the RFID input only for CAR (case ignored) and clears it otherwise, so text typed for a
   * car isn't kept for another type. Names are added in subtype order, which lets the click
   * listener map a list position straight back to type.getSubTypes().
   */
  private void populateModels(Category type) {
    if (type.getName().equalsIgnoreCase("CAR")) {
      binding.inputLayout.setVisibility(View.VISIBLE);
    } else {
      binding.inputLayout.setVisibility(View.GONE);
      carDetailInput.setText(null);
    }

    List<String> names = new ArrayList<>();
    for (Category model : type.getSubTypes()) {
      names.add(model.getName());
    }

    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(requireActivity(), R.layout.spinner_drop_down, names);
    adapter.setDropDownViewResource(R.layout.drop_list_layout);
    modelDropdown.setAdapter(adapter);
    modelDropdown.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

    modelDropdown.setOnItemClickListener(
        (parent, view, position, id) -> {
          selectedModel = type.getSubTypes().get(position);
          updateSubmitState();
        });

    // Opens the full list on a tap, not only while typing.
    modelDropdown.setOnClickListener(v -> modelDropdown.showDropDown());

    // After a type change selectedModel is null, so this disables submit until a model is picked.
    updateSubmitState();
  }

  /**
   * Expects selectedModel and selectedType to be non-null; the click handler checks the model.
   * Shows a non-cancellable loader that submitVehicle's observer hides. Make and model stays unset
   * when its field is empty, and RFID is sent only while its field is shown, that is, for CAR.
   */
  private void submitForm() {
    showLoadingCancellable(false);
    Vehicle.VehicleSubType subType = new Vehicle.VehicleSubType();
    subType.setUid(selectedModel.getUid());
    Vehicle.VehicleType vehicleType = new Vehicle.VehicleType();
    vehicleType.setUid(selectedType.getUid());
    Vehicle vehicle = new Vehicle();
    if (!TextUtils.isEmpty(nameInput.getText())) {
      vehicle.setMakeModel(nameInput.getText().toString().trim());
    }

    vehicle.setVehicleNumber(vehicleNumberInput.getText().toString().trim());
    vehicle.setVehicleType(vehicleType);
    if (binding.inputLayout.getVisibility() == View.VISIBLE) {
      vehicle.setRfidTag(carDetailInput.getText().toString().trim());
    }

    vehicle.setVehicleSubType(subType);
    submitVehicle(vehicle);
  }

  /**
   * Shows nothing when the fragment is detached. Agree runs submitForm; disagree has no action, so
   * nothing is sent.
   */
  private void showLegalDialog() {
    if (getActivity() == null || !isAdded()) {
      return;
    }

    new AlertDialogFragment.Builder(getActivity())
        .setMessage(R.string.add_vehicle_legal_doc)
        .setGravity(Gravity.START)
        .setPrimaryButton(R.string.pz_agree, v -> submitForm())
        .setSecondaryButton(R.string.pz_disagree, null)
        .show(getParentFragmentManager());
  }

  /**
   * Needs a chosen model and at least 6 trimmed characters, the shortest string the pattern
   * accepts; "KA01A" (5 characters) stays disabled. The full pattern check waits for the click.
   */
  private void updateSubmitState() {
    if (selectedModel == null) {
      binding.submitButton.setEnabled(false);
      return;
    }

    Editable text = binding.firstInput.getText();
    binding.submitButton.setEnabled(text != null && text.toString().trim().length() >= 6);
  }

  /**
   * The argument must implement AddVehicleCallback to be assigned to this field.
   */
  public void setListener(AddVehicleActivity addVehicleActivity) {
    this.listener = addVehicleActivity;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_vehicle, container, false);

    viewModel = new ViewModelProvider(this).get(AddVehicleViewModel.class);

    // setupViews runs before the TextWatcher is added, so numbers set from arguments never pass
    // through it; the submit state then comes from populateModels.
    setupViews(binding);

    binding.firstInput.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitState();
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });

    // Checks run in order (pattern, model, network), and the first failure shows its message and
    // stops. Updates submit at once; new vehicles submit only after the legal dialog is agreed to.
    binding.submitButton.setOnClickListener(
        v -> {
          Editable number = vehicleNumberInput.getText();
          if (!isValidNumber(number != null ? number.toString().trim() : null)) {
            // Vehicle number is invalid.
            showErrorDialog(
                getString(R.string.pz_try_again),
                getString(R.string.invalid_vehicle_number));
            return;
          }

          if (selectedModel == null) {
            // No vehicle model was selected.
            showErrorDialog(getString(R.string.pz_try_again),
                getString(R.string.invalid_vehicle_type));
          } else if (!AppUtils.isNetworkConnected(getContext())) {
            showToast(getString(R.string.no_internet_try_again));
          } else if (isUpdate) {
            submitForm();
          } else {
            showLegalDialog();
          }
        });
    return binding.getRoot();
  }

  /**
   * Receives the trimmed number, the make and model (null when left empty), the model's display
   * name, the type's name and whether it was an update.
   */
  public interface AddVehicleCallback {
    void onVehicleSubmitted(String vehicleNumber,
        String vehicleModel,
        String subModelName,
        String vehicleType,
        boolean isUpdate);
  }
}
