/*
 * Builds the credits screen once, in the constructor: a background, a LevelMapScroller panel
 * filled with text blocks placed one after another, and music-toggle and back-to-menu buttons, all
 * added to a single scene. getScene returns that scene, whose type matches what
 * ActivityHolder.switchScene accepts. updatePanel must be called repeatedly with elapsed seconds
 * to advance the panel's momentum.
 */
package com.welrodor.pathwaydefenders;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class CreditsScene {

	org.andengine.c.d.e scene;
	org.andengine.c.f.e background;
	org.andengine.c.f.f musicToggleButton;
	org.andengine.c.f.f menuButton;
	LevelMapScroller creditsPanel;
	b_2 thankYouText;
	b_2 developedByText;
	b_2 authorText;
	b_2 graphicsByText;
	b_2 graphicsCreditsText;
	b_2 soundByText;
	b_2 soundCreditsText;
	b_2 copyrightText;
	b_2 copyrightNoteText;
	
	public CreditsScene()
	{
		scene = new org.andengine.c.d.e();
		// ActivityHolder.activity must already be set, because every sprite, text and button here
		// calls activity.n() while being built; constructing this class earlier throws a
		// NullPointerException.
		background = new org.andengine.c.f.e(0, 0, TowerDefenseActivity.backgroundRegion, ActivityHolder.activity.n());
		scene.a((c_2) background);
		scene.a((c_2) new org.andengine.c.f.e(15, 15, TowerDefenseActivity.creditsBgRegion, ActivityHolder.activity.n()));
		// The panel sits 40 units further in than the backing sprite at 15,15, and its two size
		// arguments are creditsBgRegion's b() and c() each reduced by 80, which is that 40-unit
		// inset taken on both sides.
		creditsPanel = new LevelMapScroller(55, 55, TowerDefenseActivity.creditsBgRegion.b()-80, TowerDefenseActivity.creditsBgRegion.c()-80, 1.6f, ActivityHolder.activity.n());
		thankYouText = new b_2(0, 0, TowerDefenseActivity.goudyFont, "Thank You For Playing", 20, ActivityHolder.activity.n());
		thankYouText.h(1.8f);
		creditsPanel.content.a(thankYouText);
		// Every block gets the same x: creditsPanel.E() minus the block's own E(), halved.
		thankYouText.a_((creditsPanel.E()-thankYouText.E())/2, 14);
		
		developedByText = new b_2(0, 0, TowerDefenseActivity.goudyFont, "- Game Developed By -", 20, ActivityHolder.activity.n());
		developedByText.h(1.3f);
		// Each y chains from the block above: that block's l() plus F() plus a gap (26 here, 10 or
		// 20 below). Inserting or removing a block therefore means repointing the following block
		// at its new predecessor.
		developedByText.a_((creditsPanel.E()-developedByText.E())/2, thankYouText.l()+thankYouText.F()+26);
		creditsPanel.content.a(developedByText);
		
		authorText = new b_2(0, 0, TowerDefenseActivity.goudyFont, "Nilo", 20, ActivityHolder.activity.n());
		authorText.h(1.0f);
		authorText.a_((creditsPanel.E()-authorText.E())/2, developedByText.l()+developedByText.F()+10);
		creditsPanel.content.a(authorText);
		
		graphicsByText = new b_2(0, 0, TowerDefenseActivity.goudyFont, "- Graphics By -", 20, ActivityHolder.activity.n());
		graphicsByText.h(1.3f);
		graphicsByText.a_((creditsPanel.E()-graphicsByText.E())/2, authorText.l()+authorText.F()+20);
		creditsPanel.content.a(graphicsByText);
		
		graphicsCreditsText = new b_2(0, 0, TowerDefenseActivity.goudyFont, "Marten \u201cPixel\u201d Hartwig\nOpenGameArt under CC0 1.0 Universal license\nNilo", 70, new org.andengine.c.g.c(org.andengine.e.b_2.CENTER), ActivityHolder.activity.n());
		graphicsCreditsText.h(1.0f);
		graphicsCreditsText.a_((creditsPanel.E()-graphicsCreditsText.E())/2, graphicsByText.l()+graphicsByText.F()+10);
		creditsPanel.content.a(graphicsCreditsText);
		
		soundByText = new b_2(0, 0, TowerDefenseActivity.goudyFont, "- Sound By -", 20, ActivityHolder.activity.n());
		soundByText.h(1.3f);
		soundByText.a_((creditsPanel.E()-soundByText.E())/2, graphicsCreditsText.l()+graphicsCreditsText.F()+20);
		creditsPanel.content.a(soundByText);
		
		soundCreditsText = new b_2(0, 0, TowerDefenseActivity.goudyFont, "Ivo Lindqvist (ilindqvist@mail.example) - Heaven Sings\nOpenGameArt under CC0 1.0 Universal license", 120, new org.andengine.c.g.c(org.andengine.e.b_2.CENTER), ActivityHolder.activity.n());
		soundCreditsText.h(1.0f);
		// Unlike its neighbours, this offset is built from 40 times soundByText.o() plus 10, not
		// from F(), so it does not follow the F()-based chain.
		soundCreditsText.a_((creditsPanel.E()-soundCreditsText.E())/2, soundByText.l()+40*soundByText.o()+10);
		creditsPanel.content.a(soundCreditsText);
		
		copyrightText = new b_2(0, 0, TowerDefenseActivity.goudyFont, "Copyright applies to every aspect of the game produced by Nilo.\nCopyright also applies to specific modifications made by Nilo to\nelements produced by third party. This refers to modifications\nwhich significantly impact functional, visual and audible aspects\nof an element and not minor changes such as changing resolution\nof an image or normalizing audio. Any third party assets which\nwere used in their unmodified state retain their original licenses.", 390, ActivityHolder.activity.n());
		copyrightText.h(0.9f);
		copyrightText.a_((creditsPanel.E()-copyrightText.E())/2, soundCreditsText.l()+soundCreditsText.F()+14);
		creditsPanel.content.a(copyrightText);
		// content.b() receives content's current F() plus 20 here, and again plus 2 after the
		// note. Each value is therefore relative to what was already added, and moving these calls
		// changes the result.
		creditsPanel.content.b(creditsPanel.content.F()+20);
		
		copyrightNoteText = new b_2(0, 0, TowerDefenseActivity.goudyFont, "\u00a9 Nilo", 8, ActivityHolder.activity.n());
		copyrightNoteText.h(0.9f);
		copyrightNoteText.a_((creditsPanel.E()-copyrightNoteText.E())/2, copyrightText.l()+copyrightText.F());
		creditsPanel.content.a(copyrightNoteText);
		creditsPanel.content.b(creditsPanel.content.F()+2);
		
		scene.a((c_2) creditsPanel);
		// The panel, and each button below, is passed to scene.a() twice, once cast to c_2 and
		// once to d, so two different overloads receive it; dropping either call leaves it
		// registered only one way.
		scene.a((org.andengine.c.d.d) creditsPanel);
		musicToggleButton = new MusicToggleButton(this, 1110, 105, TowerDefenseActivity.soundButtonRegion, ActivityHolder.activity.n());
		// e(2) is applied only when sound is off, so the toggle starts out matching the current
		// sound setting.
		if (!TowerDefenseActivity.soundManager.isSoundOn()) musicToggleButton.e(2);
		scene.a((c_2) musicToggleButton);
		scene.a((org.andengine.c.d.d) musicToggleButton);
		menuButton = new BackToMenuButton(this, 1110, 15, TowerDefenseActivity.closeButtonRegion, ActivityHolder.activity.n());
		scene.a((c_2) menuButton);
		scene.a((org.andengine.c.d.d) menuButton);
	}
	
	public org.andengine.c.d.e getScene()
	{
		return this.scene;
	}
	
	/**
	 * Nothing in this class calls this method, so the panel's momentum advances only when the
	 * owner passes in the elapsed seconds each update.
	 */
	public void updatePanel(float pSeconds)
	{
		creditsPanel.updateMomentum(pSeconds);
	}

}
