package app.score;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.dranera.picacup.BaseScene;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class HighScoreHud extends BaseScene {

	private BitmapTextureAtlas scoreTexture;
	public static Font scoreFont;
	public ChangeableText scoreText;
	
	

	
	public static ArrayList<Integer> highScores = null;
	public static int newScoreRank = 0;
	
	public HighScoreHud() { }
	public static void saveScores() {
		ScoreStorage.saveScores(highScores);
	}
	public void loadScores() {
		ScoreStorage.loadScores();
		// Shares the ScoreStorage list rather than copying it.
		highScores = ScoreStorage.scores;
	}
	// replaces the first stored score lower than the new one
	public static boolean insertScore(int newScore) {
		int i = 0;
		boolean isInserted = false;
		// Stops at the first score smaller than the new one and overwrites it. Nothing moves down,
		// so the old value is lost, and the list never grows.
		while (i < highScores.size() && isInserted == false) {
			if(newScore > highScores.get(i)){
				// indexOf finds the first equal value, which may come before i when scores repeat.
				int index = highScores.indexOf(highScores.get(i));
				highScores.remove(index);
				highScores.add(index, newScore);
				isInserted = true;
			}
			i++;
		}
		return isInserted;
	}
	
		
		public void setup(Context context, Engine engine,
				Camera camera) {
			this.init(context, engine, camera);
		}

		
		public void loadTextures() {
			this.scoreTexture = new BitmapTextureAtlas(256, 256, TextureOptions.b);
	        HighScoreHud.scoreFont = new Font(this.scoreTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 13, true, Color.DKGRAY);
	        this.engine.h().a(this.scoreTexture);
	        this.engine.i().a(HighScoreHud.scoreFont);
		}
		public void enterScene(Scene pMainScene) {
			
			this.scene = pMainScene;
	        this.scene.b(new ChangeableText(650, 10, scoreFont, "HEGHTSCORE : ", 50));
		           
			 // Needs highScores loaded and non-empty, or get(0) fails.
			 this.scoreText = new ChangeableText(745, 10, scoreFont, String.valueOf(HighScoreHud.highScores.get(0)), 50);

		     this.scene.b(this.scoreText);
			
		}

}
