/*
 * Refresh sprite that reshuffles the board. A tap with e() of 0 plays sound 2, lets
 * Board.shuffleTiles give each tile a new slot and grid entry, then passes each tile's new x and y
 * to its sprite.
 */
package com.dranera.picacup;

import android.content.Context;

import sound.SoundEffects;

public class RefreshButton extends BaseScene {
	org.anddev.andengine.opengl.c.d.b_2 textureRegion;
	org.anddev.andengine.opengl.c.a.a.a_2 texture;
	org.anddev.andengine.d.e.c_2 refreshSprite;
	public void load(Context context, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.c.a.a_2 camera)
	{
		super.init(context, engine, camera); 
	}

	public void createTexture(){
		this.texture = new org.anddev.andengine.opengl.c.a.a.a_2(256,256,org.anddev.andengine.opengl.c.d_2.f);
		this.textureRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(this.texture, this.context, "bt_refresh.png",0,0);
		this.engine.h().a(this.texture);
	}
	
	public void attachTo(org.anddev.andengine.d.c.b_2 scene)
	{
		this.scene = scene;
		refreshSprite = new org.anddev.andengine.d.e.c_2(325,410, this.textureRegion) { 
			public boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.e() == 0) {
					SoundEffects.play(2);
					Board.shuffleTiles();
					// shuffleTiles updates the tile fields and the grid but not the sprites, so
					// this loop passes the new positions on. updateCenter is not called here.
					for(Tile piece : Board.tiles){
						piece.sprite.a((float) piece.x,(float) piece.y);
					}
				}
				return true;
			}
		};
		this.scene.b(refreshSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) refreshSprite);
	}

}
