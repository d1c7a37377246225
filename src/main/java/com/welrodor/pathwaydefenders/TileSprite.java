package com.welrodor.pathwaydefenders;

//The custom tile sprite class
class TileSprite extends org.andengine.c.f.f {
	//Pressed state
	private boolean pressed = false;

	//The game instance
	final LevelScene game;

	TileSprite (LevelScene game, float x, float y, org.andengine.opengl.c.c.c texture, org.andengine.opengl.d.e vbo) {
		super(x, y, texture, vbo);

		//Set the game instance
		this.game = game;
	}

	//Handle the touch event on the sprite
	@Override
	public boolean a (org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// When S() is 2 the tile never upgrades; only a release inside it plays the deny sound.
		// Event codes here are 0 down, 2 move, 1 up.
		if (S() != 2) {
			//Touch down
			if (pSceneTouchEvent.e() == 0) {
				e(1);

				//Set the pressed flag
				pressed = true;
			}

			//Touch move
			else if (pSceneTouchEvent.e() == 2) {
				if (pressed) {
					// Inside means strictly between 0 and E() and between 0 and F(); while the
					// finger stays inside, the move is not consumed.
					if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E() && pTouchAreaLocalY > 0 && pTouchAreaLocalY < F()) {
						e(1);

						return false;
					}

					else
						e(0);
				}
			}

			//Touch up
			else if (pSceneTouchEvent.e() == 1) {
				if (pressed) {
					//Reset the tile opacity
					e(0);

					// The upgrade fires only if the press began on this tile and the release is
					// inside it. It acts on towers[selectedGridY][selectedGridX], not on this
					// tile's own position.
					if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E() && pTouchAreaLocalY > 0 && pTouchAreaLocalY < F()) {
						game.scene.d(game.rangeCircle);
						game.scene.d();

						//Upgrade the selected tower
						game.towers[game.selectedGridY][game.selectedGridX].upgrade();

						//Play the button click sound
						TowerDefenseActivity.soundManager.playClick();
					}

					//Clear the flag
					pressed = false;
				}
			}
		}

		else {
			//Touch up
			if (pSceneTouchEvent.e() == 1) {
				if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < E() && pTouchAreaLocalY > 0 && pTouchAreaLocalY < F())
					//Play the button deny sound
					TowerDefenseActivity.soundManager.playClickDenial();
			}
		}

		//Consume the touch
		return true;
	}
}
