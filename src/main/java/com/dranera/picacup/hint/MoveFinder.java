package com.dranera.picacup.hint;

import com.dranera.picacup.GameLogic;
import com.dranera.picacup.Tile;

import java.util.ArrayList;

import registry.TileRegistry;

/**
 * Looks for a move left on the board: two visible tiles of the same item that a path joins.
 */
public class MoveFinder {
	public static ArrayList<Tile> moveTiles = new ArrayList<Tile>();

	/**
	 * Fills moveTiles with the first such pair and returns true; returns false when there is none.
	 */
	public static boolean findMove() {
		// Cleared first, so a search that finds nothing leaves the list empty.
		moveTiles.clear();
		ArrayList<Tile> tiles = TileRegistry.tiles;
		for (int i = 0; i < tiles.size(); i++) {
			Tile first = tiles.get(i);
			if (!first.sprite.a())
				continue;
			// Starting at i + 1 tries each pair once and never pairs a tile with itself.
			for (int j = i + 1; j < tiles.size(); j++) {
				Tile second = tiles.get(j);
				if (second.sprite.a() && second.item == first.item
						&& GameLogic.canConnect(new int[] { first.row, first.col }, new int[] { second.row, second.col })) {
					moveTiles.add(first);
					moveTiles.add(second);
					return true;
				}
			}
		}
		return false;
	}
}
