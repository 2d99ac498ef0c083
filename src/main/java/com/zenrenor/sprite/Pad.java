package com.zenrenor.sprite;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

/**
 * This class creates a pad object in the game
 */

public class Pad {

    //padPosition
    private Vector2 position;

    //pad height and width
    private int height, width;

    //whether the pad was pushed
    private boolean selected;

    //pad texture
    private Texture texture;

    /**
     * @param position set {@link #position} value
     * @param width set {@link #width} value
     * @param height set {@link #height} value
     * constructor
     */
    public Pad(Vector2 position, int width, int height) {
        // The vector is kept by reference, so later changes to it by the caller move the pad too.
        this.position = position;
        this.width = width;
        this.height = height;
        selected = false;
        // Stays null until setTexture is called; drawing before that has no texture to use.
        texture = null;
    }

    /**
     * Get {@link #position} value
     * @return {@link #position}
     */
    public Vector2 getPosition(){
        return position;
    }

    /**
     * Check if pad was pushed or not
     * @return true if pushed, false if not
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Set {@link #selected} value
     * @param selected given value
     */
    public void setSelected(Boolean selected) {
        // The Boolean is unboxed here, so passing null throws a NullPointerException.
        this.selected = selected;
    }

    /**
     * Check if the pad was clicked
     * @param x horizontal click position
     * @param y vertical click position
     * @return true if clicked, false if not
     */
    public boolean isClicked(int x, int y){
        System.out.println("bip");
        // Bounds are strict, so a touch exactly on an edge misses; a pad at x 50 with width 100
        // accepts x 51 to 149.
        return (x > position.x && x < position.x + width) && (y > position.y && y < position.y + height);
    }

    /**
     * Set {@link #texture} value
     * @param t texture
     */
    public void setTexture(Texture t) {
        texture = t;
    }

    /**
     * Get {@link #texture} value
     */
    public Texture getTexture() {
        return texture;
    }
}
