/*
 * Sets up a single backdrop image. loadTexture creates a 1024x512 texture, takes the region for
 * "hinhnen.png" at its origin and passes the texture to engine.h().a. initSprite then places one
 * sprite built from that region at 0,0 on the given scene, so loadTexture must run first.
 */
package com.dranera.picacup;

import android.content.Context;

public class BackgroundScene extends BaseScene {
	org.anddev.andengine.opengl.c.d.b_2 textureRegion;
	org.anddev.andengine.opengl.c.a.a.a_2 texture;
	org.anddev.andengine.d.e.c_2 sprite;

	public BackgroundScene() {
	}

	public void initScene(Context context, org.anddev.andengine.c.a_2 engine,
			org.anddev.andengine.c.a.a_2 camera) {
		super.init(context, engine, camera);
	}

	public void loadTexture() {
		texture = new org.anddev.andengine.opengl.c.a.a.a_2(1024,
				512, org.anddev.andengine.opengl.c.d_2.f);
		textureRegion = org.anddev.andengine.opengl.c.a.a.b_2
				.a(texture, context, "hinhnen.png", 0, 0);
		engine.h().a(texture);
	}

	public void initSprite(org.anddev.andengine.d.c.b_2 scene) {
		this.scene = scene;
		sprite = new org.anddev.andengine.d.e.c_2(0, 0, textureRegion);
		this.scene.b(sprite);

	}
}
