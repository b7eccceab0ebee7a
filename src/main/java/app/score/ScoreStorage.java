/*
 * Keeps the high-score list in the app's default SharedPreferences as one space-separated string
 * under the key diemcao. appContext must be set and initPrefs called before loadScores or
 * saveScores, since both use prefs.
 */
package app.score;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

public class ScoreStorage {
	public static SharedPreferences prefs;
	public static Context appContext;
	public static ArrayList<Integer> scores = new ArrayList<Integer>();
	public ScoreStorage(){};
	public static void initPrefs(){
		prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
	}
	public static void saveScores(ArrayList<Integer> scores){
		String toSave = formatScores(scores);
		ScoreStorage.prefs.edit().putString("diemcao", toSave).commit();
	}
	public static void loadScores(){
	// A saved string such as "100 50 " splits to just 100 and 50, because split drops the trailing
	// empty token; any non-numeric token makes parseInt throw.
	String data = ScoreStorage.prefs.getString("diemcao", "100 50 30 20 10");
	String scoreSplit[] = data.split(" ");
		for(String s: scoreSplit){
			int score = Integer.parseInt(s);
			scores.add(score);
		}
	}
	// scores joined by spaces, with a trailing space
	public static String formatScores(ArrayList<Integer> scores) {
	String data = "";
	for(int i=0; i<scores.size(); i++) {
	data += String.valueOf(scores.get(i)) + " ";
	}
	return data;
}
}
