package com.welrodor.pathwaydefenders;

public class MapCell extends org.andengine.c.f.e {
	
	TileType tileType;
	float speed, range;
	int column, row;
	Vector2 corner, center;
	
	public MapCell(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, int column, int row, TileType tileType, Vector2 corner, float speed, float range) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.tileType = tileType;
		this.column = column;
		this.row = row;
		this.corner = corner;
		this.speed = speed;
		this.range = range;
		center = new Vector2(pX + af_2 / 2.0f, pY + ag / 2.0f);
	}
	

	
	

}
