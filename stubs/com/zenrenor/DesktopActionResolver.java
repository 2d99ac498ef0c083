package com.zenrenor;

import com.zenrenor.utils.ActionResolver;

/**
 * STAND-IN for the phone platform (its share sheet, its store's rating page and an ad network
 * with a banner and an interstitial), which cannot be had on the desktop. Each call only prints
 * what it stands for; the interstitial's closed flag lives here as GameOverState expects it.
 */
public class DesktopActionResolver implements ActionResolver {

    //whether the last interstitial was closed by the user
    private boolean interClosed;

    @Override
    public void share() {
        System.out.println("[platform stand-in] share the result");
    }

    @Override
    public void rate() {
        System.out.println("[platform stand-in] open the store's rating page");
    }

    @Override
    public void showAds(boolean show) {
        System.out.println("[platform stand-in] banner " + (show ? "shown" : "hidden"));
    }

    @Override
    public void resetInterClosed() {
        interClosed = false;
    }

    @Override
    public boolean wasInterClosed() {
        return interClosed;
    }

    @Override
    public void showInterAds() {
        System.out.println("[platform stand-in] interstitial shown, closed by the user");
        interClosed = true;
    }

    @Override
    public int getInterAdFrequency() {
        return 3;
    }
}
