package app.bonus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.dranera.picacup.BaseScene;
import com.dranera.picacup.MenuScene;
import sound.SoundHelper;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class FlowerBonus extends BaseScene {

	/**
	 * This list is static and never cleared, so each spawnFlowers call adds three more sprites,
	 * and attachFlowers attaches every sprite in it again.
	 */
	public static ArrayList<Sprite> flowers = new ArrayList<Sprite>();
	public BitmapTextureAtlas quaTexture1;
	public TextureRegion quaRegion1;
	public BitmapTextureAtlas quaTexture2;
	public TextureRegion quaRegion2;
	public BitmapTextureAtlas quaTexture3;
	public TextureRegion quaRegion3;

	public Sprite hoaSprite;
	public BitmapTextureAtlas hoaTexture;
	public TextureRegion hoaRegion;
	public int hoaX = 480;
	public int hoaY = 190;

	public Sprite selectedFlower = null;
	public int flowerWidth = 90;
	public int flowerHeight = 90;
	public Context context2;
	public boolean visible = false;
	public int bonusPoints = 10;
	public boolean busy = false;

	public ChangeableText scoreText;

	public FlowerBonus() {
	}

	public void setup(Context context, Engine engine, Camera camera) {
		this.init(context, engine, camera);
		this.context2 = context;
	}

	private BitmapTextureAtlas hudTexture;
	public static Font hudFont;

	public void loadTextures() {
		// Three separate atlases load the same image, one for each flower.
		quaTexture1 = new BitmapTextureAtlas(512, 512, TextureOptions.f);
		quaRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(quaTexture1,
				context, "Bounus/Qua.png", 0, 0);
		engine.h().a(quaTexture1);

		quaTexture2 = new BitmapTextureAtlas(512, 512, TextureOptions.f);
		quaRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(quaTexture2,
				context, "Bounus/Qua.png", 0, 0);
		engine.h().a(quaTexture2);

		quaTexture3 = new BitmapTextureAtlas(512, 512, TextureOptions.f);
		quaRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(quaTexture3,
				context, "Bounus/Qua.png", 0, 0);
		engine.h().a(quaTexture3);

		hoaTexture = new BitmapTextureAtlas(512, 512, TextureOptions.f);
		hoaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hoaTexture,
				context, "Bounus/Hoa/hoa2.png", 0, 0);
		engine.h().a(hoaTexture);

		this.hudTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.b);
		hudFont = new Font(this.hudTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 25, true,
				Color.RED);
		this.engine.h().a(this.hudTexture);
		engine.i().a(FlowerBonus.hudFont);

	}

	@Override
	public void enterScene(Scene scene) {
		// Textures and the font are created again on every scene entry.
		loadTextures();
		spawnFlowers(200, 190, scene);

	}

	public void spawnFlowers(int x, int y, Scene scene) {
		this.scene = scene;

		flower1 = new Sprite(x, y, (float) flowerWidth,
				(float) flowerHeight, quaRegion1) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.e() == TouchEvent.ACTION_DOWN) {
					onFlowerTouched(this);
					SoundHelper.play(2);
					busy = true;
				}
				return true;
			}
		};

		// The flowers are spaced 145 apart along x, all at the same y.
		flower2 = new Sprite(x + 145, y, (float) flowerWidth, flowerHeight,
				quaRegion2) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.e() == TouchEvent.ACTION_DOWN) {
					onFlowerTouched(this);
					SoundHelper.play(2);
					busy = true;
				}
				return true;
			}
		};

		flower3 = new Sprite(x + 145 + 145, y, (float) flowerWidth,
				flowerHeight, quaRegion3) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.e() == TouchEvent.ACTION_DOWN) {
					onFlowerTouched(this);
					SoundHelper.play(2);
					busy = true;
				}
				return true;
			}
		};
		flowers.add(flower1);
		flowers.add(flower2);
		flowers.add(flower3);

		hoaSprite = new Sprite(hoaX, hoaY, (float) 85, (float) 80,
				hoaRegion);
		scene.b(hoaSprite);
		hoaSprite.a(false);

		// The score label sits 80 to the right of the hoa sprite, and moveHoa keeps it at that
		// offset.
		scoreText = new ChangeableText(hoaSprite.d() + 80, hoaSprite.e(),
				hudFont, String.valueOf("+" + bonusPoints), 50);
		scene.b(scoreText);
		scoreText.a(false);
		this.attachFlowers();

	}

	public Sprite flower1;
	public Sprite flower2;
	public Sprite flower3;

	public void attachFlowers() {

		for (Sprite flower : this.flowers) {
			scene.b(flower);
			scene.a((Scene.ITouchArea) flower);
		}

	}

	public int rollPoints() {
		Random rand = new Random();
		int[] ids = { 1, 1, 1, 2, 3, 4, 2, 5, 6, 3, 3, 1, 7, 8, 9, 10, 11, };
		// The "+ 1" skips index 0 and the limit skips the last index, so picks come from positions
		// 1 to 15 and the result ranges over 10 to 100 points.
		int pos = rand.nextInt(ids.length - 1) + 1;

		// Ten points per id, for example id 7 gives +70, which goes straight into MenuScene.score.
		this.bonusPoints = ids[pos] * 10;
		scoreText.a(String
				.valueOf("+" + this.bonusPoints));
		MenuScene.score += this.bonusPoints;

		return ids[pos];
	}

	public void moveHoa(float x, float y) {

		hoaRegion = null;
		// rollPoints runs before the asset path is built, so the score is added and the label
		// updated even if the image fails to load.
		String path = "Bounus/Hoa/hoa" + rollPoints() + ".png";
		hoaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hoaTexture,
				context, path, 0, 0);
		hoaSprite.a(x, y);

		scoreText.a(hoaSprite.d() + 80, hoaSprite.e());
	}

	/**
	 * Hides the reveal sprite and label and clears busy so the next pick is allowed. Every flower
	 * is made visible again.
	 */
	public void hideFlowers() {

		for (Sprite flower : this.flowers) {
			flower.a(true);
		}
		hoaSprite.a(false);

		scoreText.a(false);
		this.busy = false;
	}

	public void onFlowerTouched(Sprite flower) {
		// busy blocks a second pick until hideFlowers clears it. The touch handlers set busy even
		// when this check fails.
		if (flower.a() && !busy) {
			flower.a(false);
			moveHoa(flower.d(), flower.e());
			hoaSprite.a(true);
			scoreText.a(true);
			busy = true;
		}
	}

}
