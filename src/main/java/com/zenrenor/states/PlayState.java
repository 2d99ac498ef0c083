/*
 * Runs a dots-and-boxes match on a 7 by 7 grid of dots, where 42 horizontal and 42 vertical line
 * pads enclose 36 boxes. Each update refreshes the score labels and ends the match once 36 boxes
 * are scored. It then lets the touching player take a line, or in single-player mode on turn 2
 * lets computerPlay take one. Taking a line checks the one or two boxes it borders. Completing a
 * box adds to that player's score, adds a marker sprite to scores and keeps the turn; otherwise
 * the turn passes. render draws the markers, taken pads, dots and the label stage.
 */
package com.zenrenor.states;

import com.zenrenor.Main;
import com.zenrenor.sprite.Pad;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Random;

class PlayState extends State {
	
	private Texture background;
	/**
	 * Indexed [column][row], six pads per row across seven rows of dots; row 0 is the top row
	 * because y falls by 65 per row from 600.
	 */
	private Pad[][] horizontalPads;
	/**
	 * Indexed [column][row], seven columns of dots by six rows of gaps; pad [i][j] joins dot rows
	 * j and j+1 in column i.
	 */
	private Pad[][] verticalPads;
	
	/**
	 * 1 = player1, 2 = player2
	 */
	private int playerTurn;
	private int player1Score;
	private int player2Score;
	/**
	 * One marker sprite per scored box, so its size is the count of completed boxes; update ends
	 * the game when it reaches 36 (six by six).
	 */
	private ArrayList<Sprite> scores;
	/**
	 * When false, turn 2 is played by computerPlay instead of by touch input.
	 */
	private boolean multiPlayer;
	
	private Stage stage;
	private Label player1label;
	private Label player2label;
	
	
	
	
	
	PlayState(GameStateManager gsm, boolean multiPlayer) {
		super(gsm);
		
		// y points up with the origin at bottom-left, matching the world coordinates that
		// handleInput converts touches into.
		cam.setToOrtho(false, Main.WIDTH, Main.HEIGHT);	// default screen size
		
		background = Main.assetManager.gameBackgroundTexture;
		
		
		horizontalPads = new Pad[6][7];
		verticalPads = new Pad[7][6];
		
		for (int j = 0; j < 7; j++) {
			for (int i = 0; i < 6; i++) {
				// Each column moves 65 units right and each row 65 down; for example pad [2][3] is
				// at (175, 405).
				horizontalPads[i][j] = new Pad(new Vector2(45 + i*65, 600 - j*65), 65, 20);
			}
		}
		
		for (int j = 0; j < 6; j++) {
			for (int i = 0; i < 7; i++) {
				// Vertical pads start 60 units below their horizontal row, so [i][j] spans the gap
				// below dot row j; [0][0] is at (45, 540).
				verticalPads[i][j] = new Pad(new Vector2(45 + i*65, 540 - j*65), 20, 65);
			}
		}
		
		playerTurn = 1;
		player1Score = 0;
		player2Score = 0;
		scores = new ArrayList<>();
		this.multiPlayer = multiPlayer;
		
		// set up score labels
		stage = new Stage();
		Table table = new Table();
		table.top();
		table.setFillParent(true);
		
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Main.assetManager.fontFile);
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 90;
		BitmapFont font = generator.generateFont(parameter);
		// The generator is no longer needed once the font exists; the font itself is released in
		// dispose.
		generator.dispose();
		// Both label styles use this same font object.
		player1label = new Label("Player 1: " + player1Score, new Label.LabelStyle(font, Color.VIOLET));
		player2label = new Label("Player 2: " + player2Score, new Label.LabelStyle(font, Color.PINK));

		table.align(Align.top);
		// padTop is in stage pixels, so the 620 world units are scaled by screen height over
		// viewport height; on a screen twice the viewport height the gap is 1240 pixels.
		table.add(player1label).expandX().padTop(Gdx.graphics.getHeight() / cam.viewportHeight * 620);
		table.row();
		table.add(player2label);
		table.row();

