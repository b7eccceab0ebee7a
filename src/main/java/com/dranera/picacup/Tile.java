/*
 * Represents one board cell: its pixel position, grid row and col, item id, and the sprite built
 * in attachTo. Callers run load, loadTexture and attachTo in that order, as Board.createTiles
 * does. The sprite's touch handler records the first and second pick in GameLogic and asks
 * GameLogic.tryMatch to compare them. On a match, it turns GameLogic.matchedPath into line
 * segments kept in the static connectors list.
 */
package com.dranera.picacup;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;

import sound.SoundEffects;

public class Tile extends BaseScene {
	public int x = 50;
	public int y = 50;

	public int item = 1;
	
	public int centerX = 0; 
	public int centerY = 0; 
	
	
	public int row = 0;
	public int col = 0;
	
	
	Board board=null;

	public int[][] grid=null;
	public Boolean enabled = true;
	public ArrayList<int[]> path = new ArrayList<int[]>();
	
	public boolean selected = false;
	
	public static boolean solved = false;
	public static ArrayList<org.anddev.andengine.d.b.b_2> connectors = new ArrayList<org.anddev.andengine.d.b.b_2>();
	
	public org.anddev.andengine.opengl.c.a.a.a_2 texture;
	public org.anddev.andengine.opengl.c.d.b_2 textureRegion;

	public org.anddev.andengine.d.e.c_2 sprite;
	
	int width = 64;
	int height = 64;
	
	public void updateCenter(){
		// 19 and 22 are half of the 38 by 45 cell spacing, rounded down, so a tile at x 212, y 83
		// has its centre at 231, 105.
		this.centerX = this.x+19;
		this.centerY = this.y+22;
	}
	
	public void load(Context context, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.c.a.a_2 camera)
	{
		super.init(context, engine, camera); 
	}
	
	//Load the texture
	public void loadTexture( String texturePath ){
		this.texture = new org.anddev.andengine.opengl.c.a.a.a_2( width, height, org.anddev.andengine.opengl.c.d_2.f );
		this.textureRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(this.texture, this.context, texturePath,0,0);
		this.engine.h().a(this.texture);
	}
	
