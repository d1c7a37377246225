/*
 * Stores one grid cell's values as given: its tile type, an x/y direction pair, a corner point,
 * and a turn width and height. It also derives a center point from pX, pY and half of af_2 and ag.
 */
package com.welrodor.pathwaydefenders;

public class MapCell extends org.andengine.c.f.e {
	
	TileType tileType;
	float turnWidth, turnHeight;
	int directionX, directionY;
	Vector2 corner, center;
	
	public MapCell(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, int directionX, int directionY, TileType tileType, Vector2 corner, float turnWidth, float turnHeight) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.tileType = tileType;
		this.directionX = directionX;
		this.directionY = directionY;
		this.corner = corner;
		this.turnWidth = turnWidth;
		this.turnHeight = turnHeight;
		center = new Vector2(pX + af_2 / 2.0f, pY + ag / 2.0f);
	}
	

	
	

}
