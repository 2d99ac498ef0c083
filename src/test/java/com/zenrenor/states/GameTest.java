/*
 * Drives the game end to end on libGDX's headless backend. Each test builds a fresh Main through
 * launch, feeds a touch by stubbing Input for one render, and reads private state such as the
 * state stack, pads, scores and turn by reflection. The GL mock answers just enough for shaders
 * and buffers to be created. The spied resolver lets tests count platform calls while its flags
 * still change. Helpers turn a line's grid index into a tap point and build boxes with all but one
 * side taken, so one tap can be shown to close them.
 */
package com.zenrenor.states;

import com.zenrenor.DesktopActionResolver;
import com.zenrenor.Main;
import com.zenrenor.sprite.Pad;
import com.zenrenor.utils.ActionResolver;
import com.zenrenor.utils.Button;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

/**
 * Runs the game's own classes on libGDX's headless backend, with a mocked GL, screen, input and
 * music; touches are given in the 480x800 virtual space.
 */
class GameTest {

    /**
     * Created once for the class; each test lays its own GL, graphics, input and audio mocks over
     * it.
     */
    private static HeadlessApplication app;
    private Input input;
    private Music music;
    private ActionResolver resolver;
    private Main main;

    @BeforeAll
    static void boot() {
        // The empty adapter only brings up the backend, giving Gdx.app and the preferences the
        // tests clear and read.
        app = new HeadlessApplication(new ApplicationAdapter() {});
    }

    @AfterAll
    static void shutDown() {
        app.exit();
    }

