// Stand-in for the game engine's region factory: places an asset image in an atlas and gives
// the region it takes, sized from the image. A missing asset throws.
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.c.d.d_2;

public class b_2 {
	/**
	 * Position is ignored and never checked against the atlas size, which AndEngine does.
	 */
	public static org.anddev.andengine.opengl.c.d.b_2 a(a_2 atlas, Context context, String path, int x, int y) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("No asset " + path, e);
		}
		atlas.asset = path;
		return new org.anddev.andengine.opengl.c.d.b_2(bounds.outWidth, bounds.outHeight);
	}

	public static d_2 a(a_2 atlas, Context context, String path, int x, int y, int columns, int rows) {
		org.anddev.andengine.opengl.c.d.b_2 whole = a(atlas, context, path, x, y);
		return new d_2(whole.width, whole.height, columns, rows);
	}
}
