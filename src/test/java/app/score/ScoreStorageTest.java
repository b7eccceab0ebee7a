/*
 * Checks how ScoreStorage saves and loads the high-score list in the default shared preferences,
 * using Robolectric's application as the context. The Before method sets that context, creates the
 * preferences and empties the static list, since the list carries over between tests in one JVM.
 */
package app.score;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreStorageTest {
	@Before
	public void prefs() {
		ScoreStorage.appContext = RuntimeEnvironment.getApplication();
		ScoreStorage.initPrefs();
		ScoreStorage.scores.clear();
	}

	@Test
	public void scoresAreSavedSpaceSeparatedAndReadBack() {
		// Three scores are stored as "90 40 7 ", each followed by one space, and loading gives
		// them back in the same order.
		ScoreStorage.saveScores(new ArrayList<Integer>(Arrays.asList(90, 40, 7)));
		assertEquals("90 40 7 ", PreferenceManager.getDefaultSharedPreferences(ScoreStorage.appContext).getString("diemcao", null));
		ScoreStorage.loadScores();
		assertEquals(Arrays.asList(90, 40, 7), ScoreStorage.scores);
	}

	@Test
	public void withNothingSavedTheDefaultsLoad() {
		ScoreStorage.loadScores();
		assertEquals(Arrays.asList(100, 50, 30, 20, 10), ScoreStorage.scores);
	}

	/**
	 * A stored word that does not parse as an int makes loadScores throw rather than skip it.
	 */
	@Test(expected = NumberFormatException.class)
	public void aSavedWordThatIsNotANumberFailsTheLoad() {
		ScoreStorage.prefs.edit().putString("diemcao", "100 abc").commit();
		ScoreStorage.loadScores();
	}
}
