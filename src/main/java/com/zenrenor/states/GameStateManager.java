package com.zenrenor.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Stack;

/**
 * Stack of the game's states. Only the state on top is updated and rendered; states are pushed
 * and never popped, so a new screen simply covers the previous one.
 */
public class GameStateManager {

    //states stack
    Stack<State> states;

    public GameStateManager() {
        states = new Stack<>();
    }

    /**
     * Put a state on top of the stack
     * @param state new current state
     */
    public void push(State state) {
        // Covered states stay on the stack and nothing here disposes them, so each push keeps the
        // old screen alive.
        states.push(state);
    }

    /**
     * Update the current state
     * @param dt time since last frame
     */
    public void update(float dt) {
        // peek on an empty stack throws EmptyStackException, so a state must be pushed before the
        // first update.
        states.peek().update(dt);
    }

    /**
     * Render the current state
     * @param sb sprite batch
     */
    public void render(SpriteBatch sb) {
        states.peek().render(sb);
    }
}
