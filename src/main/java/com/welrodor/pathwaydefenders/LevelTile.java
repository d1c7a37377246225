/*
 * Level select button showing its number and a row of three star sprites. It starts with e(2), and
 * i(.5f) is applied to the label and stars. setStars switches to e(0), raises those to i(1), and
 * calls e(1) on the first starCount stars. selectLevel does the same and then applies setStars(0)
 * to the next tile if it has no stars.
 */
package com.welrodor.pathwaydefenders;

import android.opengl.GLES20;

import org.andengine.c.g.b_2;

public class LevelTile extends org.andengine.c.f.f {

	final LevelSelectScene owner;
	
	b_2 levelLabel;
	org.andengine.c.c.a_2 starSprites;
	int level;
	int stars = 0;

public LevelTile(LevelSelectScene owner, float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbo, int level) {
super(x, y, textureRegion, vbo);

this.owner = owner;

this.level = level;
levelLabel = new b_2(0, 65, TowerDefenseActivity.goudyFont, Integer.toString(level), 3, ActivityHolder.activity.n());
levelLabel.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
levelLabel.i(.5f);
levelLabel.h(2);
// Level 1 sits 5 further left than the centred position used for other numbers.
if (level == 1) {
	levelLabel.e((E() - levelLabel.E()) / 2 - 5);
} else {
	levelLabel.e((E() - levelLabel.E()) / 2);
}
a(levelLabel);

// The container is exactly three star widths wide, so each star at i times that width fills it and
// centring below is exact.
starSprites = new org.andengine.c.c.a_2(0, 0, TowerDefenseActivity.levelStarRegion.b() * 3, TowerDefenseActivity.levelStarRegion.c(), ActivityHolder.activity.n());
starSprites.i(0);
for (int i = 0; i < 3; i++) {
	starSprites.a(new org.andengine.c.f.f(i * TowerDefenseActivity.levelStarRegion.b(), 0, TowerDefenseActivity.levelStarRegion, ActivityHolder.activity.n())); 
	((org.andengine.c.f.f)starSprites.d(i)).a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	starSprites.d(i).i(.5f);
}
// Centres the star row horizontally in the tile at y 213.
starSprites.a_((E() - starSprites.E()) / 2, 213);
a(starSprites);

this.e(2);
}

public void setStars(int starCount) {
this.stars = starCount;
this.e(0);
levelLabel.i(1);
// Stars beyond starCount keep their look and only get i(1); with 2, stars 0 and 1 get e(1).
for (int i = 0; i < starSprites.v(); i++) {
	if (i < starCount) {
		((org.andengine.c.f.f)starSprites.d(i)).e(1);
	}
	starSprites.d(i).i(1);
}
}

public void selectLevel(int stars) {
setStars(stars);
// Unlock the following level
if (level < owner.levelCount && owner.levelButtons[level].stars == 0) {
owner.levelButtons[level].setStars(0);
}
}

}
