package com.bosch.innopark.data;

/**
 * The outcome of a call, with its data typed as the caller declares it: a LiveData of
 * Result&lt;List&lt;ParkingInfo&gt;&gt; hands out result.data as the list itself. A failed
 * Result may carry an ApiError or a message text as its data.
 */
public class Result<T> {
    public final boolean success;
    /**
     * success is fixed at construction. data and message may be reassigned and stay null when a
     * constructor does not set them.
     */
    public T data;
    public String message;

    public Result(boolean success) {
        this.success = success;
    }

    public Result(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public Result(boolean success, String message, T data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

}
