package com.google.android.ump;

/**
 * Stand-in for Google UMP's FormError, the reason a consent step failed. Never made here: the
 * stand-in's consent steps all succeed.
 */
public class FormError {
    private FormError() {
    }
}
