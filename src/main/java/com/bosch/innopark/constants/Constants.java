/*
 * Holds one shared boxed Boolean false for use as a default value.
 */
package com.bosch.innopark.constants;

public class Constants {
    public static final Boolean DEFAULT_FALSE = Boolean.FALSE;
}
