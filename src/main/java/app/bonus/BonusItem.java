/*
 * Manages one touchable bonus item. loadTexture loads its first image, and enterScene builds a 64
 * by 64 sprite and passes it to the scene. changeTexture picks a weighted random bonus id and
 * reloads the image for it. A touch-down on the sprite, when spawnSprite.a() returns true, runs
 * applyEffect and then resetPosition. applyEffect reads the static lastBonusId and changes shared
 * state in MenuScene, GameLogic and the static flags here, which resetEffects sets back.
 */
package app.bonus;

import android.content.Context;

import com.dranera.picacup.BaseScene;
import com.dranera.picacup.Board;
import com.dranera.picacup.GameLogic;
import com.dranera.picacup.MenuScene;
import com.dranera.picacup.Tile;

import java.util.Random;

public class BonusItem extends BaseScene {

	public org.anddev.andengine.opengl.c.d.b_2 bonusRegion;
	public org.anddev.andengine.opengl.c.a.a.a_2 bonusTexture;
	public org.anddev.andengine.d.e.c_2 spawnSprite;
	public int spawnX = 100;
	public int spawnY = 100;
	/**
	 * Starts at -1, which matches no branch of applyEffect, so a touch before any pickBonusId call
	 * changes nothing.
	 */
	public static int lastBonusId = -1;
	/**
	 * These flags are static, so the this-qualified writes in applyEffect and resetEffects change
	 * the value every instance sees.
	 */
	public static boolean shieldActive = false;
	public static boolean magnetActive = false;
	public static boolean bonusActive = false;
	public static boolean comboActive = false;
	
	public BonusItem() {
	}

	public void initScene(Context context, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.c.a.a_2 camera) {
		this.init(context, engine, camera);
	}

	/**
	 * bonusRegion stays null until this runs, and enterScene reads it, so loadTexture must come
	 * first.
	 */
	public void loadTexture() {

		bonusTexture = new org.anddev.andengine.opengl.c.a.a.a_2(128, 128, org.anddev.andengine.opengl.c.d_2.f);
		bonusRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(bonusTexture, context, "Bounus/item/bo2.png", 0, 0);

		engine.h().a(bonusTexture);

	}

	@Override
	public void enterScene(org.anddev.andengine.d.c.b_2 scene) {
		this.scene = scene;
		
		Random rand = new Random();

		spawnSprite = new org.anddev.andengine.d.e.c_2(50, 400, 64, 64, bonusRegion) {
			@Override
			public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.e() == org.anddev.andengine.e.a.a_2.ACTION_DOWN) {

					if (spawnSprite.a()) {
							spawnSprite.a(false);
							applyEffect();
							resetPosition();
					}
				}

				return true;
			}
		};

		spawnSprite.a(1);
		scene.b(spawnSprite);
		scene.a((org.anddev.andengine.d.c.b_2.c_2) spawnSprite);
		spawnSprite.a(false);
		

	}

	public void randomizePosition() {

		Random randomGenerator = new Random();
		// Any tile can be chosen; nextInt throws when Board.tiles is empty.
		int rand = randomGenerator.nextInt(Board.tiles.size());
		Tile tile = Board.tiles.get(rand);
		this.spawnSprite.a((float) tile.x, (float) tile.y);

	}
	public void changeTexture() {
		spawnSprite.a(true);
		bonusRegion = null;
		// pickBonusId also stores the id in lastBonusId, so applyEffect acts on the id that named
		// the image; an id of 4 gives Bounus/item/bo4.png.
		String path = "Bounus/item/bo" + pickBonusId() + ".png";
		this.bonusRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(bonusTexture, context, path, 0,
				0);
	}
	
	
	// ids that appear more than once are picked more often
	public int pickBonusId(){
		Random rand  =  new Random();
		int ids[] = {1,11,1,2,4,4,2,5,6,3,3,1,7,8,9,10,11,};
		int id = rand.nextInt(ids.length-1);
		lastBonusId = ids[id];
		return ids[id];
	}
	public void applyEffect() {

		// Ids 5 to 9 add a flat 20 to the score.
		if (lastBonusId == 5 || lastBonusId == 6 || lastBonusId == 7 || lastBonusId == 8 || lastBonusId == 9) {
			MenuScene.score += 20;
		}
		if(lastBonusId == 10){
			shieldActive = true;
		}
		if(lastBonusId == 11){
			// The cap applies after adding, so a time of 95 becomes 105 and is then set to 100.
			MenuScene.time +=10;
			if(MenuScene.time>100){MenuScene.time = 100;}
		}
		if(lastBonusId == 4){
			this.magnetActive = true;
		}
		// Ids 2, 3 and 1 set pointsPerMatch to 20, 15 and 10; resetEffects puts it back to 5.
		if(lastBonusId == 2){
			GameLogic.pointsPerMatch = 20;
		}
		if(lastBonusId == 3){
			GameLogic.pointsPerMatch = 15;
		}
		if(lastBonusId == 1){
			GameLogic.pointsPerMatch = 10;
		}

	}
	public void resetEffects(){
		GameLogic.pointsPerMatch = 5;
		this.magnetActive = false;
		this.shieldActive = false;
		this.comboActive = false;
		this.bonusActive = false;
		
	}
	public void resetPosition(){
		this.spawnSprite.a(50, 300);
	}
	public void resetBonus(){
		this.resetEffects();
		this.resetPosition();
		this.bonusActive = false;
		this.spawnSprite.a(false);
	}
}
