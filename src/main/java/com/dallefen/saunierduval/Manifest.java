package com.dallefen.saunierduval;

/** aapt-generated file to store the application's permissions. */
public final class Manifest {
    /**
     * Holds the permission names the application declares, as constants.
     */
    public static final class permission {
        public static final String CAMERA="android.permission.CAMERA";
    }
}
