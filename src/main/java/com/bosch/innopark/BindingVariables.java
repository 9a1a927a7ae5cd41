/*
 * Mirrors BR's id table as plain mutable static ints, and this is the table
 * ActivityHomeBindingImpl reads in setVariable, in notifyPropertyChanged and in its onChange
 * handlers. The fields are not final, so each read fetches the current value at run time rather
 * than a number fixed at compile time. Reassigning a field therefore changes which ids those
 * checks match. Every field starts equal to BR's entry of the same name.
 */
package com.bosch.innopark;

public class BindingVariables {
  /**
   * Id 0 is the only fieldId that onChangeContentMain and onChangeLayoutQuickInfo accept. Any
   * other id makes them return false without marking the binding dirty.
   */
  public static int all=0;
  // The same id under the name BR gives it.
  public static int _all = 0;
  public static int adapter = 1;
  public static int bookingDetails = 2;
  public static int defaultParking = 3;
  public static int defaultParkingAddress = 4;
  public static int defaultParkingName = 5;
  public static int description = 6;
  public static int endTime = 7;
  public static int errorMessage = 8;
  public static int estimatedBill = 9;
  /**
   * Read on each setVariable call. A variableId of 10 is cast to HomeActivity.ClickHandler, so
   * passing another type under this id throws ClassCastException.
   */
  public static int eventHandler = 10;
  public static int eventListener = 11;
  public static int hintText = 12;
  /**
   * A variableId of 13 reaches setHomeViewManager with a cast to HomeCardConfig.
   */
  public static int homeViewManager = 13;
  public static int icon = 14;
  public static int isAcceptChecked = 15;
  public static int isNewBooking = 16;
  public static int item = 17;
  public static int leftItemTitle = 18;
  public static int leftItemValue = 19;
  public static int myAdapter = 20;
  public static int notificationEnabled = 21;
  public static int notificationMobNumber = 22;
  public static int onpRequest = 23;
  public static int priceBreakDown = 24;
  public static int retry = 25;
  public static int rightItemTitle = 26;
  public static int rightItemValue = 27;
  public static int showNavigateIcon = 28;
  public static int slotsCount = 29;
  public static int sosDetails = 30;
  public static int startTime = 31;
  public static int statusLog = 32;
  public static int title = 33;
  public static int userDetails = 34;
  public static int value = 35;
  public static int vehicle = 36;
  public static int vehicleNumber = 37;
  public static int viewManager = 38;
  public static int weekdaysSet = 39;
  // Added after the first 39, numbered on from 40 in the same order as BR.
  public static int rate = 40;
  public static int accepted = 41;
  public static int autocompleteItem = 42;
  public static int bookParking = 43;
  public static int booked = 44;
  public static int bookingId = 45;
  public static int bookingInfo = 46;
  public static int clickHandler = 47;
  public static int clickHandlers = 48;
  public static int customer = 49;
  public static int data = 50;
  public static int defaultParkingId = 51;
  public static int firstText = 52;
  public static int footer = 53;
  public static int fragmentClickHandler = 54;
  public static int homeItem = 55;
  public static int isActive = 56;
  public static int labelText = 57;
  public static int loading = 58;
  public static int mapMarker = 59;
  public static int mapViewModel = 60;
  public static int message = 61;
  public static int parkingData = 62;
  public static int parkingSpace = 63;
  public static int reservation = 64;
  public static int secondText = 65;
  public static int selectedItem = 66;
  public static int settings = 67;
  public static int state = 68;
  public static int subtitle = 69;
  public static int user = 70;
  public static int vehicleAdapter = 71;
  public static int viewItem = 72;
  public static int viewModel = 73;
  public static int viewState = 74;
  /**
   * This is the highest id. Since no number from 0 up is skipped, new entries continue from 76 in
   * step with BR.
   */
  public static int visible = 75;
}