    @BeforeEach
    void start() throws Exception {
        // Mockito answers 0 to every int call, which libGDX reads as a failed shader, program or
        // buffer, so these return handle 1.
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenBuffer()).thenReturn(1);
        // Writes 1 into the status buffer so every shader compiles.
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1))
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        // Reports linked for GL_LINK_STATUS and 0 for any other program query, such as counts of
        // active attributes or uniforms.
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, (int) i.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(480);
        when(Gdx.graphics.getHeight()).thenReturn(800);
        Gdx.input = input = mock(Input.class);
        Gdx.audio = mock(Audio.class);
        // Clearing and flushing keeps a choice stored in one test, such as music off, from
        // reaching the next.
        Gdx.app.getPreferences("Game").clear();
        Gdx.app.getPreferences("Game").flush();
        // A spy runs the real methods, so the interstitial flag really changes, while verify can
        // still count each call.
        resolver = spy(new DesktopActionResolver());
        launch();
    }

    /** Starts the game as the launcher does: a new Main with its ActionResolver, then create. */
    private void launch() throws Exception {
        // A fresh music mock per launch, so after a relaunch verify sees only the new Main's
        // calls.
        music = mock(Music.class);
        when(Gdx.audio.newMusic(any())).thenReturn(music);
        // getDeclaredConstructor with setAccessible reaches the constructor whatever its access
        // modifier.
        Constructor<Main> constructor = Main.class.getDeclaredConstructor(ActionResolver.class);
        constructor.setAccessible(true);
        main = constructor.newInstance(resolver);
        // Called by hand because the headless application runs an empty adapter, not this Main.
        main.create();
    }

    /**
     * Takes y-up coordinates: Input reports y from the top, so tap(240, 465) reads as getY 335.
     * justTouched is true for this one render only, so later frames see no touch.
     */
    private void tap(int x, int y) {
        when(input.justTouched()).thenReturn(true);
        when(input.getX()).thenReturn(x);
        when(input.getY()).thenReturn(800 - y);
        main.render();
        when(input.justTouched()).thenReturn(false);
    }

    private void tapLine(boolean horizontal, int i, int j) {
        // Lines sit 65 apart: horizontal (i, j) is hit at (77 + 65i, 610 - 65j), vertical at (55 +
        // 65i, 572 - 65j), so horizontal (2, 3) is tapped at (207, 415).
        if (horizontal) tap(77 + 65 * i, 610 - 65 * j);
        else tap(55 + 65 * i, 572 - 65 * j);
    }

    private State top() {
        return this.<GameStateManager>field(main, "gsm").states.peek();
    }

    @SuppressWarnings("unchecked")
    private <T> T field(Object o, String name) {
        // Walks from the runtime class up through its superclasses, so private fields declared in
        // a parent class are found too.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void setField(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /**
     * Pads are indexed [i][j], column then row: horizontal rows j run 0 to 6, vertical columns i
     * run 0 to 6.
     */
    private Pad line(PlayState play, boolean horizontal, int i, int j) {
        return this.<Pad[][]>field(play, horizontal ? "horizontalPads" : "verticalPads")[i][j];
    }

    /** Takes every side of the given boxes {i, j} but the one left open. */
    private void takeSidesBut(PlayState play, Pad open, int[]... boxes) {
        for (int[] b : boxes) {
            // Box {i, j} has top horizontal (i, j), bottom horizontal (i, j + 1), left vertical
            // (i, j) and right vertical (i + 1, j); box {0, 0} with its top open takes three
            // lines.
            for (Pad p : new Pad[] {line(play, true, b[0], b[1]), line(play, true, b[0], b[1] + 1),
                    line(play, false, b[0], b[1]), line(play, false, b[0] + 1, b[1])}) {
                // Marks pads taken without a tap, so no score or turn change follows; a side
                // shared by two boxes is just set twice.
                if (p != open) {
                    p.setSelected(true);
                    p.setTexture(Main.assetManager.dotTexture);
                }
            }
        }
    }

    private int taken(PlayState play) {
        int n = 0;
        for (String name : new String[] {"horizontalPads", "verticalPads"})
            for (Pad[] column : this.<Pad[][]>field(play, name))
                for (Pad p : column)
                    if (p.isSelected()) n++;
        return n;
    }

    /**
     * Pushes a result screen with the given scores straight onto the stack, skipping a whole game.
     */
    private GameOverState gameOver(boolean multiPlayer, int player1Score, int player2Score) {
        GameStateManager gsm = field(main, "gsm");
        GameOverState state = new GameOverState(gsm, multiPlayer, player1Score, player2Score);
        gsm.push(state);
        return state;
    }

    @Test
    void startStoresMusicOnPlaysItAndShowsTheMenu() {
        assertTrue(Main.prefs.getBoolean("music"));
        verify(music).setLooping(true);
        verify(music).play();
        assertInstanceOf(MenuState.class, top());
    }

    @Test
    void singlePlayerComputerAnswersTheHumanLine() {
        tap(240, 465);
        PlayState play = (PlayState) top();
        assertFalse(this.<Boolean>field(play, "multiPlayer"));

        tapLine(true, 0, 0);
        // One more frame with no touch, after which the computer's line is on the board.
        main.render();

        assertSame(Main.assetManager.horizontalPlayer1Texture, line(play, true, 0, 0).getTexture());
        assertEquals(2, taken(play));
        assertEquals(1, this.<Integer>field(play, "playerTurn"));
        assertEquals("Player 1: 0", this.<Label>field(play, "player1label").getText().toString());
        assertEquals("Player 2: 0", this.<Label>field(play, "player2label").getText().toString());
    }

    @Test
    void computerTakesEveryCompletingLineBeforeARandomOneAndHandsTheTurnBack() throws Exception {
        tap(240, 465);
        PlayState play = (PlayState) top();
        Pad top = line(play, true, 0, 0);
        Pad right = line(play, false, 6, 5);
        // Leaves box {0, 0} open only at its top and box {5, 5} only at its right: six lines
        // taken.
        takeSidesBut(play, top, new int[] {0, 0});
        takeSidesBut(play, right, new int[] {5, 5});
        setField(play, "playerTurn", 2);

        main.render();

        assertSame(Main.assetManager.horizontalPlayer2Texture, top.getTexture());
        assertSame(Main.assetManager.verticalPlayer2Texture, right.getTexture());
        assertEquals(2, this.<Integer>field(play, "player2Score"));
        // The six set-up lines, the two completing ones, and one more before the turn returns.
        assertEquals(6 + 2 + 1, taken(play));
        assertEquals(1, this.<Integer>field(play, "playerTurn"));
    }

    @Test
    void twoPlayersKeepTheTurnOnlyAfterABoxAndTakenLinesDoNothing() {
        tap(240, 335);
        PlayState play = (PlayState) top();
        assertTrue(this.<Boolean>field(play, "multiPlayer"));

        tapLine(true, 0, 0);
        assertEquals(2, this.<Integer>field(play, "playerTurn"));
        // Player 2 then player 1 take a line each, leaving box {0, 0} open only at its right side.
        tapLine(false, 0, 0);
        tapLine(true, 0, 1);
        assertEquals(2, this.<Integer>field(play, "playerTurn"));

        // Player 2 closes the box, scores, and keeps the turn.
        tapLine(false, 1, 0);
        assertEquals(1, this.<Integer>field(play, "player2Score"));
        assertEquals(2, this.<Integer>field(play, "playerTurn"));
        List<Sprite> scores = field(play, "scores");
        assertSame(Main.assetManager.player2ScoreTexture, scores.get(0).getTexture());

        // Tapping a taken line leaves its texture, the count and the turn as they were.
        tapLine(true, 0, 0);
        assertEquals(2, this.<Integer>field(play, "playerTurn"));
        assertEquals(4, taken(play));
        assertSame(Main.assetManager.horizontalPlayer1Texture, line(play, true, 0, 0).getTexture());

        // near a dot, where the line across and the line down meet: one line, and the turn passes
        tap(245, 407);
        assertEquals(5, taken(play));
        assertEquals(1, this.<Integer>field(play, "playerTurn"));
    }

    @Test
    void aLineClosesTheBoxesOnEitherSideOfItAndMarksThem() {
        // closing line {horizontal ? 1 : 0, i, j}, then the boxes {i, j} it closes
        int[][][] cases = {
                {{1, 2, 0}, {2, 0}},            // top row
                {{1, 2, 6}, {2, 5}},            // bottom row
                {{1, 2, 3}, {2, 2}, {2, 3}},    // middle row, two boxes
                {{0, 0, 2}, {0, 2}},            // left column
                {{0, 6, 2}, {5, 2}},            // right column
                {{0, 3, 2}, {3, 2}, {2, 2}},    // middle column, two boxes
        };
        for (int[][] c : cases) {
            // Each case plays on a fresh two-player board pushed on the stack, so scores count
            // from zero.
            PlayState play = new PlayState(field(main, "gsm"), true);
            this.<GameStateManager>field(main, "gsm").push(play);
            boolean horizontal = c[0][0] == 1;
            // Boxes are listed in the order their marks are expected: a middle row gives above
            // then below, a middle column right then left.
            int[][] boxes = java.util.Arrays.copyOfRange(c, 1, c.length);
            takeSidesBut(play, line(play, horizontal, c[0][1], c[0][2]), boxes);

            tapLine(horizontal, c[0][1], c[0][2]);

            assertEquals(boxes.length, this.<Integer>field(play, "player1Score"));
            assertEquals(1, this.<Integer>field(play, "playerTurn"));
            List<Sprite> scores = field(play, "scores");
            assertEquals(boxes.length, scores.size());
            for (int k = 0; k < boxes.length; k++) {
                // 12 in from the lower left corner of the box
                assertEquals(57 + 65 * boxes[k][0], scores.get(k).getX(), 1);
                assertEquals(547 - 65 * boxes[k][1], scores.get(k).getY(), 1);
                assertSame(Main.assetManager.player1ScoreTexture, scores.get(k).getTexture());
            }
        }
    }

    @Test
    void theThirtySixthBoxEndsTheGameWithTheBannerAndTheDrawPanel() {
        tap(240, 335);
        // all lines across, then down row by row: players 2 and 1 take alternate rows of boxes
        for (int j = 0; j < 7; j++)
            for (int i = 0; i < 6; i++)
                tapLine(true, i, j);
        // After 42 lines across player 1 is to move; player 1's left edge of row 0 closes nothing,
        // player 2 closes its six boxes, then player 2's left edge of the next row hands it back,
        // for 18 boxes each.
        for (int j = 0; j < 6; j++)
            for (int i = 0; i < 7; i++)
                tapLine(false, i, j);
        assertInstanceOf(PlayState.class, top());

        main.render();

        assertInstanceOf(GameOverState.class, top());
        verify(resolver).showAds(true);
        SpriteBatch sb = mock(SpriteBatch.class);
        top().render(sb);
        verify(sb).draw(Main.assetManager.drawTexture, 30, 350);
    }

    @Test
    void theResultPanelNamesTheWinner() {
        SpriteBatch sb = mock(SpriteBatch.class);
        gameOver(false, 20, 16).render(sb);
        gameOver(false, 16, 20).render(sb);
        verify(sb).draw(Main.assetManager.player1winTexture, 30, 350);
        verify(sb).draw(Main.assetManager.player2winTexture, 30, 350);
        verify(sb, never()).draw(Main.assetManager.drawTexture, 30, 350);
    }

    @Test
    void theInterstitialShowsOnceInEveryThreeGameOvers() {
        // Records after each result screen how often the interstitial was called, counted from the
        // spy's invocations by method name.
        int[] shownAfter = new int[6];
        for (int n = 0; n < 6; n++) {
            gameOver(true, 18, 18);
            shownAfter[n] = mockingDetails(resolver).getInvocations().stream()
                    .filter(i -> i.getMethod().getName().equals("showInterAds")).toArray().length;
        }
        // Shown on the first result and again on the fourth, three apart, with the resolver's
        // frequency returning 3.
        assertArrayEquals(new int[] {1, 1, 1, 2, 2, 2}, shownAfter);
    }

    @Test
    void restartHidesTheBannerAndStartsTheSameKindOfGame() {
        gameOver(true, 20, 16);
        // Taps restart on the result panel; home and share sit on the same row at x 240 and 390.
        tap(90, 260);
        verify(resolver).showAds(false);
        assertTrue(this.<Boolean>field(top(), "multiPlayer"));
    }

    @Test
    void homeShowsTheMenu() {
        gameOver(false, 20, 16);
        tap(240, 260);
        assertInstanceOf(MenuState.class, top());
    }

    @Test
    void shareCallsThePlatform() {
        gameOver(false, 20, 16);
        tap(390, 260);
        verify(resolver).share();
    }

    @Test
    void rateCallsThePlatform() {
        tap(240, 75);
        verify(resolver).rate();
    }

    @Test
    void soundTogglesTheMusicStoresTheChoiceAndTheNextStartFollowsIt() throws Exception {
        tap(240, 205);
        verify(music).pause();
        assertFalse(Main.prefs.getBoolean("music"));
        assertSame(Main.assetManager.soundOffButtonTexture, this.<Button>field(top(), "soundButton").getTexture());

        // Relaunches without clearing preferences, so the new Main reads the stored off choice;
        // music now names the new mock.
        launch();
        verify(music, never()).play();
        assertSame(Main.assetManager.soundOffButtonTexture, this.<Button>field(top(), "soundButton").getTexture());

        tap(240, 205);
        verify(music).play();
        assertTrue(Main.prefs.getBoolean("music"));
        assertSame(Main.assetManager.soundOnButtonTexture, this.<Button>field(top(), "soundButton").getTexture());
    }

    @Test
    void closingTheWindowFreesTheMusic() {
        main.dispose();
        verify(music).dispose();
    }
}
