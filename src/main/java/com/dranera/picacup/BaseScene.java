/*
 * Base for the game's scene pieces. init keeps the context and camera on each object but puts the
 * engine in a static field, so the latest init call sets the engine for every subclass.
 */
package com.dranera.picacup;

import android.content.Context;

public abstract class BaseScene { 
	public org.anddev.andengine.c.a.a_2 camera = null;
	public Context context = null;
	public static org.anddev.andengine.c.a_2 engine = null;
	public org.anddev.andengine.d.c.b_2 scene = null;
	
	public BaseScene(){
		
	}
	public void init(Context context,org.anddev.andengine.c.a_2 engine,org.anddev.andengine.c.a.a_2 camera){
		this.context = context;
		this.camera = camera;
		BaseScene.engine = engine;
	}

	public void loadTextures() {
	}

	public void createScene() {
	}

	public void enterScene(org.anddev.andengine.d.c.b_2 scene) {
	}
}
