/*
 * Holds the integer ids for data-binding variables and observable properties, numbered from 0 to
 * 75 with no gaps. Each id has one name, except id 0, which has two. The binding classes pass
 * these numbers to setVariable and notifyPropertyChanged. BindingVariables keeps a mutable copy of
 * the same table, and the two must give every name the same number. If they differ, a setVariable
 * call made with one table's id misses the branch keyed on the other table's id.
 */
package com.bosch.innopark;

/**
 * The fields are public static final ints, so they are compile-time constants. Code that reads
 * them gets the number copied in when it is compiled, which means changing a value here needs
 * every user rebuilt.
 */
public class BR {
  /**
   * Id 0 stands for a change to all properties at once. It is the fieldId that onChangeContentMain
   * and onChangeLayoutQuickInfo accept, read through BindingVariables.all.
   */
  public static final int _all = 0;

  /**
   * The same id 0 under the name BindingVariables uses.
   */
  public static final int all = 0;

  /**
   * Ids 1 to 39 run in name order, from adapter to weekdaysSet, with no number skipped.
   */
  public static final int adapter = 1;

  public static final int bookingDetails = 2;

  public static final int defaultParking = 3;

  public static final int defaultParkingAddress = 4;

  public static final int defaultParkingName = 5;

  public static final int description = 6;

  public static final int endTime = 7;

  public static final int errorMessage = 8;

  public static final int estimatedBill = 9;

  /**
   * ActivityHomeBindingImpl matches id 10, through BindingVariables.eventHandler, to route
   * setVariable to setEventHandler and to report the change.
   */
  public static final int eventHandler = 10;

  public static final int eventListener = 11;

  public static final int hintText = 12;

  /**
   * Id 13 routes setVariable to setHomeViewManager in ActivityHomeBindingImpl.
   */
  public static final int homeViewManager = 13;

  public static final int icon = 14;

  public static final int isAcceptChecked = 15;

  public static final int isNewBooking = 16;

  public static final int item = 17;

  public static final int leftItemTitle = 18;

  public static final int leftItemValue = 19;

  public static final int myAdapter = 20;

  public static final int notificationEnabled = 21;

  public static final int notificationMobNumber = 22;

  public static final int onpRequest = 23;

  public static final int priceBreakDown = 24;

  public static final int retry = 25;

  public static final int rightItemTitle = 26;

  public static final int rightItemValue = 27;

  public static final int showNavigateIcon = 28;

  public static final int slotsCount = 29;

  public static final int sosDetails = 30;

  public static final int startTime = 31;

  public static final int statusLog = 32;

  public static final int title = 33;

  public static final int userDetails = 34;

  public static final int value = 35;

  public static final int vehicle = 36;

  public static final int vehicleNumber = 37;

  public static final int viewManager = 38;

  public static final int weekdaysSet = 39;

  // Added after the first 39, numbered on from 40 in the same order as BindingVariables.
  public static final int rate = 40;

  /**
   * Ids 41 to 75 run in name order, with capitals sorting before lower case: bookParking at 43
   * comes before booked at 44. Rate at 40 stands outside that order.
   */
  public static final int accepted = 41;

  public static final int autocompleteItem = 42;

  public static final int bookParking = 43;

  public static final int booked = 44;

  public static final int bookingId = 45;

  public static final int bookingInfo = 46;

  public static final int clickHandler = 47;

  public static final int clickHandlers = 48;

  public static final int customer = 49;

  public static final int data = 50;

  public static final int defaultParkingId = 51;

  public static final int firstText = 52;

  public static final int footer = 53;

  public static final int fragmentClickHandler = 54;

  public static final int homeItem = 55;

  public static final int isActive = 56;

  public static final int labelText = 57;

  public static final int loading = 58;

  public static final int mapMarker = 59;

  public static final int mapViewModel = 60;

  public static final int message = 61;

  public static final int parkingData = 62;

  public static final int parkingSpace = 63;

  public static final int reservation = 64;

  public static final int secondText = 65;

  public static final int selectedItem = 66;

  public static final int settings = 67;

  public static final int state = 68;

  public static final int subtitle = 69;

  public static final int user = 70;

  public static final int vehicleAdapter = 71;

  public static final int viewItem = 72;

  public static final int viewModel = 73;

  public static final int viewState = 74;

  /**
   * 75 is the highest id. A new name takes 76 here and the same number in BindingVariables.
   */
  public static final int visible = 75;
}
