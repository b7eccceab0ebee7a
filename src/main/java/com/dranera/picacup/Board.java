/*
 * Builds and rearranges a 7 by 10 block of tiles. createTiles takes a paired item layout from
 * LevelGenerator, creates one Tile per cell, and records each tile in the static tiles list and
 * its position in the static slots list. shuffleTiles, resetTiles and applyTheme deal those same
 * slots back out at random and rewrite GameLogic.grid to match. Because tiles, slots and scene are
 * static, every Board instance and every caller work on one shared board.
 */
package com.dranera.picacup;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

import registry.TileRegistry;

public class Board {
	public org.anddev.andengine.c.a.a_2 camera = null;
	public Context context = null;
	public org.anddev.andengine.c.a_2 engine = null;
	
	public static org.anddev.andengine.d.c.b_2 scene = null;
	public static ArrayList<Tile> tiles = new ArrayList<Tile>();
	/**
	 * Each slot is {x, y, row, col}, captured once when its tile is created, so the shuffles only
	 * reuse the original 70 positions.
	 */
	public static ArrayList<int[]> slots = new ArrayList<int[]>();
	
	public static PlayButton playButton = null;
	
	public static int themeId = 2;
	
	public Board(Context context,org.anddev.andengine.c.a_2 engine,org.anddev.andengine.c.a.a_2 camera){
		this.context = context;
		this.engine = engine;
		this.camera = camera;
	}
	
	public void setScene(org.anddev.andengine.d.c.b_2 scene){
		this.scene = scene;
	}
	
	public void createTiles(){
		LevelGenerator generator = new LevelGenerator();
		generator.fillSlots(); 
		generator.markEmptyCells();
		
		for(int row = 1;row<8;row++){
			for(int col=1;col<11;col++){
				Tile piece = new Tile();
				piece.board = this;
				piece.grid = generator.grid;
				// Columns are 38 pixels apart and rows 45, so row 1, col 1 lands at x 212, y 83.
				piece.x = col*38+174;
				piece.y = row*45+38;
				
				piece.item = generator.grid[row][col];
				piece.row = row;
				piece.col = col;
				piece.updateCenter();
				
				
				
				//its time to load
				String themePath = "theme" + Board.themeId + "/item" + piece.item + ".png";
				// The order matters: load stores the context and engine that loadTexture uses, and
				// attachTo builds the sprite from the region that loadTexture made.
				piece.load(this.context, this.engine, this.camera);
				piece.loadTexture(themePath);
				piece.attachTo(this.scene);
				tiles.add(piece);
				slots.add(new int[]{piece.x,piece.y,piece.row,piece.col});
				TileRegistry.register(piece);
			}
		}
	}
	
	public static void shuffleTiles(){
		Random generator = new Random();
		ArrayList<int[]> freeSlots = new ArrayList<int[]>();
		// The copy is a new list holding the same int arrays, so removing picked slots never
		// shrinks slots. Because the counts are equal, every tile gets a distinct slot.
		for(int[] slot : slots){
			freeSlots.add(slot);
		}
		for(Tile piece : tiles){
			if(freeSlots.size() != 0){
				int slotIndex =generator.nextInt(freeSlots.size());
				int[] slot = freeSlots.get(slotIndex);
				piece.x = slot[0];
				piece.y = slot[1];
				piece.row = slot[2];
				piece.col = slot[3];
				
				// A tile whose sprite returns false from a() is written into the grid as -1, the
				// same value as an empty cell.
				if(!piece.sprite.a()) GameLogic.grid[piece.row][piece.col] = -1;
				else GameLogic.grid[piece.row][piece.col] = piece.item;
				
				
				freeSlots.remove(slotIndex);
			}
		}
	}
	
	public static void resetTiles(){
		GameLogic.resetSelection();
		Random generator = new Random();
		ArrayList<int[]> freeSlots = new ArrayList<int[]>();
		for(int[] slot : slots){
			freeSlots.add(slot);
		}
		for(Tile piece : tiles){
			if(freeSlots.size() != 0){
				int slotIndex =generator.nextInt(freeSlots.size());
				int[] slot = freeSlots.get(slotIndex);
				piece.x = slot[0];
				piece.y = slot[1];
				piece.row = slot[2];
				piece.col = slot[3];
				piece.setSpriteEnabled(true);
				
				
				GameLogic.grid[piece.row][piece.col] = piece.item;
				
				
				freeSlots.remove(slotIndex);
				piece.sprite.d(1f);
			}
		}
	}
	
	
	public static void applyTheme(int themeId){
		GameLogic.resetSelection();
		Random generator = new Random();
		ArrayList<int[]> freeSlots = new ArrayList<int[]>();
		for(int[] slot : slots){
			freeSlots.add(slot);
		}
		for(Tile piece : tiles){
			if(freeSlots.size() != 0){
				int slotIndex =generator.nextInt(freeSlots.size());
				int[] slot = freeSlots.get(slotIndex);
				piece.x = slot[0];
				piece.y = slot[1];
				piece.row = slot[2];
				piece.col = slot[3];

		    	piece.textureRegion = null;
		    	// The parameter is used here, not Board.themeId, so the static field keeps its old
		    	// value. The region is rebuilt on the tile's existing texture.
		    	String themePath = "theme" + themeId + "/item" + piece.item + ".png";
		    	piece.textureRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(piece.texture, piece.context, themePath, 0, 0); 
		    	
		    	GameLogic.grid[piece.row][piece.col] = piece.item;
		    	
		    	
		    	piece.sprite.a(false);
		    					
				
				freeSlots.remove(slotIndex);
			}
		}
	}
}
