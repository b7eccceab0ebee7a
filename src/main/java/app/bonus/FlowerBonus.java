/*
 * Runs a pick-one-of-three bonus. spawnFlowers places three touchable flower sprites in a row 145
 * apart, plus a flower image and a score label, both given a(false). A touch-down on a flower
 * calls onFlowerTouched, which works only while busy is false. It moves the image to that flower
 * through moveHoa, which rolls random points into MenuScene.score, then sets busy so later touches
 * do nothing. hideFlowers clears busy for the next round. loadTextures must run before
 * spawnFlowers, and enterScene calls them in that order.
 */
package app.bonus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.dranera.picacup.BaseScene;
import com.dranera.picacup.MenuScene;
import sound.SoundEffects;

import java.util.ArrayList;
import java.util.Random;

public class FlowerBonus extends BaseScene {

	/**
	 * This list is static, so spawnFlowers empties it before adding its three sprites, and
	 * attachFlowers attaches only those.
	 */
	public static ArrayList<org.anddev.andengine.d.e.c_2> flowers = new ArrayList<org.anddev.andengine.d.e.c_2>();
	public org.anddev.andengine.opengl.c.a.a.a_2 quaTexture1;
	public org.anddev.andengine.opengl.c.d.b_2 quaRegion1;
	public org.anddev.andengine.opengl.c.a.a.a_2 quaTexture2;
	public org.anddev.andengine.opengl.c.d.b_2 quaRegion2;
	public org.anddev.andengine.opengl.c.a.a.a_2 quaTexture3;
	public org.anddev.andengine.opengl.c.d.b_2 quaRegion3;

	public org.anddev.andengine.d.e.c_2 hoaSprite;
	public org.anddev.andengine.opengl.c.a.a.a_2 hoaTexture;
	public org.anddev.andengine.opengl.c.d.b_2 hoaRegion;
	public int hoaX = 480;
	public int hoaY = 190;

	public org.anddev.andengine.d.e.c_2 selectedFlower = null;
	public int flowerWidth = 90;
	public int flowerHeight = 90;
	public Context context2;
	public boolean visible = false;
	public int bonusPoints = 10;
	public boolean busy = false;

	public org.anddev.andengine.d.f.a_2 scoreText;

	public FlowerBonus() {
	}

	public void initScene(Context context, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.c.a.a_2 camera) {
		this.init(context, engine, camera);
		this.context2 = context;
	}

	private org.anddev.andengine.opengl.c.a.a.a_2 hudTexture;
	public static org.anddev.andengine.opengl.b.a_2 hudFont;

	public void loadTextures() {
		// Each flower gets its own texture and region, though all three load the same
		// Bounus/Qua.png.
		quaTexture1 = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		quaRegion1 = org.anddev.andengine.opengl.c.a.a.b_2.a(quaTexture1,
				context, "Bounus/Qua.png", 0, 0);
		engine.h().a(quaTexture1);

		quaTexture2 = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		quaRegion2 = org.anddev.andengine.opengl.c.a.a.b_2.a(quaTexture2,
				context, "Bounus/Qua.png", 0, 0);
		engine.h().a(quaTexture2);

		quaTexture3 = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		quaRegion3 = org.anddev.andengine.opengl.c.a.a.b_2.a(quaTexture3,
				context, "Bounus/Qua.png", 0, 0);
		engine.h().a(quaTexture3);

		hoaTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.d_2.f);
		hoaRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(hoaTexture,
				context, "Bounus/Hoa/hoa2.png", 0, 0);
		engine.h().a(hoaTexture);

