/*
 * createLine is static and needs no initLine call. It builds an object of type d.b.b_2 from the
 * two points' x and y plus the value 5, then calls a(255, 255, 0) on it before returning it.
 */
package com.dranera.picacup;

import android.content.Context;
import android.graphics.Point;

public class LineDrawer extends BaseScene {

	public int duration = 500;

	public LineDrawer() {

	}

	public void initLine(Context context, org.anddev.andengine.c.a_2 engine,
			org.anddev.andengine.c.a.a_2 camera) {
		super.init(context, engine, camera);

	}

	public static org.anddev.andengine.d.b.b_2 createLine(Point from, Point to) {

		org.anddev.andengine.d.b.b_2 line = new org.anddev.andengine.d.b.b_2(
				from.x, from.y, to.x, to.y, 5);
		line.a(255, 255, 0);
		return line;
	}
}
