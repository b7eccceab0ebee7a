/*
 * Hint button: a sprite at 207,410 that, on touch down, plays sound 2, asks MoveFinder for a
 * matching pair and stores the two tiles' indexes into Board.tiles in selectedIndices. While
 * allMatched is set, further taps only play the sound. animateSelected advances a scale animation
 * on those two tiles by one step per call. resetSelected restores the tiles and clears allMatched,
 * so another hint can be taken.
 */
package com.dranera.picacup;

import android.content.Context;
import android.view.MotionEvent;

import com.dranera.picacup.hint.MoveFinder;
import sound.SoundEffects;

public class HintScene extends BaseScene {
	org.anddev.andengine.opengl.c.d.b_2 textureRegion;
	org.anddev.andengine.opengl.c.a.a.a_2 texture;
	org.anddev.andengine.d.e.c_2 sprite;
	public static boolean allMatched = false;
	/**
	 * These are indexes into Board.tiles, and -1 means no tile. animateSelected and resetSelected
	 * need both to hold valid indexes.
	 */
	public static int[] selectedIndices = { -1, -1 };
	/**
	 * Runs from 6 to 10, so animateSelected passes 0.6 up to 1.0 to the sprites' c.
	 */
	public static int animStep = 6;

	public HintScene() {

	}

	public void initScene(Context context, org.anddev.andengine.c.a_2 engine,
			org.anddev.andengine.c.a.a_2 camera) {
		super.init(context, engine, camera);
	}

	public void loadTexture() {
		texture = new org.anddev.andengine.opengl.c.a.a.a_2(256,
				256, org.anddev.andengine.opengl.c.d_2.f);
		textureRegion = org.anddev.andengine.opengl.c.a.a.b_2
				.a(texture, context, "bt_find.png", 0, 0);
		engine.h().a(texture);
	}

	public void initSprite(org.anddev.andengine.d.c.b_2 scene) {

		this.scene = scene;
		sprite = new org.anddev.andengine.d.e.c_2(207, 410, textureRegion) {
			// Kiểm tra sự kiện click
			@Override
			public boolean a(org.anddev.andengine.e.a.a_2 sceneTouchEvent,
					float touchAreaLocalX, float touchAreaLocalY) {
				if (sceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
					SoundEffects.play(2);
					if (allMatched)
						return true;
					// The old hint is cleared before searching, so a failed search leaves -1 in
					// both slots rather than stale indexes.
					selectedIndices[0] = -1;
					selectedIndices[1] = -1;
					if (MoveFinder.findMove()) {
						int selectedPathIndices = 0;
						// For each board tile, the loop looks for a hint tile with the same row
						// and column. A hit writes the tile's index into the next slot and removes
						// the hint tile, and i-- keeps the loop on the element that shifted into
						// place. Once the hint list is empty, allMatched is set and the inner loop
						// ends.
						for (Tile tile : Board.tiles) {
							for (int i = 0; i < MoveFinder.moveTiles.size(); i++) {
								Tile tile2 = MoveFinder.moveTiles.get(i);
								if (tile.row == tile2.row
										&& tile.col == tile2.col) {

									selectedIndices[selectedPathIndices] = Board.tiles
											.indexOf(tile);

									selectedPathIndices++;
									MoveFinder.moveTiles.remove(i);
									i--;
								}

								if (MoveFinder.moveTiles.size() == 0) {
									allMatched = true;
									break;
								}
							}
						}
						return true;
					}
					return true;

				}
				return true;

			}
		};
		// Thêm hình 1
		this.scene.b(sprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) sprite);
	}

	public static void animateSelected() {
		int index1 = selectedIndices[0];
		int index2 = selectedIndices[1];
		// One step per call. With animStep 6, both sprites get c(0.6) and d(0.4). After the call
		// at 10, the next call only sets animStep back to 6 and leaves the sprites unchanged.
		if (animStep <= 10) {
			final float scaleStep = 0.1f;
			Board.tiles.get(index1).sprite.c(animStep*scaleStep);
			Board.tiles.get(index2).sprite.c(animStep*scaleStep);
			Board.tiles.get(index1).sprite
					.d(0.4f);
			Board.tiles.get(index2).sprite
					.d(0.4f);
			
			animStep++;
		} else
			animStep = 6;
		return;
	}

	public static void resetSelected() {
		allMatched = false;
		int index1 = selectedIndices[0];
		int index2 = selectedIndices[1];
		// Puts both sprites back to 1 for c and d, undoing animateSelected.
		Board.tiles.get(index1).sprite.c(1f);
		Board.tiles.get(index2).sprite.c(1f);
		Board.tiles.get(index1).sprite.d(1f);
		Board.tiles.get(index2).sprite.d(1f);
	}
}
