/*
 * Mutable float 2D vector: translate, scale, normalize and setPosition change it in place and
 * return it for chaining. The static helpers compare positions and extents without allocating.
 */
package com.welrodor.pathwaydefenders;


public class Vector2
{
	
	private float posX;
	private float posY;
	
	public Vector2(float pX, float pY)
	{
		this.posX = pX;
		this.posY = pY;
	}
	
	public static float distance(Vector2 pV1, Vector2 pV2)
	{
		return (float) Math.sqrt((pV1.posX-pV2.posX)*(pV1.posX-pV2.posX)
				+ (pV1.posY-pV2.posY)*(pV1.posY-pV2.posY));
	}
	
	public static boolean circlesOverlap(float pX1, float pY1, float pR1, float pX2, float pY2, float pR2)
	{
		// Compares squared distance with the squared sum of the radii, avoiding a sqrt. For
		// example, centres 0,0 and 3,4 with radii 2 and 3 give 25 < 25, which is false, so circles
		// that only touch do not overlap.
		return ((pX2-pX1)*(pX2-pX1)+(pY2-pY1)*(pY2-pY1)<(pR1+pR2)*(pR1+pR2));
	}
	
	public static boolean rectsOverlap(Vector2 pVec1, float pLength1, float pHeight1, Vector2 pVec2, float pLength2, float pHeight2)
	{
		// Each rectangle spans from its vector to vector plus length and height. The comparisons
		// are strict, so rectangles that share an edge still count as overlapping.
		return !(pVec1.posY+pHeight1 < pVec2.posY || pVec1.posY > pVec2.posY+pHeight2 ||
				pVec1.posX+pLength1 < pVec2.posX || pVec1.posX > pVec2.posX+pLength2);
	}
	
	public float getPosX() {
		return posX;
	}
	
	public Vector2 setPosition(float pX, float pY)
	{
		this.posX = pX;
		this.posY = pY;
		return this;
	}

	public void setPosX(float posX) {
		this.posX = posX;
	}
	public float getPosY() {
		return posY;
	}
	
	public Vector2 translate(float pX, float pY)
	{
		this.posX += pX;
		this.posY += pY;
		return this;
	}

	public void setPosY(float posY) {
		this.posY = posY;
	}

	public float length()
	{
		return (float) Math.sqrt(this.posX*this.posX+this.posY*this.posY);
	}
	
	public Vector2 scale(float pNumber)
	{
		this.posX *= pNumber;
		this.posY *= pNumber;
		return this;
	}
	
	public Vector2 normalize()
	{
		float vecLength = this.length();
		// A zero-length vector is returned unchanged instead of being divided by zero.
		if (vecLength != 0)
		{
			this.posX /= vecLength;
			this.posY /= vecLength;
		}
		return this;
	}
}
