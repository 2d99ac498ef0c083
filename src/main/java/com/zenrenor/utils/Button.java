package com.zenrenor.utils;

import com.zenrenor.sprite.Pad;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

/**
 * A clickable pad whose size is its texture's
 */
public class Button extends Pad {

    /**
     * Constructor
     * @param x horizontal position
     * @param y vertical position
     * @param texture button texture
     */
    public Button(int x, int y, Texture texture) {
        // Size is read from the texture, so the texture must be loaded, not null, when the button
        // is made.
        super(new Vector2(x, y), texture.getWidth(), texture.getHeight());
        setTexture(texture);
    }

    /**
     * Frees nothing: the texture belongs to Main.assetManager and other buttons draw it again
     */
    public void dispose() {
    }
}
