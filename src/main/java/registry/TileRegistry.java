package registry;

import com.dranera.picacup.Tile;

import java.util.ArrayList;

/**
 * Every tile the board has created, in creation order; the hint search looks through them.
 */
public class TileRegistry {
	public static ArrayList<Tile> tiles = new ArrayList<Tile>();

	public static void register(Tile tile) {
		// Nothing checks for duplicates, so a tile registered twice is searched twice.
		tiles.add(tile);
	}
}
