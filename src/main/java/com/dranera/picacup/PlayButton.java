/*
 * Play sprite whose accepted tap passes true to setSpriteEnabled on every tile and sets the static
 * playing flag. Tiles are attached with setSpriteEnabled(false), so this is a call that switches
 * them to true.
 */
package com.dranera.picacup;

import android.content.Context;

import sound.SoundEffects;

public class PlayButton extends BaseScene {
	public org.anddev.andengine.opengl.c.d.b_2 textureRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 texture;
	public static org.anddev.andengine.d.e.c_2 playSprite;
	public Board board = null;
	
	public static boolean playing = false;
	
	public void load(Context context, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.c.a.a_2 camera)
	{
		super.init(context, engine, camera); 
	}

	public void createTexture(){
		this.texture = new org.anddev.andengine.opengl.c.a.a.a_2(256,256,org.anddev.andengine.opengl.c.d_2.f);
		this.textureRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(this.texture, this.context, "bt_play.png",0,0);
		this.engine.h().a(this.texture);
	}
	
	public void attachTo(org.anddev.andengine.d.c.b_2 scene)
	{
		this.scene = scene;
		PlayButton.playSprite = new org.anddev.andengine.d.e.c_2(443,410, this.textureRegion) { 
			public boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.e() == 0) {
					SoundEffects.play(2);
					// Tiles are switched only while playSprite.a() returns true. The handler then
					// passes false to playSprite.a and sets playing to true.
					if(PlayButton.playSprite.a()){
						enableAllTiles();
						PlayButton.playSprite.a(false);
						PlayButton.playing = true;
					}
				}
				return true;
			}
		};
		this.scene.b(PlayButton.playSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) PlayButton.playSprite);
	}
	
	public void enableAllTiles(){
		// Covers the shared Board.tiles list, so it must run after Board.createTiles has filled
		// it.
		for(Tile piece : Board.tiles){
			piece.setSpriteEnabled(true);
		}
	}

}
