/*
 * Sets up one effect sprite from a 1024 by 1024 texture holding Bounus/effect_009.png, placed at
 * 330, 160 on the scene passed to enterScene.
 */
package app.bonus;

import android.content.Context;

import com.dranera.picacup.BaseScene;

public class EffectLayer extends BaseScene {
	

	
	public static org.anddev.andengine.d.e.a_2 effectSprite;
	
	public org.anddev.andengine.opengl.c.d.d_2 effectRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 effectTexture;
	

	
	public EffectLayer(){}
	public void initScene(Context context, org.anddev.andengine.c.a_2 engine,
			org.anddev.andengine.c.a.a_2 camera) {
		this.init(context, engine, camera);
	}



	public void loadTexture() {

		effectTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, org.anddev.andengine.opengl.c.d_2.f);
		effectRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(effectTexture,
				context, "Bounus/effect_009.png", 0, 0, 5, 8);
		
		 engine.h().a(effectTexture);
		
		
	}
	@Override
	public void enterScene(org.anddev.andengine.d.c.b_2 pMainScene) {
		// enterScene calls loadTexture itself, so each entry builds and registers a new texture,
		// and the static effectSprite is replaced by the newest sprite.
		this.loadTexture();
		scene = pMainScene;
		
	
		effectSprite = new org.anddev.andengine.d.e.a_2(330, 160,
				effectRegion);
		effectSprite.c(3);
		effectSprite.a(10L, false);
		scene.b(effectSprite);
		effectSprite.a(false);

	}

	
	
}
