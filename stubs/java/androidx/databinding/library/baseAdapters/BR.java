// Stand-in for the androidx data-binding runtime (written for this app from its calls).
package androidx.databinding.library.baseAdapters;

/**
 * Bindable property ids as the app's code reads them through the base adapters module. In an
 * app the ids are one table, so each value equals the id of the same name in com.bosch.innopark.BR
 * and BindingVariables; rate is the id the app adds to both tables with this value.
 */
public class BR {
  public static final int endTime = 7;

  public static final int errorMessage = 8;

  public static final int rate = 40;

  public static final int slotsCount = 29;

  public static final int startTime = 31;

  public static final int vehicle = 36;
}
