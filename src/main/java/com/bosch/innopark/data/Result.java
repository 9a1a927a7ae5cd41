package com.bosch.innopark.data;

public class Result {
    public final boolean success;
    /**
     * success is fixed at construction. data and message may be reassigned and stay null when a
     * constructor does not set them.
     */
    public Object data;
    public String message;

    public Result(boolean success) {
        this.success = success;
    }

    public Result(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }

    public Result(boolean success, String message, Object data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

}
