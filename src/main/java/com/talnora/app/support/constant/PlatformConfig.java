/*
 * Holds fixed platform values: the Android res-auto XML namespace and a package version string.
 */
package com.talnora.app.support.constant;

public class PlatformConfig {
    public static final String namespace = "http://schemas.android.com/apk/res-auto";

    public static class Version{
        public static final String PACKAGE_VERSION = "2.6.3";
    }

}
