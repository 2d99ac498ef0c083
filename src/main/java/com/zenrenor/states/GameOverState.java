package com.zenrenor.states;

import com.zenrenor.Main;
import com.zenrenor.utils.Button;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * This class handles the gameover state of the game
 */
class GameOverState extends State {

    //background texture
    private Texture background;

    //to check if the game is multiplayer or not
    private boolean multiPlayer;

    //restart Button
    private Button restartButton;

    //go back to home
    private Button homeButton;

    //share the result
    private Button shareButton;

    //player1 score result
    private int player1Score;

    //player2 score result
    private int player2Score;

    /**
     * Constructor
     * @param gsm game state manager
     * @param multiPlayer multiplayer or not
     * @param player1Score player1 score result
     * @param player2Score player2 score result
     */
    GameOverState(GameStateManager gsm, boolean multiPlayer, int player1Score, int player2Score) {
        super(gsm);
        this.multiPlayer = multiPlayer;
        cam.setToOrtho(false, Main.WIDTH, Main.HEIGHT);
        background = Main.assetManager.gameOverBackgroundTexture;
        // Buttons share y 200 and sit 150 apart horizontally.
        restartButton = new Button(30, 200,
                Main.assetManager.restartButtonTexture);
        homeButton = new Button(180, 200,
                Main.assetManager.homeButtonTexture);
        shareButton = new Button(330, 200,
                Main.assetManager.shareButtonTexture);
        this.player1Score = player1Score;
        this.player2Score = player2Score;

        // Must run before the wasInterClosed check, because on count 1 it resets the closed flag
        // and lets the interstitial show.
        handleInterAd();

        if(!Main.actionResolver.wasInterClosed())
            Main.actionResolver.showInterAds();

        // Shows the banner on this screen; it stays until restart hides it.
        Main.actionResolver.showAds(true);
    }

    @Override
    protected void handleInput() {
        //if touched
        if(Gdx.input.justTouched()) {
            //get touch positions horizontal and vertical
            int x = (int) (Gdx.input.getX()/ (Gdx.graphics.getWidth()/cam.viewportWidth));
            // Converts screen pixels to camera units and flips y, since input y grows downward;
            // with screen height 1600 and viewport 800, touch y 400 maps to 800 - 200 = 600. X
            // scales the same way: width 960, touch 480 gives 240.
            int y = (int) (Main.HEIGHT - Gdx.input.getY()/(Gdx.graphics.getHeight()/cam.viewportHeight));

            //restart button clicked
            if(restartButton.isClicked(x,y)) {
                // Hides the banner before play starts again.
                Main.actionResolver.showAds(false);
                // The new state is pushed on top; this one is not popped here.
                gsm.push(new PlayState(gsm, multiPlayer));
            }

            //home button clicked
            else if(homeButton.isClicked(x,y))
                gsm.push(new MenuState(gsm));

            //share button clicked
            else if(shareButton.isClicked(x,y))
                Main.actionResolver.share();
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

        //draw background
        sb.draw(background, 0, 0);

        //draw win result sprite
        if(player1Score > player2Score)
            sb.draw(Main.assetManager.player1winTexture, 30, 350);
        else if(player2Score > player1Score)
            sb.draw(Main.assetManager.player2winTexture, 30, 350);
        else
        sb.draw(Main.assetManager.drawTexture, 30, 350);

        //draw restart button
        sb.draw(restartButton.getTexture(), restartButton.getPosition().x, restartButton.getPosition().y);

        //draw home button
        sb.draw(homeButton.getTexture(), homeButton.getPosition().x, homeButton.getPosition().y);

        //draw share button
        sb.draw(shareButton.getTexture(), shareButton.getPosition().x, shareButton.getPosition().y);
        sb.end();
    }

    @Override
    public void dispose() {
        // Every texture here belongs to Main.assetManager and the next game over draws it again,
        // so neither the background, the result panel nor the buttons free one.

        //release restart button
        restartButton.dispose();

        //release home button
        homeButton.dispose();

        //release share button
        shareButton.dispose();
    }

    /**
     * Cycles the counter from 1 up to the interstitial frequency and back; with frequency 3 the
     * sequence is 1, 2, 3, 1, and only the step from 1 resets the closed flag, once per cycle.
     */
    private void handleInterAd() {
        if(Main.adCount == 1) {
            Main.actionResolver.resetInterClosed();
            Main.adCount++;
        }
        else if (Main.adCount == Main.actionResolver.getInterAdFrequency())
            Main.adCount = 1;
        else
            Main.adCount++;
    }
}
