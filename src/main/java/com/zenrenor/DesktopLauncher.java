/*
 * Opens the game in an LWJGL3 desktop window titled "Dots and Boxes", sized from Main's constants,
 * and hands Main a desktop ActionResolver for the platform calls.
 */
package com.zenrenor;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a desktop window
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Dots and Boxes");
        config.setWindowedMode(Main.WIDTH, Main.HEIGHT);
        new Lwjgl3Application(new Main(new DesktopActionResolver()), config);
    }
}
