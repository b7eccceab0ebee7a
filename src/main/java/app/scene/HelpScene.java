/*
 * Builds a help screen of two image sprites and an exit button that goes back to the menu.
 * buildScene loads the three textures and their regions before createScene places sprites from
 * them. menuScene stays null until LoadingScene sets it, and the exit handler needs it both for
 * engine.a and for resetButtons.
 */
package app.scene;

import android.content.Context;

import sound.SoundEffects;
import com.dranera.picacup.BaseScene;

public class HelpScene extends BaseScene
{

	MenuScene menuScene = null;
	
	org.anddev.andengine.opengl.c.a.a.a_2 helpTexture;
	org.anddev.andengine.d.e.c_2 helpTextSprite;
	org.anddev.andengine.opengl.c.d.b_2 helpRegion;
	
	org.anddev.andengine.opengl.c.a.a.a_2 pikachuTexture;
	org.anddev.andengine.d.e.c_2 pikachuSprite;
	org.anddev.andengine.opengl.c.d.b_2 pikachuRegion;

	org.anddev.andengine.opengl.c.a.a.a_2 exitTexture;
	org.anddev.andengine.d.e.c_2 exitSprite;
	org.anddev.andengine.opengl.c.d.b_2 exitRegion;

	
	public void initScene (final Context context, final org.anddev.andengine.c.a_2 engine, final org.anddev.andengine.c.a.a_2 camera)
	{
		init(context, engine, camera);
	}

	public void loadTextures()
	{		
		helpTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.d_2.f);
		// Here the region is loaded into the texture before engine.h().a receives it, the reverse
		// of the order GameOverScene uses.
		helpRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(helpTexture, context, "Help/Huongdan1.png", 0, 0);
		engine.h().a(helpTexture);
		
		pikachuTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.d_2.f);
		pikachuRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(pikachuTexture, context, "Help/pikachu4.png", 0, 0);
		engine.h().a(pikachuTexture);
		
		exitTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		exitRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(exitTexture, context, "Help/Exits.png", 0, 0);
		engine.h().a(exitTexture);
	}

	public void createScene()
	{
		this.scene = new org.anddev.andengine.d.c.b_2();
		// Centers the exit button using half the camera width minus half the exit
		// region width.
		int exitsPosX = (int)(this.camera.e() / 2.0f - exitRegion.b() / 2);
	
		pikachuSprite = new org.anddev.andengine.d.e.c_2(300,100,400,326, pikachuRegion);
		this.scene.b(pikachuSprite);
		
		helpTextSprite = new org.anddev.andengine.d.e.c_2(100, 100, this.helpRegion);
		this.scene.b(helpTextSprite);
		
		// Worked example for exitsPosX: if camera.e() returned 800 and exitRegion.b() returned
		// 182, the result would be 400 - 91 = 309. The cast to int drops any fraction.
		exitSprite = new org.anddev.andengine.d.e.c_2(exitsPosX, 400, 182, 50, exitRegion) {	
	 		@Override
	 		public boolean a (org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY)
	 		{
	 			// Only e() == 0 runs the body. The handler returns true either way.
	 			if(pSceneTouchEvent.e() == 0)
	 			{
	 				SoundEffects.play(2);
	 				exitSprite.d(0.6f);
	 				engine.a(menuScene.scene);
	 				exitSprite.d(1f);
	 				// Gives d(1f) to the menu's five listed buttons, so one dimmed before this
	 				// scene was shown is restored on return.
	 				menuScene.resetButtons();
	 			}
	 			return true;
	 		}	
		};
		this.scene.b(exitSprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) exitSprite);
		
		this.scene.a (new org.anddev.andengine.d.c.a.b_2(255, 255, 255));
	};
	
	public void buildScene()
	{
	   loadTextures();
	   createScene();
	}
}