		stage.addActor(table);
		
	}
	
	
	@Override
	public void update(float dt) {
		// The labels are rebuilt from the score fields every frame, so handleInput and
		// computerPlay only need to change the ints.
		player1label.setText("Player 1: " + player1Score);
		player2label.setText("Player 2: " + player2Score);
		
		// A box gets exactly one sprite, added when its last line is taken, so 36 sprites means
		// every box is closed.
		if (scores.size() == 36) {
			gsm.push(new GameOverState(gsm, this.multiPlayer, this.player1Score, this.player2Score));
		}
		
		// In multiplayer both players touch the same screen, and playerTurn only picks the
		// textures and the scorer. In single player computerPlay loops until it hands the turn
		// back, so the computer's whole turn happens inside one update.
		if (multiPlayer) {
			handleInput();
		} else {
			if (this.playerTurn == 1) {
				handleInput();
			} else if (this.playerTurn == 2) {
				computerPlay();
			}
		}
		cam.update();
		
	}
	
	
	@Override
	public void render(SpriteBatch sb) {
		sb.setProjectionMatrix(cam.combined);
		sb.begin();
		
		// Background first, then box markers, then taken pads, with dots last so they sit on top
		// of the pads.
		sb.draw(background, 0, 0);
		
		for ( Sprite s : scores) {
			s.draw(sb);
		}
		
		for (int j = 0; j < 7; j++) {
			for (int i = 0; i < 6; i++) {
				// Untaken pads are not drawn, so only taken lines appear.
				if (horizontalPads[i][j].isSelected()) {
					sb.draw(horizontalPads[i][j].getTexture(), horizontalPads[i][j].getPosition().x, horizontalPads[i][j].getPosition().y);
				}
			}
		}
		
		for (int j = 0; j < 6; j++) {
			for (int i = 0; i < 7; i++) {
				if (verticalPads[i][j].isSelected()) {
					sb.draw(verticalPads[i][j].getTexture(), verticalPads[i][j].getPosition().x, verticalPads[i][j].getPosition().y);
				}
			}
		}
		
		// draw the dots
		for (int j = 0; j < 7; j++) {
			for (int i = 0; i < 7; i++) {
				// Each dot sits 5 units left of and below a horizontal pad origin; for example dot
				// (0,0) is at (40,595), beside pad [0][0] at (45,600).
				sb.draw(Main.assetManager.dotTexture, 40 + (i * 65), 595 - (j * 65));
			}
		}
		
		sb.end();
		
		// Drawn after sb.end because the stage begins its own batch.
		stage.draw();
		
	}
	
	
	@Override
	protected void handleInput() {
		
		// justTouched is true only on the first frame of a touch, so holding a finger down takes
		// at most one line.
		if (Gdx.input.justTouched()) {
			// Touch coordinates are in screen pixels with y pointing down, so both are divided by
			// pixels per world unit and y is flipped; for example, with a screen twice the
			// viewport height, a touch at y 200 becomes Main.HEIGHT - 100.
			int x = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / cam.viewportWidth));
			int y = (int) (Main.HEIGHT - Gdx.input.getY() / (Gdx.graphics.getHeight() / cam.viewportHeight));
			
			// set when a box was completed; the player keeps the turn
			boolean boxCompleted = false;

			// set when a horizontal line was taken, so the same touch takes no vertical line too
			boolean taken = false;

			// Once a box is completed, boxCompleted ends this loop and also skips the vertical loop
			// below.
			for (int j = 0; j < 7 && !boxCompleted ; j++) {
				for (int i = 0; i < 6 && !boxCompleted; i++) {
					// Already taken pads are ignored, so touching a taken line changes neither the
					// board nor the turn.
					if (horizontalPads[i][j].isClicked(x, y) && !horizontalPads[i][j].isSelected()) {
						horizontalPads[i][j].setSelected(true);
						taken = true;
						if (playerTurn == 1) {
							horizontalPads[i][j].setTexture(Main.assetManager.horizontalPlayer1Texture);
						} else horizontalPads[i][j].setTexture(Main.assetManager.horizontalPlayer2Texture);


						// scoring 
						if (j == 0) {
							if (verticalPads[i][j].isSelected() && horizontalPads[i][j + 1].isSelected() && verticalPads[i + 1][j].isSelected()) {
								boxCompleted = true;
								if (playerTurn == 1) {
									player1Score++;
									Sprite s = new Sprite(Main.assetManager.player1ScoreTexture);
									// The marker for the box below goes 12 units in and 52 units
									// down from the pad.
									s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y - 52);
									scores.add(s);
								} else {
									player2Score++;
									Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
									s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y - 52);
									scores.add(s);
								}
							}
						} else if (j == 6) {
							if (horizontalPads[i][j - 1].isSelected() && verticalPads[i][j - 1].isSelected() && verticalPads[i + 1][j - 1].isSelected()) {
								boxCompleted = true;
								if (playerTurn == 1) {
									player1Score++;
									Sprite s = new Sprite(Main.assetManager.player1ScoreTexture);
									s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y + 12);
									scores.add(s);
								} else {
									player2Score++;
									Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
									s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y + 12);
									scores.add(s);
								}
							}
						} else {
							// Box above this line, using the row j-1 pads.
							if (verticalPads[i][j - 1].isSelected() && horizontalPads[i][j - 1].isSelected() && verticalPads[i + 1][j - 1].isSelected()) {
								boxCompleted = true;
								if (playerTurn == 1) {
									player1Score++;
									Sprite s = new Sprite(Main.assetManager.player1ScoreTexture);
									s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y + 12);
									scores.add(s);
								} else {
									player2Score++;
									Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
									s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y + 12);
									scores.add(s);
								}
							}
							// Box below; both checks run, so one line can close two boxes and
							// score twice.
							if (verticalPads[i][j].isSelected() && horizontalPads[i][j + 1].isSelected() && verticalPads[i + 1][j].isSelected()) {
								boxCompleted = true;
								if (playerTurn == 1) {
									player1Score++;
									Sprite s = new Sprite(Main.assetManager.player1ScoreTexture);
									s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y - 52);
									scores.add(s);
								} else {
									player2Score++;
									Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
									s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y - 52);
									scores.add(s);
								}
							}
						}

						// The turn passes only if the line closed no box; otherwise the same
						// player moves again on the next touch.
						if (!boxCompleted) {
							if (playerTurn == 1) {
								playerTurn = 2;
							} else playerTurn = 1;
						}

					}
				}
			}

			
			// end of horizontal
			for (int j = 0; j < 6 && !boxCompleted && !taken; j++) {
				for (int i = 0; i < 7 && !boxCompleted; i++) {
					// This is reached only if the horizontal loop took no line.
					if (verticalPads[i][j].isClicked(x, y) && !verticalPads[i][j].isSelected()) {
						verticalPads[i][j].setSelected(true);
					if (playerTurn == 1) {
						verticalPads[i][j].setTexture(Main.assetManager.verticalPlayer1Texture);
					} else verticalPads[i][j].setTexture(Main.assetManager.verticalPlayer2Texture);

						
						//scoring
					if (i == 0) {
						// A vertical pad in column i borders the box to its right (column i,
						// closed by horizontal rows j and j+1) and the box to its left (column
						// i-1); column 0 has only the right box, and column 6 only the left one.
						if (horizontalPads[i][j].isSelected() && verticalPads[i + 1][j].isSelected() && horizontalPads[i][j + 1].isSelected()) {
							boxCompleted = true;
							if (playerTurn == 1) {
								player1Score++;
								Sprite s = new Sprite(Main.assetManager.player1ScoreTexture);
								// The right-box marker goes 12 units right of and 7 up from the
								// pad.
								s.setPosition(verticalPads[i][j].getPosition().x + 12, verticalPads[i][j].getPosition().y + 7);
								scores.add(s);
							} else {
								player2Score++;
								Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
								s.setPosition(verticalPads[i][j].getPosition().x + 12, verticalPads[i][j].getPosition().y + 7);
								scores.add(s);
							}
						}
					} else if (i == 6) {
						if (horizontalPads[i - 1][j].isSelected() && verticalPads[i - 1][j].isSelected() && horizontalPads[i - 1][j + 1].isSelected()) {
							boxCompleted = true;
							if (playerTurn == 1) {
								player1Score++;
								Sprite s = new Sprite(Main.assetManager.player1ScoreTexture);
								// The left-box marker sits 52 units left of the pad.
								s.setPosition(verticalPads[i][j].getPosition().x - 52, verticalPads[i][j].getPosition().y + 7);
								scores.add(s);
							} else {
								player2Score++;
								Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
								s.setPosition(verticalPads[i][j].getPosition().x - 52, verticalPads[i][j].getPosition().y + 7);
								scores.add(s);
							}
						}
					} else {
						if (horizontalPads[i][j].isSelected() && verticalPads[i + 1][j].isSelected() && horizontalPads[i][j + 1].isSelected()) {
							boxCompleted = true;
							if (playerTurn == 1) {
								player1Score++;
								Sprite s = new Sprite(Main.assetManager.player1ScoreTexture);
								s.setPosition(verticalPads[i][j].getPosition().x + 12, verticalPads[i][j].getPosition().y + 7);
								scores.add(s);
							} else {
								player2Score++;
								Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
								s.setPosition(verticalPads[i][j].getPosition().x + 12, verticalPads[i][j].getPosition().y + 7);
								scores.add(s);
							}
						}
						// Left box; as with horizontal lines, one vertical line can close both
						// neighbours.
						if (horizontalPads[i - 1][j].isSelected() && verticalPads[i - 1][j].isSelected() && horizontalPads[i - 1][j + 1].isSelected()) {
							boxCompleted = true;
							if (playerTurn == 1) {
								player1Score++;
								Sprite s = new Sprite(Main.assetManager.player1ScoreTexture);
								s.setPosition(verticalPads[i][j].getPosition().x - 52, verticalPads[i][j].getPosition().y + 7);
								scores.add(s);
							} else {
								player2Score++;
								Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
								s.setPosition(verticalPads[i][j].getPosition().x - 52, verticalPads[i][j].getPosition().y + 7);
								scores.add(s);
							}
						}
						
					}

						if (!boxCompleted) {
							if (playerTurn == 1) {
								playerTurn = 2;
							} else playerTurn = 1;
						}

					}
				}
			}
		}
		
	}
	
	
	/**
	 * Plays the computer's whole turn in one call. Each pass first takes any free horizontal line,
	 * then any free vertical line, that closes a box; it scores that box and keeps turn 2. If no
	 * such line exists, it takes a random free line and returns the turn to 1. The while loop ends
	 * only when playerTurn becomes 1, including when no free line remains.
	 */
	private void computerPlay() {
		
		while (playerTurn == 2) {
			// first check if computer can fill a gap
			boolean boxCompleted = false;
			for (int j = 0; j < 7 && !boxCompleted; j++) {
				for (int i = 0; i < 6 && !boxCompleted; i++) {
					// Only free lines are candidates, and the neighbour checks mirror those in
					// handleInput.
					if (!horizontalPads[i][j].isSelected()) {
						if (j == 0) {
							if (verticalPads[i][j].isSelected() && horizontalPads[i][j + 1].isSelected() && verticalPads[i + 1][j].isSelected()) {
								player2Score++;
								boxCompleted = true;
								horizontalPads[i][j].setSelected(true);
								horizontalPads[i][j].setTexture(Main.assetManager.horizontalPlayer2Texture);
								Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
								s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y - 52);
								scores.add(s);
								
							}
						} else if (j == 6) {
							if (horizontalPads[i][j - 1].isSelected() && verticalPads[i][j - 1].isSelected() && verticalPads[i + 1][j - 1].isSelected()) {
								player2Score++;
								boxCompleted = true;
								horizontalPads[i][j].setSelected(true);
								horizontalPads[i][j].setTexture(Main.assetManager.horizontalPlayer2Texture);
								Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
								s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y + 12);
								scores.add(s);
							}
						} else {
							if (verticalPads[i][j - 1].isSelected() && horizontalPads[i][j - 1].isSelected() && verticalPads[i + 1][j - 1].isSelected()) {
								player2Score++;
								boxCompleted = true;
								horizontalPads[i][j].setSelected(true);
								horizontalPads[i][j].setTexture(Main.assetManager.horizontalPlayer2Texture);
								Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
								s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y + 12);
								scores.add(s);
							}
							// Both boxes are checked, so a line closing two boxes scores 2 and
							// adds two markers.
							if (verticalPads[i][j].isSelected() && horizontalPads[i][j + 1].isSelected() && verticalPads[i + 1][j].isSelected()) {
								player2Score++;
								boxCompleted = true;
								horizontalPads[i][j].setSelected(true);
								horizontalPads[i][j].setTexture(Main.assetManager.horizontalPlayer2Texture);
								Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
								s.setPosition(horizontalPads[i][j].getPosition().x + 12, horizontalPads[i][j].getPosition().y - 52);
								scores.add(s);
							}
						}
					}
				}
			}
			
			// Vertical lines are tried only when no horizontal line closed a box on this pass;
			// after each capture the while loop rescans from the start.
			if (!boxCompleted) {
				// check vertically
				for (int j = 0; j < 6 && !boxCompleted; j++) {
					for (int i = 0; i < 7 && !boxCompleted; i++) {
						if (!verticalPads[i][j].isSelected()) {
							if (i == 0) {
								if (horizontalPads[i][j].isSelected() && verticalPads[i + 1][j].isSelected() && horizontalPads[i][j + 1].isSelected()) {
									player2Score++;
									boxCompleted = true;
									verticalPads[i][j].setSelected(true);
									verticalPads[i][j].setTexture(Main.assetManager.verticalPlayer2Texture);
									Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
									s.setPosition(verticalPads[i][j].getPosition().x + 12, verticalPads[i][j].getPosition().y + 7);
									scores.add(s);
									
								}
							} else if (i == 6) {
								if (horizontalPads[i - 1][j].isSelected() && verticalPads[i - 1][j].isSelected() && horizontalPads[i - 1][j + 1].isSelected()) {
									player2Score++;
									boxCompleted = true;
									verticalPads[i][j].setSelected(true);
									verticalPads[i][j].setTexture(Main.assetManager.verticalPlayer2Texture);
									Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
									s.setPosition(verticalPads[i][j].getPosition().x - 52, verticalPads[i][j].getPosition().y + 7);
									scores.add(s);
								}
							} else {
								if (horizontalPads[i][j].isSelected() && verticalPads[i + 1][j].isSelected() && horizontalPads[i][j + 1].isSelected()) {
									player2Score++;
									boxCompleted = true;
									verticalPads[i][j].setSelected(true);
									verticalPads[i][j].setTexture(Main.assetManager.verticalPlayer2Texture);
									Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
									s.setPosition(verticalPads[i][j].getPosition().x + 12, verticalPads[i][j].getPosition().y + 7);
									scores.add(s);
								}
								if (horizontalPads[i - 1][j].isSelected() && verticalPads[i - 1][j].isSelected() && horizontalPads[i - 1][j + 1].isSelected()) {
									player2Score++;
									boxCompleted = true;
									verticalPads[i][j].setSelected(true);
									verticalPads[i][j].setTexture(Main.assetManager.verticalPlayer2Texture);
									Sprite s = new Sprite(Main.assetManager.player2ScoreTexture);
									s.setPosition(verticalPads[i][j].getPosition().x - 52, verticalPads[i][j].getPosition().y + 7);
									scores.add(s);
								}
							}
						}
					}
				}
				
			}
			
			// lastly place a random piece
			if (!boxCompleted) {
				// Free pads are listed as (column, row) pairs stored in float Vector2s and cast
				// back to int when used.
				ArrayList<Vector2> horizontalList = new ArrayList<>();
				for (int j = 0; j < 7; j++) {
					for (int i = 0; i < 6; i++) {
						if (!horizontalPads[i][j].isSelected()) {
							horizontalList.add(new Vector2(i, j));
						}
					}
				}
				
				ArrayList<Vector2> verticalList = new ArrayList<>();
				for (int j = 0; j < 6; j++) {
					for (int i = 0; i < 7; i++) {
						if (!verticalPads[i][j].isSelected()) {
							verticalList.add(new Vector2(i, j));
						}
					}
				}
				
				// With no free line left, the turn is handed back so the while loop ends instead
				// of spinning.
				if (verticalList.size() == 0 && horizontalList.size() == 0) {
					playerTurn = 1;
				}
				
				// The scans above checked both neighbours of every free line, so the line picked
				// here cannot close a box; it is taken without scoring and the turn passes. With
				// both kinds free, a coin flip picks horizontal or vertical, then a uniform index
				// picks the pad, so a pad's chance depends on how many of its own kind are free.
				if (!horizontalList.isEmpty() && !verticalList.isEmpty()) {
					int rand = new Random().nextInt(2);
					if (rand == 0) {
						int r = new Random().nextInt(horizontalList.size());
						horizontalPads[(int)horizontalList.get(r).x][(int)horizontalList.get(r).y].setSelected(true);
						horizontalPads[(int)horizontalList.get(r).x][(int)horizontalList.get(r).y].setTexture(Main.assetManager.horizontalPlayer2Texture);
						playerTurn = 1;
					} else {
						int r = new Random().nextInt(verticalList.size());
						verticalPads[(int)verticalList.get(r).x][(int)verticalList.get(r).y].setSelected(true);
						verticalPads[(int)verticalList.get(r).x][(int)verticalList.get(r).y].setTexture(Main.assetManager.verticalPlayer2Texture);
						playerTurn = 1;
					}
				} else if (!horizontalList.isEmpty()) {
					int r = new Random().nextInt(horizontalList.size());
					horizontalPads[(int)horizontalList.get(r).x][(int)horizontalList.get(r).y].setSelected(true);
					horizontalPads[(int)horizontalList.get(r).x][(int)horizontalList.get(r).y].setTexture(Main.assetManager.horizontalPlayer2Texture);
					playerTurn = 1;
				} else if (!verticalList.isEmpty()) {
					int r = new Random().nextInt(verticalList.size());
					verticalPads[(int)verticalList.get(r).x][(int)verticalList.get(r).y].setSelected(true);
					verticalPads[(int)verticalList.get(r).x][(int)verticalList.get(r).y].setTexture(Main.assetManager.verticalPlayer2Texture);
					playerTurn = 1;
				}
			}
		}
	}

	
	@Override
	public void dispose() {
		// The textures belong to Main.assetManager and the next game draws them again, so only
		// what this state made is released: the stage and the labels' font.
		stage.dispose();
		// Both labels were built from one font, so freeing it through player1label covers
		// player2label too.
		player1label.getStyle().font.dispose();
	}
}
