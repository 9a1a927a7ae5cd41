/*
 * Robolectric tests for the vehicle screens: the list reached from the profile tab, the add and
 * update form, setting the default, removal, and the home screen's vehicle picker. Each test runs
 * against the fake server from AppTestBase. Its vehicle list is changed before the app loads it
 * (addBike) or read afterwards to check what was stored. Its request log, with entries of the form
 * "METHOD path", shows which calls were made. The static helpers at the end find rows, dialogs and
 * views by their visible text or type, and dialogTexts and findRow are public.
 */
package com.bosch.innopark.ui.myvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bosch.innopark.AppTestBase;
import com.bosch.innopark.R;
import com.bosch.innopark.ui.AlertDialogFragment;
import com.bosch.innopark.ui.home.HomeActivity;
import com.bosch.innopark.ui.home.profile.ProfileFragment;
import com.bosch.innopark.ui.home.vehiclepicker.NoVehiclesDialog;
import com.bosch.innopark.ui.home.vehiclepicker.VehiclePickerDialog;
import com.bosch.innopark.utility.SharedPrefUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyVehiclesTest extends AppTestBase {

    /**
     * Path of the user's vehicles; log entries are the method, a space, and this path or a path
     * below it.
     */
    private static final String VEHICLES = "/user-service/api/v1/users/u-1001/vehicles";

    /** A second vehicle, a bike, stored before the app starts. */
    private void addBike() {
        // A bike with a scooter subtype, not the default, appended after the seeded car, so it is
        // second in the server's list.
        server.vehicles().add(JsonParser.parseString("{\"vehicleId\":\"v-9\",\"vehicleNumber\":\"KA05MN777\","
                + "\"makeModel\":\"Activa\",\"isDefault\":false,"
                + "\"vehicleType\":{\"uid\":\"2\",\"name\":\"BIKE\",\"displayName\":\"Bike\",\"active\":true},"
                + "\"vehicleSubType\":{\"uid\":\"st-scooter\",\"name\":\"SCOOTER\",\"displayName\":\"Scooter\",\"active\":true}}")
                .getAsJsonObject());
    }

    /** Home, the profile tab, the "My vehicles" row, and the list as loaded. */
    private MyVehiclesActivity openMyVehicles() {
        HomeActivity home = openHome();
        home.findViewById(R.id.profileRadioButton).performClick();
        ProfileFragment profile = waitForFragment(home, ProfileFragment.class);
        findRow(profile.requireView().findViewById(R.id.profileMenuList), "My vehicles").performClick();
        MyVehiclesActivity vehicles = follow(home, MyVehiclesActivity.class);
        // The list counts as loaded once the seeded car's number is on screen.
        waitUntil(() -> screenText(vehicles).contains("KA01AB1234"));
        return vehicles;
    }

    private static RecyclerView vehicleList(MyVehiclesActivity activity) {
        // The first RecyclerView in the window, found depth-first.
        return findFirst(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /** Taps a row's menu, then the option with the given id in its popup. */
    private static void rowMenu(MyVehiclesActivity activity, String number, int optionId) {
        // Opens the row's menu icon and takes the newest popup window. The popup must be showing
        // before the option is clicked and closed after it.
        findRow(vehicleList(activity), number).findViewById(R.id.imgVehicleMenu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(optionId).performClick();
        assertFalse(popup.isShowing());
        idle();
    }

    /** The form of AddVehicleActivity, started by the activity given. */
    private View openForm(MyVehiclesActivity list, AddVehicleActivity[] add) {
        // The activity is handed back through the one-element array, and the form view is the
        // return value. Callers need the activity later for its dialogs and its finishing state.
        add[0] = follow(list, AddVehicleActivity.class);
        return waitForFragment(add[0], AddVehicleFragment.class).requireView();
    }

    private static void pickModel(View form, int position) {
        // Clicking opens the drop-down, and idle lets its list appear. setListSelection and
        // performCompletion then choose the entry at position as a tap would.
        AutoCompleteTextView model = form.findViewById(R.id.etVehicleModel);
        model.performClick();
        idle();
        model.setListSelection(position);
        model.performCompletion();
        idle();
    }

    @Test
    public void listShowsTheServersVehicles() {
        addBike();
        MyVehiclesActivity activity = openMyVehicles();
        waitUntil(() -> screenText(activity).contains("KA05MN777"));
        RecyclerView list = vehicleList(activity);
        // Each row's visible texts are checked in order; only the default car carries "Default".
        assertEquals(Arrays.asList("KA01AB1234", "Hatchback", "HATCHBACK", "Default"), visibleTexts(findRow(list, "KA01AB1234")));
        assertEquals(Arrays.asList("KA05MN777", "Activa", "SCOOTER"), visibleTexts(findRow(list, "KA05MN777")));
        // Two vehicles are the most a user keeps.
        assertFalse(activity.findViewById(R.id.addVehicleButton).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.noVehiclesMessage).getVisibility());

        // The info menu item opens a popup whose only text is the add and delete rules string.
        shadowOf(activity).clickMenuItem(R.id.action_info);
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(Arrays.asList(activity.getString(R.string.rules_of_add_delete_vehicle)), visibleTexts(tip.getContentView()));
    }

    @Test
    public void addStoresAValidVehicle() {
        MyVehiclesActivity list = openMyVehicles();
        assertTrue(list.findViewById(R.id.addVehicleButton).isEnabled());
        list.findViewById(R.id.addVehicleButton).performClick();
        AddVehicleActivity[] add = new AddVehicleActivity[1];
        View form = openForm(list, add);
        // The RFID tag is asked for cars only.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rfidTagLayout).getVisibility());
        form.findViewById(R.id.radioBike).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.rfidTagLayout).getVisibility());
        EditText number = form.findViewById(R.id.etVehicleNumber);
        // Lowercase input is shown in uppercase.
        number.setText("ka05mn777");
        assertEquals("KA05MN777", number.getText().toString());
        // For a bike, model entry 1 is the one later stored as st-motorbike and shown as
        // "Motorbike".
        pickModel(form, 1);
        assertTrue(form.findViewById(R.id.btnSubmit).isEnabled());
        form.findViewById(R.id.btnSubmit).performClick();

        // Submitting first shows a dialog with the legal-document text; its positive button is
        // what leads to saving.
        AlertDialogFragment legal = waitForDialog(add[0], AlertDialogFragment.class);
        assertTrue(visibleTexts(legal.getDialog().getWindow().getDecorView()).contains(list.getString(R.string.add_vehicle_legal_doc)));
        legal.getDialog().findViewById(R.id.positiveButton).performClick();

        AddVehicleSuccessActivity success = follow(add[0], AddVehicleSuccessActivity.class);
        // The form's activity finishes as the success screen opens.
        assertTrue(add[0].isFinishing());
        assertTrue(screenText(success).contains("KA05MN777 | Motorbike"));
        // The new vehicle is stored after the seeded car, at index 1.
        JsonObject stored = server.vehicles().get(1);
        assertEquals("KA05MN777", stored.get("vehicleNumber").getAsString());
        assertEquals("2", stored.getAsJsonObject("vehicleType").get("uid").getAsString());
        assertEquals("st-motorbike", stored.getAsJsonObject("vehicleSubType").get("uid").getAsString());

        // The secondary button returns to a reloaded list, where two vehicles disable adding
        // again.
        success.findViewById(R.id.secondaryButton).performClick();
        MyVehiclesActivity again = follow(success, MyVehiclesActivity.class);
        waitUntil(() -> screenText(again).contains("KA05MN777"));
        assertFalse(again.findViewById(R.id.addVehicleButton).isEnabled());
    }

    @Test
    public void addRefusesABadNumber() {
        MyVehiclesActivity list = openMyVehicles();
        list.findViewById(R.id.addVehicleButton).performClick();
        AddVehicleActivity[] add = new AddVehicleActivity[1];
        View form = openForm(list, add);
        EditText number = form.findViewById(R.id.etVehicleNumber);
        // "KA1234AB" fails the number check, so the invalid-number dialog shows and no POST is
        // logged.
        number.setText("KA1234AB");
        pickModel(form, 0);
        form.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> dialogTexts(add[0]).contains(list.getString(R.string.invalid_vehicle_number)));
        assertFalse(server.log.contains("POST " + VEHICLES));
        // Closes the error dialog so the next submit starts from the form.
        dialogButton(add[0], R.id.positiveButton).performClick();
        idle();

        // A number the pattern takes but the server refuses: its message shows, no success screen.
        number.setText("KA01AB1234");
        form.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> dialogTexts(add[0]).contains(list.getString(R.string.add_vehicle_legal_doc)));
        dialogButton(add[0], R.id.positiveButton).performClick();
        waitUntil(() -> dialogTexts(add[0]).contains("Vehicle already registered"));
        // After the server refuses, the form stays open and the server still has only the seeded
        // car.
        assertFalse(add[0].isFinishing());
        assertEquals(1, server.vehicles().size());
    }

    @Test
    public void aFormKeptOverARotationSavesAVehicleTypedWithATrailingSpace() {
        MyVehiclesActivity list = openMyVehicles();
        list.findViewById(R.id.addVehicleButton).performClick();
        AddVehicleActivity[] add = new AddVehicleActivity[1];
        openForm(list, add);
        // The activity is recreated before any input, and the form is then found again in the new
        // activity.
        add[0] = recreate(add[0]);
        View form = waitForFragment(add[0], AddVehicleFragment.class).requireView();
        form.findViewById(R.id.radioBike).performClick();
        ((EditText) form.findViewById(R.id.etVehicleNumber)).setText("KA05MN777 ");
        pickModel(form, 1);
        form.findViewById(R.id.btnSubmit).performClick();
        waitForDialog(add[0], AlertDialogFragment.class).getDialog().findViewById(R.id.positiveButton).performClick();
        follow(add[0], AddVehicleSuccessActivity.class);
        assertEquals("KA05MN777", server.vehicles().get(1).get("vehicleNumber").getAsString());
    }

    @Test
    public void updateChangesIt() {
        MyVehiclesActivity list = openMyVehicles();
        // The update option opens the same form, filled from the chosen vehicle.
        rowMenu(list, "KA01AB1234", R.id.updateDetailsTextView);
        AddVehicleActivity[] add = new AddVehicleActivity[1];
        View form = openForm(list, add);
        EditText number = form.findViewById(R.id.etVehicleNumber);
        assertEquals("KA01AB1234", number.getText().toString());
        // Read-only: no key listener takes typing.
        assertEquals(null, number.getKeyListener());
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.radioCar)).isChecked());
        assertEquals("HATCHBACK", ((TextView) form.findViewById(R.id.etVehicleModel)).getText().toString());
        ((EditText) form.findViewById(R.id.etMakeModel)).setText("Swift");
        pickModel(form, 1);
        form.findViewById(R.id.btnSubmit).performClick();

        // The update is sent as a PATCH on the vehicle's own path.
        waitForRequest("PATCH " + VEHICLES + "/v-1");
        // After the update the form starts MyVehiclesActivity with FLAG_ACTIVITY_CLEAR_TOP and
        // shows a success toast.
        Intent back = waitForStartedActivity(add[0]);
        assertEquals(list.getString(R.string.vehicleUpdateSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(MyVehiclesActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        JsonObject stored = server.vehicles().get(0);
        assertEquals("SWIFT", stored.get("makeModel").getAsString());
        assertEquals("st-sedan", stored.getAsJsonObject("vehicleSubType").get("uid").getAsString());
        // The captured intent is started by hand to see the reloaded list.
        MyVehiclesActivity reloaded = start(MyVehiclesActivity.class, back);
        waitUntil(() -> screenText(reloaded).contains("KA01AB1234 | SWIFT | SEDAN | Default"));
    }

    @Test
    public void defaultMovesTheMark() {
        addBike();
        MyVehiclesActivity list = openMyVehicles();
        waitUntil(() -> screenText(list).contains("KA05MN777"));
        // The bike is at server index 1 and the car at index 0, which the flag checks below rely
        // on.
        rowMenu(list, "KA05MN777", R.id.makeDefaultTextView);
        // Making a vehicle the default is a PATCH on its path plus "/default".
        waitForRequest("PATCH " + VEHICLES + "/v-9/default");
        waitUntil(() -> visibleTexts(findRow(vehicleList(list), "KA05MN777")).contains("Default"));
        assertFalse(visibleTexts(findRow(vehicleList(list), "KA01AB1234")).contains("Default"));
        assertTrue(server.vehicles().get(1).get("isDefault").getAsBoolean());
        assertFalse(server.vehicles().get(0).get("isDefault").getAsBoolean());
    }

    @Test
    public void removeDeletesIt() {
        addBike();
        MyVehiclesActivity list = openMyVehicles();
        waitUntil(() -> screenText(list).contains("KA05MN777"));
        rowMenu(list, "KA05MN777", R.id.removeTextView);
        // The delete dialog repeats the vehicle's number, model and subtype before the delete
        // button is pressed.
        DeleteVehicleDialog dialog = waitForDialog(list, DeleteVehicleDialog.class);
        assertTrue(visibleTexts(dialog.getDialog().getWindow().getDecorView()).containsAll(Arrays.asList("KA05MN777", "Activa", "SCOOTER")));
        dialog.getDialog().findViewById(R.id.deleteVehiclesPopupBtn).performClick();
        waitUntil(() -> !screenText(list).contains("KA05MN777"));
        assertEquals(list.getString(R.string.vehicleRemoved), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.vehicles().size());
        // With one vehicle left, adding is enabled again.
        assertTrue(list.findViewById(R.id.addVehicleButton).isEnabled());

        // Removing the default vehicle reloads the list, here to the empty message.
        long reads = server.log.stream().filter(l -> l.equals("GET " + VEHICLES)).count();
        rowMenu(list, "KA01AB1234", R.id.removeTextView);
        waitForDialog(list, DeleteVehicleDialog.class).getDialog().findViewById(R.id.deleteVehiclesPopupBtn).performClick();
        // Waits for a new GET of the list, counted against the reads taken before the removal.
        waitUntil(() -> server.log.stream().filter(l -> l.equals("GET " + VEHICLES)).count() > reads);
        waitUntil(() -> list.findViewById(R.id.noVehiclesMessage).getVisibility() == View.VISIBLE);
        assertTrue(server.vehicles().isEmpty());
    }

    @Test
    public void aDeleteDialogKeptOverARotationClosesWithoutDeleting() {
        MyVehiclesActivity list = openMyVehicles();
        rowMenu(list, "KA01AB1234", R.id.removeTextView);
        waitForDialog(list, DeleteVehicleDialog.class);
        // The delete dialog must come back with the recreated activity; cancelling it there
        // deletes nothing.
        MyVehiclesActivity rotated = recreate(list);
        waitForDialog(rotated, DeleteVehicleDialog.class).getDialog().findViewById(R.id.textCancelPopup).performClick();
        idle();
        assertEquals(1, server.vehicles().size());
    }

    @Test
    public void pickerReturnsTheChosenVehicleToTheHomeSearch() {
        addBike();
        HomeActivity home = openHome();
        waitUntil(() -> screenText(home).contains("KA01AB1234"));
        vehicleView(home).performClick();
        VehiclePickerDialog picker = waitForDialog(home, VehiclePickerDialog.class);
        View root = picker.getDialog().getWindow().getDecorView();
        RecyclerView rows = root.findViewById(R.id.vehicleListRecyclerView);
        // The vehicle the search is for is marked.
        assertEquals(View.VISIBLE, findRow(rows, "KA01AB1234").findViewById(R.id.defaultImage).getVisibility());
        findRow(rows, "KA05MN777").performClick();
        assertEquals(View.VISIBLE, findRow(rows, "KA05MN777").findViewById(R.id.defaultImage).getVisibility());
        // The log size is saved so only requests after the confirm are searched for the parking
        // search POST.
        int searches = server.log.size();
        root.findViewById(R.id.btnConfirm).performClick();
        waitUntil(() -> screenText(home).contains("KA05MN777"));
        // The chosen vehicle's id is kept in shared preferences under "selected_vehicle".
        assertEquals("v-9", SharedPrefUtils.getPrefs().getString("selected_vehicle", null));
        waitUntil(() -> server.log.subList(searches, server.log.size()).contains("POST /parking-service/api/v1/parkingLocations"));

        // Without vehicles the no-vehicles dialog offers to add one.
        server.vehicles().clear();
        vehicleView(home).performClick();
        NoVehiclesDialog none = waitForDialog(home, NoVehiclesDialog.class);
        none.getDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(AddVehicleActivity.class.getName(), waitForStartedActivity(home).getComponent().getClassName());
    }

    /** The home card's vehicle row, which opens the picker. */
    private static View vehicleView(HomeActivity home) {
        // Finds the TextView whose hint is the choose-vehicle string and returns its parent, the
        // row that takes the click.
        TextView name = findFirst(home.getWindow().getDecorView(), TextView.class,
                t -> home.getString(R.string.content_main_choose_vehicle).equals(String.valueOf(t.getHint())));
        return (View) name.getParent();
    }

    /** The texts of the dialogs showing over the activity. */
    public static List<String> dialogTexts(FragmentActivity activity) {
        // Collects texts from every DialogFragment whose dialog is showing; an empty list means
        // none is open, so waitUntil keeps polling.
        List<String> texts = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) texts.addAll(visibleTexts(dialog.getWindow().getDecorView()));
        }
        return texts;
    }

    /** The view with the given id in the dialog showing over the activity. */
    static View dialogButton(FragmentActivity activity, int id) {
        // Returns the view from the first showing dialog that has the id, and fails with an
        // AssertionError when none has it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        }
        throw new AssertionError("no dialog with the view");
    }

    public static View findRow(RecyclerView list, String text) {
        // idle lets adapter updates settle. The list is then measured and laid out at a fixed
        // 1080×2400 pixels so rows are attached as children. Only attached rows are searched, so a
        // row outside that area is not found.
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (visibleTexts(row).contains(text)) return row;
        }
        // The failure message lists the texts the list does show.
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    static <V extends View> V findFirst(View v, Class<V> type) {
        // Matches any view of the type.
        return findFirst(v, type, found -> true);
    }

    static <V extends View> V findFirst(View v, Class<V> type, java.util.function.Predicate<V> test) {
        // Depth-first pre-order: the view itself is tested before its children, which are tried in
        // order. The first match is returned, or null if nothing matches.
        if (type.isInstance(v) && test.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = findFirst(g.getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