	public void attachTo(org.anddev.andengine.d.c.b_2 scene)
	{
		this.scene = scene;
		// Only the first attached tile sets GameLogic.grid. Tiles from createTiles all share the
		// generator's array, so it is that array.
		if(GameLogic.grid == null) GameLogic.grid = this.grid;
		this.sprite = new org.anddev.andengine.d.e.c_2(this.x,this.y, this.textureRegion) { 
			public boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if(pSceneTouchEvent.e() == 0) {
					// A tap counts only when e() is 0 and sprite.a() returns true. The tile then
					// gets d(0.4f) and is recorded, and a match is tried once both picks are set.
					if(sprite.a()){
						SoundEffects.play(3);
						sprite.d(0.4f);
						this.selectTile();
						if(GameLogic.firstTile != null && GameLogic.secondTile != null){
							this.checkMatch();
						}
					}
				}
				return true;
			}
			
			
			private void drawConnectors(){
				// The list is emptied so that it holds only the lines of the newest match.
				if(connectors.size() != 0) connectors.clear();
				ArrayList<Tile> path = this.findPath(0);
				for(int i=1;i<path.size();i++){
					// Points add the same 19 and 22 offsets as updateCenter, so each segment runs
					// from one tile centre to the next.
					org.anddev.andengine.d.b.b_2 line = LineDrawer.createLine(new Point(path.get(i-1).x+19, path.get(i-1).y+22), new Point(path.get(i).x+19, path.get(i).y+22));
					connectors.add(line);
					scene.b(line);
				}
			}

			// Reduces the matched path to its corner points and maps them to tile positions;
			// points on the border get a position next to the neighbouring tile.
			private ArrayList<Tile> findPath(int transparentPoints){
				ArrayList<int[]> path = new ArrayList<int[]>();
				path.add( GameLogic.matchedPath.get(0) );
				int[] lastAdded = path.get(0);
				for(int i=1;i<GameLogic.matchedPath.size();i++){
					int[] currentPoint = GameLogic.matchedPath.get(i);
					int[] prevPoint = GameLogic.matchedPath.get(i-1);
					// lastAdded marks the start of the current straight run. A point sharing
					// exactly one coordinate with it continues the run; otherwise prevPoint was a
					// turn and is added. For example, (1,1),(1,2),(2,2) yields (1,1),(1,2),(2,2).
					if( ( lastAdded[0] != currentPoint[0] && lastAdded[1] == currentPoint[1] ) || ( lastAdded[0] == currentPoint[0] && lastAdded[1] != currentPoint[1] )){
						if(path.size() >= 2){
							int[] lastPoint = path.get(path.size()-1);
							if(( lastPoint[0] != currentPoint[0] && lastPoint[1] == currentPoint[1] ) || ( lastPoint[0] == currentPoint[0] && lastPoint[1] != currentPoint[1] )){
								System.out.print("");
							}else path.add(prevPoint);
						}
					}
					else{
						path.add(prevPoint);
						lastAdded = currentPoint;
					}
				}
				path.add( GameLogic.matchedPath.get( GameLogic.matchedPath.size() - 1 ) );
				
				ArrayList<Tile> pathAsTile = new ArrayList<Tile>();
				for(int i=0;i<path.size();i++){
					int[] point = path.get(i);
					
					// Rows 0 and 8 and cols 0 and 11 form the -1 border, which has no Tile, so the
					// point copies the position of the neighbouring inner tile and shifts by one
					// cell. For example, (0,3) becomes x 288, y 38, which matches Board's formula
					// for row 0. A corner such as (0,0) has no inner neighbour in any loop, so it
					// adds no point.
					if(point[0] == 0 || point[0] == 8 || point[1] == 0 || point[1] == 11 ){
						if(point[0] == 0) for(Tile piece : Board.tiles) if(piece.row == point[0]+1 && piece.col == point[1]) {
							Tile pointTile = new Tile();
							pointTile.x = piece.x;
							pointTile.y = piece.y - 45;
							pathAsTile.add(pointTile);
							break;
						}
						if(point[0] == 8) for(Tile piece : Board.tiles) if(piece.row == point[0]-1 && piece.col == point[1]) {
							Tile pointTile = new Tile();
							pointTile.x = piece.x;
							pointTile.y = piece.y + 45;
							pathAsTile.add(pointTile);
							break;
						}
						if(point[1] == 0) for(Tile piece : Board.tiles) if(piece.row == point[0] && piece.col == point[1]+1) {
							Tile pointTile = new Tile();
							pointTile.x = piece.x - 38;
							pointTile.y = piece.y;
							pathAsTile.add(pointTile);
							break;
						}
						if(point[1] == 11) for(Tile piece : Board.tiles) if(piece.row == point[0] && piece.col == point[1]-1) {
							Tile pointTile = new Tile();
							pointTile.x = piece.x + 38;
							pointTile.y = piece.y;
							pathAsTile.add(pointTile);
							break;
						}
					}else{
						// The match is on the tile's current row and col, so after a shuffle it
						// finds the tile that now sits in that slot.
						for(Tile piece : Board.tiles){
							if(piece.row == point[0] && piece.col == point[1]){
								pathAsTile.add(piece);
								break;
							}
						}
					}
					
				}
				return pathAsTile;
			}
			
			
			
			private void checkMatch(){
				boolean match = GameLogic.tryMatch();
				// On success both picks stay in GameLogic and solved is set. On failure every tile
				// gets d(1f) and both picks are cleared, so the next tap starts a new pair.
				if(match){
					SoundEffects.play(1);
					this.drawConnectors();
					solved = true;
				}
				else{
					for(Tile piece : Board.tiles){
						piece.sprite.d(1f);
					}
					GameLogic.firstTile = null;
					GameLogic.secondTile = null;
				}
			}
			
			
			private void selectTile(){
				// Picks are compared by row and col, so tapping the first tile again clears it and
				// passes 1f to its d instead of pairing it with itself.
				if(GameLogic.firstTile == null) 
					GameLogic.firstTile = Tile.this;
				else if(GameLogic.firstTile.row == Tile.this.row && GameLogic.firstTile.col == Tile.this.col){
					GameLogic.firstTile = null;
					Tile.this.sprite.d(1f);
				}
				else{
					GameLogic.secondTile = Tile.this;
				}
			}
		};
		
		// Tiles start with false here. PlayButton.enableAllTiles and Board.resetTiles later pass
		// true.
		this.setSpriteEnabled(false);
		
		this.sprite.a(0);
		this.scene.b(this.sprite);
		this.scene.a((org.anddev.andengine.d.c.b_2.c_2) this.sprite);
	}
	
	
	
	
	public static void undoSelection(){
		// indexOf relies on the Object equality that Tile inherits, so the lookup is by identity.
		// A null or unlisted pick gives -1, and get then throws.
		int firstIndex = Board.tiles.indexOf(GameLogic.firstTile);
		Tile firstPiece = Board.tiles.get(firstIndex);
		firstPiece.setSpriteEnabled(false);
		
		int secondIndex = Board.tiles.indexOf(GameLogic.secondTile);
		Tile secondPiece = Board.tiles.get(secondIndex);
		secondPiece.setSpriteEnabled(false);
		
		GameLogic.secondTile = null;
		GameLogic.firstTile = null;
		
		if(HintScene.allMatched){
			HintScene.resetSelected();
		}
	}
	
	
	
	/**
	 * sprite is null until attachTo runs, so a call before that throws a NullPointerException.
	 */
	public void setSpriteEnabled(boolean enabled){
		this.sprite.a(enabled);
	}
}
