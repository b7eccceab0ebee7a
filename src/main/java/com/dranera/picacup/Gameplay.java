/*
 * Android activity that hosts the game. b builds the 800x480 camera, starts the ad SDK, loads an
 * ad and returns a new landscape engine object from that camera and size. c loads the LoadingScene
 * textures, d builds that scene and returns it, and e stacks the render view and an ad banner in
 * one FrameLayout. onCreate registers the activity with GameHolder, sets up the LoadingScene and
 * points ScoreStorage at this context. Leaving the app pauses music and switches to the resume
 * scene, while hideBanner and showBanner post visibility changes to the UI thread.
 */
package com.dranera.picacup;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.scene.LoadingScene;
import app.score.ScoreStorage;
import sound.MusicPlayer;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public class Gameplay extends org.anddev.andengine.f.a.b_2 {
	LoadingScene loadingScene;
	Banner banner;
	private StartAppAd ad = new StartAppAd(this);
	
	private org.anddev.andengine.c.a.a_2 camera;

	private int CAMERA_WIDTH = 800;
	private int CAMERA_HEIGHT = 480;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameHolder.getInstance().setGameplay(this);
		loadingScene = new LoadingScene();
		loadingScene.initScene(this, c_3, camera);

		ScoreStorage.appContext = this;
		ScoreStorage.initPrefs();
	}

	@Override
	protected void onUserLeaveHint() {
		MusicPlayer.pause();
		// Shows the pause menu as well as pausing the music when the user leaves, so play does not
		// continue in the background.
		c_3.a(loadingScene.resumeScene.scene);
		super.onUserLeaveHint();
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void a() {

	}

	@Override
	public org.anddev.andengine.c.a_2 b() {

		camera = new org.anddev.andengine.c.a.a_2(0, 0, CAMERA_WIDTH,
				CAMERA_HEIGHT);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		ad.loadAd();
		return new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(true,
				org.anddev.andengine.c.c.a_2.a_3.LANDSCAPE, new org.anddev.andengine.c.c.a.c_2(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera));
	}

	@Override
	public void c() {
		loadingScene.loadTextures();
	}

	@Override
	public org.anddev.andengine.d.c.b_2 d() {
		c_3.a(new org.anddev.andengine.d.g.c_2());
		loadingScene.createScene();

		return loadingScene.scene;
	}

	@Override
	protected void e() {
		try {
			FrameLayout frame = new FrameLayout(this);
			FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);

			FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
			final int bannerHeight = 50;
			final int margin_bottom = 0;
			// Converts 50 dp to pixels for this screen. At a density of 2.0 that is 100 px, so
			// yPos and the banner's top margin become 0 + 100/2 = 50 px.
			final int adHeight = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, bannerHeight, getResources()
							.getDisplayMetrics());
			final int yPos = margin_bottom + adHeight / 2;
			adViewParams.topMargin = yPos;

			banner = new Banner(this);
			this.d = new RenderSurfaceView(this);
			this.d.setRenderer(c_3);

			FrameLayout.LayoutParams surfaceViewParams = new FrameLayout.LayoutParams(
					(ViewGroup.MarginLayoutParams) super.m());
			frame.addView(this.d, surfaceViewParams);
			// The banner is added after the surface view, so it is drawn above the game at the
			// bottom centre.
			frame.addView(banner, adViewParams);

			this.setContentView(frame, frameParams);
		} catch (Exception ex) {
		}
	}

	/**
	 * Views may only be changed on the UI thread, so the change is posted there. banner stays null
	 * until e has run.
	 */
	public void hideBanner() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				banner.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void showBanner() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				banner.setVisibility(View.VISIBLE);
			}
		});
	}
}
