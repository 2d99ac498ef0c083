package com.zenrenor;

import com.zenrenor.states.GameStateManager;
import com.zenrenor.states.MenuState;
import com.zenrenor.utils.ActionResolver;
import com.zenrenor.utils.AssetManager;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Entry point of the game
 * Contains Main's resources
 */
public class Main extends ApplicationAdapter {

    //window width
    public static final int WIDTH = 480;

    //window height
    public static final int HEIGHT = 800;

    //music asset
    public static Music music;

    //user preferences
    public static Preferences prefs;

    //assets class
    public static AssetManager assetManager;

    //handle platform-specific actions (ads, share, rate)
    public static ActionResolver actionResolver;

    //interstitial ad counter
    public static int adCount;

    //sprite batch
    private SpriteBatch batch;

    //game state manager
    private GameStateManager gsm;

    /**
     * Constructor to set {@link #actionResolver} object
     * @param actionResolver object containing platform-specific methods implementation
     */
    Main(ActionResolver actionResolver) {
        // Stored statically before create() runs, so every state can reach the platform actions
        // through Main.
        Main.actionResolver = actionResolver;
        // Starting at 1 means the first game over takes the reset branch in
        // GameOverState.handleInterAd.
        adCount = 1;
    }

    @Override
    public void create () {

        //get preferences
        prefs = Gdx.app.getPreferences("Game");

        //enable music by default
        if (!prefs.contains("music")) {
            // Written only when the key is absent, so a stored false from the user is never
            // overwritten; flush persists it at once.
            prefs.putBoolean("music", true);
            prefs.flush();
        }

        //create sprite batch
        batch = new SpriteBatch();

        //create game state manager
        gsm = new GameStateManager();

        //create asset manager
        assetManager = new AssetManager();

        //set background color
        Gdx.gl.glClearColor(0, 0, 0, 1);

        //set music asset
        music = assetManager.music;

        //check if music option was set
        if (prefs.getBoolean("music")) {
            // Looping is set before play so the track repeats; nothing plays unless the stored
            // preference is true.
            music.setLooping(true);
            music.play();
        }

        //push menu state to the states stack
        gsm.push(new MenuState(gsm));
    }

    /**
     * Clears first, then updates the state before drawing, so each frame shows the state advanced
     * by this frame's delta.
     */
    @Override
    public void render () {
        //clear screen
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //update current state
        gsm.update(Gdx.graphics.getDeltaTime());

        //render current state
        gsm.render(batch);
    }

    @Override
    public void dispose() {
        super.dispose();

        //free sprite batch resource
        batch.dispose();

        //free music resource, whether playing, paused or never started
        assetManager.music.dispose();
    }
}
