/*
 * Lays out item ids on a 9 by 12 grid. fillSlots queues the 70 inner cells and fills them, then
 * markEmptyCells turns the still-zero border ring into -1.
 */
package com.dranera.picacup;

import java.util.ArrayList;
import java.util.Random;

public class LevelGenerator {
	public int[][] grid;
	public ArrayList<int[]> freeSlots = new ArrayList<int[]>();
	
	public LevelGenerator(){
		this.grid = new int[9][12];
		
	}
	public void fillSlots(){
		for(int row = 1;row<8;row++){
			for(int col=1;col<11;col++){
				int[] point = {row,col};
				freeSlots.add(point);
			}
		}
		this.placePairs();
	}
	public void markEmptyCells(){
		for(int row=0;row<9;row++){
			for(int col=0;col<12;col++){
				if(this.grid[row][col] == 0) this.grid[row][col] = -1;
			}
		}
	}
	public void placePairs(){
		Random generator = new Random();
		int itemId = 1;
		
		System.out.println(freeSlots.size());
		
		while(freeSlots.size()!=0){
			// Ids go to groups of four random cells. With 70 cells, ids 1 to 17 get four cells
			// each and id 18 gets the last two.
			int elements = (freeSlots.size()>=4) ? 4 : freeSlots.size(); //check if we have a pair or 4 elements
			for(int i=0;i<elements;i++){
				int slotIndex = generator.nextInt(freeSlots.size());
				int[] cellPos = freeSlots.get(slotIndex);
				this.grid[cellPos[0]][cellPos[1]] = itemId;
				freeSlots.remove(slotIndex);
			}
			itemId++;
		}
	}
}
