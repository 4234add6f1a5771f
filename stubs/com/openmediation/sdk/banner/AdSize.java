// Stand-in for the OpenMediation ad SDK (not served here): no ad network is reached.
package com.openmediation.sdk.banner;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width; // dp
    final int height; // dp

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
