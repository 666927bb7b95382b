package com.google.android.gms.ads;

/**
 * Stand-in for Google's ads library, which no registry here serves: the banner sizes.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
