package com.google.android.gms.ads;

/**
 * Stand-in for Google's ads library, which no registry here serves: an ad request, which no ad
 * server answers.
 */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
