package com.zenrenor.states;

import com.zenrenor.Main;
import com.zenrenor.utils.Button;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Class that handles the menu state of the game
 * Renders the menu buttons
 */
public class MenuState extends State {

    //menu background texture
    private Texture background;

    //single player button sprite
    private Button singlePlayerButton;

    //multiplayer button sprite
    private Button multiPlayerButton;

    //sound setting's button sprite
    private Button soundButton;

    //rate button sprite
    private Button rateButton;

    /**
     * Constructor
     * @param gsm game state manager
     */
    public MenuState(GameStateManager gsm) {
        super(gsm);
        cam.setToOrtho(false, Main.WIDTH, Main.HEIGHT);
        background = Main.assetManager.menuBackgroundTexture;
        // Buttons are stacked in one column at y 410, 280, 150 and 20, 130 apart.
        singlePlayerButton = new Button(50, 410,
                Main.assetManager.singlePlayButtonTexture);
        multiPlayerButton = new Button(50, 280,
                Main.assetManager.multiPlayerButtonTexture);
        // The initial icon follows the stored music preference, so it matches what Main started
        // playing.
        if(Main.prefs.getBoolean("music"))
            soundButton = new Button(50, 150,
                    Main.assetManager.soundOnButtonTexture);
        else
            soundButton = new Button(50, 150,
                    Main.assetManager.soundOffButtonTexture);
        rateButton = new Button(50, 20,
                Main.assetManager.rateButtonTexture);
    }


    @Override
    protected void handleInput() {
        // Only the first button hit in this else-if chain acts, so one touch triggers at most one
        // action.
        if(Gdx.input.justTouched()) {
            //get touch position horizontal and vertical
            int x = (int) (Gdx.input.getX()/ (Gdx.graphics.getWidth()/cam.viewportWidth));
            // Same mapping as the other states: pixels scaled to the 480x800 camera and y flipped,
            // because input y counts from the top.
            int y = (int) (Main.HEIGHT - Gdx.input.getY()/(Gdx.graphics.getHeight()/cam.viewportHeight));

            //start game
            if(singlePlayerButton.isClicked(x,y))
                gsm.push(new PlayState(gsm, false));

            //multiplayer game
            else if(multiPlayerButton.isClicked(x,y))
                gsm.push(new PlayState(gsm, true));

            //sound setting
            else if(soundButton.isClicked(x,y)) {
                // The stored preference decides the direction; each branch updates music, icon and
                // preference together so they never disagree, and flush saves the choice
                // immediately.
                if (Main.prefs.getBoolean("music")) {
                    // Pause rather than stop, so turning sound back on resumes the track where it
                    // left off.
                    Main.music.pause();
                    soundButton.setTexture(Main.assetManager.soundOffButtonTexture);
                    Main.prefs.putBoolean("music", false);
                    Main.prefs.flush();
                }
                else {
                    // Looping is set again before play so the track keeps repeating after being
                    // turned back on.
                    Main.music.setLooping(true);
                    Main.music.play();
                    soundButton.setTexture(Main.assetManager.soundOnButtonTexture);
                    Main.prefs.putBoolean("music", true);
                    Main.prefs.flush();
                }
            }

            //rate button
            else if(rateButton.isClicked(x, y))
                Main.actionResolver.rate();
        }
    }

    @Override
    public void update(float dt) {
        handleInput();
        cam.update();
    }

    @Override
    public void render(SpriteBatch sb) {
        sb.setProjectionMatrix(cam.combined);
        sb.begin();

        //render background
        sb.draw(background, 0, 0);

        //render single player button
        sb.draw(singlePlayerButton.getTexture(), singlePlayerButton.getPosition().x, singlePlayerButton.getPosition().y);

        //render multiplayer button
        sb.draw(multiPlayerButton.getTexture(), multiPlayerButton.getPosition().x, multiPlayerButton.getPosition().y);

        //render sound/no sound button
        sb.draw(soundButton.getTexture(), soundButton.getPosition().x, soundButton.getPosition().y);

        //render rate button
        sb.draw(rateButton.getTexture(), rateButton.getPosition().x, rateButton.getPosition().y);
        sb.end();
    }

    @Override
    public void dispose() {
        // Every texture here belongs to Main.assetManager and the next menu draws it again, so
        // neither the background nor the buttons free one.

        //release single player button
        singlePlayerButton.dispose();

        //release multiplayer button
        multiPlayerButton.dispose();

        //release sound button
        soundButton.dispose();

        //release rate button
        rateButton.dispose();
    }
}
