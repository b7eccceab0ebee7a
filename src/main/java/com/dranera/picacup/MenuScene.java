/*
 * Builds a panel with a music toggle, an exit sprite, and texts showing the static level, score
 * and time values. After load, createTextures must run before attachTo, because attachTo builds
 * its sprites and texts from the regions and the font that createTextures made. The font is
 * static, so the most recent creation is the one every instance shares. The exit sprite hands
 * control to a separate app.scene.MenuScene, whose scene is passed to engine.a.
 */
package com.dranera.picacup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import sound.MusicPlayer;
import sound.SoundEffects;

public class MenuScene extends BaseScene {

	public org.anddev.andengine.d.f.a_2 timeText;
	public org.anddev.andengine.d.f.a_2 levelText;
	
	public static int level = 1;
	public static int time = 100;
	public static int score = 0;
	public static boolean gameStarted = false;
	public static org.anddev.andengine.opengl.b.a_2 font;
	
	private org.anddev.andengine.opengl.c.a.a.a_2 texture;
	org.anddev.andengine.opengl.c.a.a.a_2 musicTexture, exitTexture;
	public org.anddev.andengine.d.f.a_2 scoreText;
	
	public app.scene.MenuScene menuScene = null;
	

	org.anddev.andengine.opengl.c.d.b_2 musicRegion, exitRegion;

	org.anddev.andengine.d.e.c_2 musicSprite, exitSprite;
	
	public void load(Context context, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.c.a.a_2 camera)
	{
		super.init(context, engine, camera);
	}
	
	public void createTextures(){
		this.texture = new org.anddev.andengine.opengl.c.a.a.a_2(256,256,org.anddev.andengine.opengl.c.d_2.b);
		// The font uses size 40 and dark grey, and is drawn into its own 256 by 256 texture.
		MenuScene.font = new org.anddev.andengine.opengl.b.a_2(this.texture, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 40, true, Color.DKGRAY);
		this.engine.h().a(this.texture);
		this.engine.i().a(MenuScene.font);
		
		this.musicTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256,256,org.anddev.andengine.opengl.c.d_2.f);
		this.musicRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(this.musicTexture, this.context, "music.png",0,0);
		this.engine.h().a(this.musicTexture);
		
		this.exitTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256,256,org.anddev.andengine.opengl.c.d_2.f);
		this.exitRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(this.exitTexture, this.context, "Exit.png",0,0);
		this.engine.h().a(this.exitTexture);
	}
	
	public void attachTo(org.anddev.andengine.d.c.b_2 scene){
		
		this.scene = scene;
		
		musicSprite = new org.anddev.andengine.d.e.c_2(690, 280, 48, 48, musicRegion){ 
			// Acts only when the event's e() is 0. It flips MusicPlayer.enabled and calls start or
			// stop to match, passing 1f to the sprite's d when turning on and 0.4f when turning
			// off. It returns true even when e() is not 0.
			public boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if(pSceneTouchEvent.e() == 0) {
					SoundEffects.play(2);
					if(!MusicPlayer.enabled){
						MenuScene.this.musicSprite.d(1f);
						MusicPlayer.enabled = true;
						MusicPlayer.start();
					}else{
						MenuScene.this.musicSprite.d(0.4f);
						MusicPlayer.enabled = false;
						MusicPlayer.stop();
					}
				}
				return true;
			}
		};
		scene.a((org.anddev.andengine.d.c.b_2.c_2) musicSprite);
		scene.b(musicSprite);
		
		
		exitSprite = new org.anddev.andengine.d.e.c_2(693, 338, 40,40, exitRegion){ 
			public boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// When e() is 0, it marks the game as started, resets menuScene's buttons, passes
				// menuScene.scene to engine.a, then calls showBanner through GameHolder.
				if(pSceneTouchEvent.e() == 0) {
					SoundEffects.play(2);
					MenuScene.gameStarted = true;
					// menuScene must be assigned before this button is tapped, or this throws.
					menuScene.resetButtons();
					
					
					engine.a(menuScene.scene);
					
					GameHolder.getInstance().gameplay.showBanner();
				}
				return true;
			}
		};
		scene.b(exitSprite);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) exitSprite);
		
		
		
		// Each text starts from the value its static field holds when attachTo runs.
		this.levelText = new org.anddev.andengine.d.f.a_2(70,80,MenuScene.font,String.valueOf(MenuScene.level),10);
		scene.b(levelText);
		this.scoreText = new org.anddev.andengine.d.f.a_2(60,180,MenuScene.font,String.valueOf(MenuScene.score),50);
		scene.b(scoreText);
		this.timeText = new org.anddev.andengine.d.f.a_2(310,30,MenuScene.font,String.valueOf(MenuScene.time),50);
		scene.b(this.timeText);
	}
}
