/*
 * Base class for screens driven by a GameStateManager: each state keeps the manager and its own
 * OrthographicCamera, and implements per-frame update, drawing, input handling and disposal.
 */
package com.zenrenor.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class State {
	
	GameStateManager gsm;
	OrthographicCamera cam;
	
	
	State(GameStateManager gsm) {
		this.gsm = gsm;
		this.cam = new OrthographicCamera();
		
	}
	
	
	public abstract void update(float timeSinceLastFrame);
	
	public abstract void render(SpriteBatch sb);
	
	protected abstract void handleInput();
	
	public abstract void dispose();
	
}
