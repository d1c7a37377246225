// Stand-in for AndEngine's Text: no glyphs; its size comes from the font size, each character half the size wide, each line the size high.
package org.andengine.c.g;

public class b_2 extends org.andengine.c.e.c {
	private final float size;
	private CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, org.andengine.opengl.d.e vertexBufferObjectManager) {
		this(x, y, font, text, text.length(), vertexBufferObjectManager);
	}

	/**
	 * maxCharacters is ignored here; AndEngine's Text throws when given a longer text.
	 */
	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxCharacters, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, 0, 0);
		size = font.size;
		a(text);
	}

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxCharacters, c options, org.andengine.opengl.d.e vertexBufferObjectManager) {
		this(x, y, font, text, maxCharacters, vertexBufferObjectManager);
	}

	public void a(CharSequence text) {
		this.text = text;
		String[] lines = text.toString().split("\n", -1);
		int longest = 0;
		for (String line : lines) longest = Math.max(longest, line.length());
		af_2 = longest * size / 2;
		ag = lines.length * size;
	}

	public CharSequence M() {
		return text;
	}
}
