/*
 * Declares methods for sharing, rating and showing ads; implementing classes supply all behavior.
 */
package com.zenrenor.utils;

public interface ActionResolver {
    public void share();
    public void rate();
    public void showAds(boolean show);
    public void resetInterClosed();
    public boolean wasInterClosed();
    public void showInterAds();
    public int getInterAdFrequency();


}
