package com.belmerex.eyeguess;

/**
 * Constants only; nested class mirrors the layout of Android's Manifest.permission.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission used to push message to device
         */
        public static final String C2D_MESSAGE = "com.belmerex.eyeguess.permission.C2D_MESSAGE";
    }
}
