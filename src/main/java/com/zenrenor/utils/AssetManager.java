/*
 * Loads each image, the music track and the font file path the game uses, once, in the
 * constructor, and exposes them as public fields for other classes to read. Each texture is built
 * from a fixed internal path and then given linear filtering. The music is opened but not played,
 * and the font is only a file handle. Construct this after libGDX has started, on the thread that
 * owns the GL context, because creating a Texture uploads it to the GPU.
 */
package com.zenrenor.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

/**
 * These suppressions only silence IDE inspections about fields this class assigns but never reads
 * itself; they change nothing at runtime.
 */
@SuppressWarnings({"FieldCanBeLocal", "MismatchedReadAndWriteOfArray", "unused"})
public class AssetManager {

    // The fields are public and non-final, so any class holding this instance can read or reassign
    // them, and reassigning one does not dispose the texture it replaced.
    public Texture gameBackgroundTexture;
    public Texture menuBackgroundTexture;
    public Texture gameOverBackgroundTexture;

    public Texture verticalPlayer1Texture;
    public Texture horizontalPlayer1Texture;
    public Texture verticalPlayer2Texture;
    public Texture horizontalPlayer2Texture;
    public Texture dotTexture;
    public Texture player1ScoreTexture;
    public Texture player2ScoreTexture;

    public Texture singlePlayButtonTexture;
    public Texture multiPlayerButtonTexture;
    public Texture soundOnButtonTexture;
    public Texture soundOffButtonTexture;
    public Texture rateButtonTexture;
    public Texture restartButtonTexture;
    public Texture homeButtonTexture;
    public Texture shareButtonTexture;

    public Texture drawTexture;
    public Texture player1winTexture;
    public Texture player2winTexture;

    public Music music;

    public FileHandle fontFile;

    // Loading runs in a fixed order and stops at the first failure: a missing or unreadable file
    // makes that Texture or Music constructor throw, so no instance is returned.
    public AssetManager(){

        // Gdx.files.internal resolves paths against the bundled assets, so every file named here
        // must ship with the app under data/.
        gameBackgroundTexture = new Texture(Gdx.files.internal("data/backgrounds/gameBackground.png"));
        menuBackgroundTexture = new Texture(Gdx.files.internal("data/backgrounds/menuBackground.png"));
        gameOverBackgroundTexture = new Texture(Gdx.files.internal("data/backgrounds/gameOverBackground.png"));

        verticalPlayer1Texture = new Texture(Gdx.files.internal("data/sprites/verticalPlayer1.png"));
        horizontalPlayer1Texture = new Texture(Gdx.files.internal("data/sprites/horizontalPlayer1.png"));
        verticalPlayer2Texture = new Texture(Gdx.files.internal("data/sprites/verticalPlayer2.png"));
        horizontalPlayer2Texture = new Texture(Gdx.files.internal("data/sprites/horizontalPlayer2.png"));
        dotTexture = new Texture(Gdx.files.internal("data/sprites/dot.png"));
        player1ScoreTexture = new Texture(Gdx.files.internal("data/sprites/player1Score.png"));
        player2ScoreTexture = new Texture(Gdx.files.internal("data/sprites/player2Score.png"));

        singlePlayButtonTexture = new Texture(Gdx.files.internal("data/buttons/singlePlayerButton.png"));
        multiPlayerButtonTexture = new Texture(Gdx.files.internal("data/buttons/multiPlayerButton.png"));
        soundOnButtonTexture = new Texture(Gdx.files.internal("data/buttons/soundOnButton.png"));
        soundOffButtonTexture = new Texture(Gdx.files.internal("data/buttons/soundOffButton.png"));
        rateButtonTexture = new Texture(Gdx.files.internal("data/buttons/rateButton.png"));
        restartButtonTexture = new Texture(Gdx.files.internal("data/buttons/restartButton.png"));
        homeButtonTexture = new Texture(Gdx.files.internal("data/buttons/homeButton.png"));
        shareButtonTexture = new Texture(Gdx.files.internal("data/buttons/shareButton.png"));

        drawTexture = new Texture(Gdx.files.internal("data/panel/draw.png"));
        player1winTexture = new Texture(Gdx.files.internal("data/panel/player1wins.png"));
        player2winTexture = new Texture(Gdx.files.internal("data/panel/player2wins.png"));

        // newMusic opens the track for streaming but does not start it, so playback, looping and
        // volume are left to callers. Music and Texture hold native resources, so whoever owns
        // this instance must dispose them.
        music = Gdx.audio.newMusic(Gdx.files.internal("data/music/music.ogg"));

        // Only a handle is created here, and internal() does not check that the file exists, so a
        // wrong path only shows up later when the font is read.
        fontFile = Gdx.files.internal("data/font/font.ttf");

        // Setting Linear for both minification and magnification blends neighboring texels when a
        // texture is drawn smaller or larger than its pixel size. The default nearest filtering
        // would leave blocky edges when the texture is scaled.
        gameBackgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        menuBackgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        gameOverBackgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        verticalPlayer1Texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        horizontalPlayer1Texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        verticalPlayer2Texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        horizontalPlayer2Texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dotTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        player1ScoreTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        player2ScoreTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        singlePlayButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        multiPlayerButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundOnButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundOffButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        rateButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        restartButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        homeButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        shareButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The panel textures get the same filtering. A texture added to the constructor needs its
        // own setFilter call here, or it keeps nearest filtering.
        drawTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        player1winTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        player2winTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

    }

}
