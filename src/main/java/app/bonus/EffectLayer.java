package app.bonus;

import android.content.Context;

import com.dranera.picacup.BaseScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class EffectLayer extends BaseScene {
	

	
	/**
	 * Static, so the newest EffectLayer replaces the sprite other code reaches.
	 */
	public static AnimatedSprite effectSprite;
	
	public TiledTextureRegion effectRegion;
	public BitmapTextureAtlas effectTexture;
	

	
	public EffectLayer(){}
	public void setup(Context context, Engine engine,
			Camera camera) {
		this.init(context, engine, camera);
	}



	public void loadTexture() {

		effectTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.f);
		// The sheet is cut as a 5 by 8 grid of frames inside a 1024 atlas.
		effectRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(effectTexture,
				context, "Bounus/effect_009.png", 0, 0, 5, 8);
		
		 engine.h().a(effectTexture);
		
		
	}
	@Override
	public void enterScene(Scene pMainScene) {
		// The texture loads on every entry into the scene.
		this.loadTexture();
		scene = pMainScene;
		
	
		effectSprite = new AnimatedSprite(330, 160,
				effectRegion);
		effectSprite.c(3);
		// Plays once, 10 ms per frame, without looping.
		effectSprite.a(10L, false);
		scene.b(effectSprite);
		effectSprite.a(false);

	}

	
	
}
