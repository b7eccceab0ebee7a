package app.score;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.dranera.picacup.BaseScene;

import java.util.ArrayList;

public class HighScoreHud extends BaseScene {

	private org.anddev.andengine.opengl.c.a.a.a_2 scoreTexture;
	public static org.anddev.andengine.opengl.b.a_2 scoreFont;
	public org.anddev.andengine.d.f.a_2 scoreText;
	
	

	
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
	// puts the new score above the first stored score lower than it
	public static boolean insertScore(int newScore) {
		int i = 0;
		boolean isInserted = false;
		// Stops at the first score smaller than the new one and inserts it there. The lower scores
		// move down and the lowest drops off, so the list keeps its length.
		while (i < highScores.size() && isInserted == false) {
			if(newScore > highScores.get(i)){
				// indexOf finds the first equal value, which may come before i when scores repeat.
				int index = highScores.indexOf(highScores.get(i));
				highScores.remove(highScores.size() - 1);
				highScores.add(index, newScore);
				isInserted = true;
			}
			i++;
		}
		return isInserted;
	}
	
		
		public void initScene(Context context, org.anddev.andengine.c.a_2 engine,
				org.anddev.andengine.c.a.a_2 camera) {
			this.init(context, engine, camera);
		}

		
		public void loadTextures() {
			this.scoreTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256, org.anddev.andengine.opengl.c.d_2.b);
	        HighScoreHud.scoreFont = new org.anddev.andengine.opengl.b.a_2(this.scoreTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 13, true, Color.DKGRAY);
	        this.engine.h().a(this.scoreTexture);
	        this.engine.i().a(HighScoreHud.scoreFont);
		}
		public void enterScene(org.anddev.andengine.d.c.b_2 pMainScene) {
			
			this.scene = pMainScene;
	        this.scene.b(new org.anddev.andengine.d.f.a_2(650, 10, scoreFont, "HEGHTSCORE : ", 50));
		           
			 // Needs highScores loaded and non-empty, or get(0) fails.
			 this.scoreText = new org.anddev.andengine.d.f.a_2(745, 10, scoreFont, String.valueOf(HighScoreHud.highScores.get(0)), 50);

		     this.scene.b(this.scoreText);
			
		}

}