		this.hudTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256,
				org.anddev.andengine.opengl.c.d_2.b);
		hudFont = new org.anddev.andengine.opengl.b.a_2(this.hudTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 25, true,
				Color.RED);
		this.engine.h().a(this.hudTexture);
		engine.i().a(FlowerBonus.hudFont);

	}

	@Override
	public void enterScene(org.anddev.andengine.d.c.b_2 scene) {
		loadTextures();
		spawnFlowers(200, 190, scene);

	}

	public void spawnFlowers(int x, int y, org.anddev.andengine.d.c.b_2 scene) {
		this.scene = scene;
		flowers.clear();

		// With x = 200 from enterScene, the flowers sit at 200, 345 and 490, all at the same y.
		flower1 = new org.anddev.andengine.d.e.c_2(x, y, (float) flowerWidth,
				(float) flowerHeight, quaRegion1) {

			@Override
			public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.e() == org.anddev.andengine.e.a.a_2.ACTION_DOWN) {
					// onFlowerTouched checks busy before this handler sets it, so the first touch
					// in a round is acted on. busy is then true even if that touch changed
					// nothing, and it stays true until hideFlowers.
					onFlowerTouched(this);
					SoundEffects.play(2);
					busy = true;
				}
				return true;
			}
		};

		flower2 = new org.anddev.andengine.d.e.c_2(x + 145, y, (float) flowerWidth, flowerHeight,
				quaRegion2) {

			@Override
			public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.e() == org.anddev.andengine.e.a.a_2.ACTION_DOWN) {
					onFlowerTouched(this);
					SoundEffects.play(2);
					busy = true;
				}
				return true;
			}
		};

		flower3 = new org.anddev.andengine.d.e.c_2(x + 145 + 145, y, (float) flowerWidth,
				flowerHeight, quaRegion3) {

			@Override
			public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.e() == org.anddev.andengine.e.a.a_2.ACTION_DOWN) {
					onFlowerTouched(this);
					SoundEffects.play(2);
					busy = true;
				}
				return true;
			}
		};
		flowers.add(flower1);
		flowers.add(flower2);
		flowers.add(flower3);

		hoaSprite = new org.anddev.andengine.d.e.c_2(hoaX, hoaY, (float) 85, (float) 80,
				hoaRegion);
		scene.b(hoaSprite);
		hoaSprite.a(false);

		// The label starts as +10 from the default bonusPoints, offset 80 from hoaSprite.d(), the
		// same offset moveHoa reapplies after each move.
		scoreText = new org.anddev.andengine.d.f.a_2(hoaSprite.d() + 80, hoaSprite.e(),
				hudFont, String.valueOf("+" + bonusPoints), 50);
		scene.b(scoreText);
		scoreText.a(false);
		this.attachFlowers();

	}

	public org.anddev.andengine.d.e.c_2 flower1;
	public org.anddev.andengine.d.e.c_2 flower2;
	public org.anddev.andengine.d.e.c_2 flower3;

	/**
	 * Each flower in the static list goes to both scene.b and scene.a, the same pair of calls
	 * BonusItem makes for its sprite.
	 */
	public void attachFlowers() {

		for (org.anddev.andengine.d.e.c_2 flower : this.flowers) {
			scene.b(flower);
			scene.a((org.anddev.andengine.d.c.b_2.c_2) flower);
		}

	}

	public int rollPoints() {
		Random rand = new Random();
		int[] ids = { 1, 1, 1, 2, 3, 4, 2, 5, 6, 3, 3, 1, 7, 8, 9, 10, 11, };
		// The "+ 1" skips index 0 and the limit is one less than the length, so picks come from
		// positions 1 to 16 and the result ranges over 10 to 110 points.
		int pos = rand.nextInt(ids.length - 1) + 1;

		// bonusPoints is overwritten on each roll, so the label and the score both use this
		// round's value.
		this.bonusPoints = ids[pos] * 10;
		scoreText.a(String
				.valueOf("+" + this.bonusPoints));
		MenuScene.score += this.bonusPoints;

		return ids[pos];
	}

	public void moveHoa(float x, float y) {

		hoaRegion = null;
		// rollPoints runs before the asset path is built: it adds the score, updates the label and
		// returns the id that names the image.
		String path = "Bounus/Hoa/hoa" + rollPoints() + ".png";
		// If rollPoints returns 7, the score rises by 70, the label reads +70 and the image is
		// loaded from Bounus/Hoa/hoa7.png into the existing hoaTexture at 0, 0.
		hoaRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(hoaTexture,
				context, path, 0, 0);
		hoaSprite.a(x, y);

		scoreText.a(hoaSprite.d() + 80, hoaSprite.e());
	}

	/**
	 * Calls a(true) on every flower, including the one onFlowerTouched gave a(false), and clears
	 * busy so the next touch can start a new pick.
	 */
	public void hideFlowers() {

		for (org.anddev.andengine.d.e.c_2 flower : this.flowers) {
			flower.a(true);
		}
		hoaSprite.a(false);

		scoreText.a(false);
		this.busy = false;
	}

	public void onFlowerTouched(org.anddev.andengine.d.e.c_2 flower) {
		// A second flower touched in the same round fails the busy check and is ignored until
		// hideFlowers runs.
		if (flower.a() && !busy) {
			flower.a(false);
			moveHoa(flower.d(), flower.e());
			hoaSprite.a(true);
			scoreText.a(true);
			busy = true;
		}
	}

}
