/*
 * Tests GameLogic.tryMatch and LevelGenerator directly, without an activity. Each test starts from
 * a 9 by 12 grid filled with -1, the empty value, installed as GameLogic.grid. match writes item 7
 * into two tiles and their cells, selects both and calls tryMatch, so a test only sets its
 * blocking cells first.
 */
package com.dranera.picacup;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on: the path search and the level generator. */
public class RulesTest {
	int[][] grid = new int[9][12];

	@Before
	public void emptyBoard() {
		for (int[] row : grid)
			Arrays.fill(row, -1);
		GameLogic.grid = grid;
		MenuScene.score = 0;
	}

	/**
	 * Both end cells get the item too, so they are never counted as blocks.
	 */
	boolean match(int row1, int col1, int row2, int col2) {
		Tile first = new Tile(), second = new Tile();
		first.row = row1;
		first.col = col1;
		second.row = row2;
		second.col = col2;
		grid[row1][col1] = grid[row2][col2] = first.item = second.item = 7;
		GameLogic.firstTile = first;
		GameLogic.secondTile = second;
		return GameLogic.tryMatch();
	}

	@Test
	public void aStraightPathMatchesScoresAndEmptiesBothCells() {
		assertTrue(match(3, 2, 3, 6));
		assertEquals(5, MenuScene.score);
		assertEquals(-1, grid[3][2]);
		assertEquals(-1, grid[3][6]);
	}

	@Test
	public void twoTurnsMatchAroundABlock() {
		grid[3][4] = 1;
		assertTrue(match(3, 2, 3, 6));
		grid[1][3] = grid[7][6] = 1;
		assertTrue(match(1, 7, 7, 1));
	}

	@Test
	public void threeTurnsAreRefusedWhereTwoWouldDo() {
		// Every cell is blocked with 9 except 2,3, 3,3 and 3,4. The only route from 2,2 to 4,4
		// then turns three times, so the match fails. Opening 4,3 allows 2,2 to 2,3, down to 4,3,
		// then to 4,4, which has two turns, and the match succeeds.
		for (int[] row : grid)
			Arrays.fill(row, 9);
		grid[2][3] = grid[3][3] = grid[3][4] = -1;
		assertFalse(match(2, 2, 4, 4));
		assertEquals(0, MenuScene.score);
		grid[4][3] = -1;
		assertTrue(match(2, 2, 4, 4));
	}

	@Test
	public void aWalledInTileOrAnotherItemDoesNotMatch() {
		// Cell 3,2 is closed in on all four sides, so it cannot reach 3,6. Once 3,3 opens, a
		// different item on the second tile still refuses the match.
		grid[3][3] = grid[2][2] = grid[4][2] = grid[3][1] = 1;
		assertFalse(match(3, 2, 3, 6));
		grid[3][3] = -1;
		GameLogic.secondTile.item = 8;
		assertFalse(GameLogic.tryMatch());
	}

	@Test
	public void aLevelHasSeventyCellsOfItemsInFoursAndOnePair() {
		// After fillSlots and markEmptyCells, rows 1 to 7 and columns 1 to 10 hold items and the
		// outer ring stays -1. Items 1 to 17 appear four times each and item 18 twice: 17 × 4 + 2
		// = 70.
		LevelGenerator generator = new LevelGenerator();
		generator.fillSlots();
		generator.markEmptyCells();
		int[] counts = new int[19];
		for (int row = 0; row < 9; row++)
			for (int col = 0; col < 12; col++) {
				boolean inside = row >= 1 && row <= 7 && col >= 1 && col <= 10;
				int item = generator.grid[row][col];
				assertEquals(inside, item != -1);
				if (inside)
					counts[item]++;
			}
		for (int item = 1; item <= 17; item++)
			assertEquals(4, counts[item]);
		assertEquals(2, counts[18]);
	}
}
