/*
 * Searches the grid for a route between two cells over cells holding -1, limiting turns so that
 * corners.size() + blocked.size() stays under 4. findPath sets two bounds with computeBounds and
 * runs a depth-first search in at most two passes, flipping horizontalFirst between them. It
 * collects up to two complete routes in foundPaths and keeps the shortest as bestPath. The search
 * state in currentPath, corners, blocked, current and bounds is shared by search, isReachable,
 * isInRange and isPathOk. gridState is the same array as the static grid, and foundPaths is not
 * cleared here, so callers clear it before each findPath.
 */
package com.dranera.picacup;

import java.util.ArrayList;

public class PathFinder {
	public static int grid[][];
	public int[][] gridState;
	public int[] origin = new int[] { -2, -2 };

	public int bends = 1;

	/**
	 * When true, isReachable limits the row to the first bound and the column to 0..11. When
	 * false, it limits the row to 0..8 and the column to the first bound.
	 */
	public boolean horizontalFirst = true;

	public ArrayList<int[]> bestPath = null;

	/**
	 * Holds complete routes, each a copied list of cells. search and findPath stop once it holds
	 * two.
	 */
	ArrayList<ArrayList<int[]>> foundPaths = new ArrayList<ArrayList<int[]>>();
	public ArrayList<int[]> currentPath = new ArrayList<int[]>();
	/**
	 * Cells where the route leaves the line of the previous corner, starting with the search
	 * origin. getCost counts them.
	 */
	public ArrayList<int[]> corners = new ArrayList<int[]>();
	/**
	 * Cells that recordTurn found out of line with the cell two steps back on currentPath. They
	 * also count in getCost.
	 */
	public ArrayList<int[]> blocked = new ArrayList<int[]>();
	/**
	 * Holds pairs of {larger, smaller} from computeBounds. Only the first entry is read, and
	 * findPath drops one per pass.
	 */
	public ArrayList<int[]> bounds = new ArrayList<int[]>();

	/**
	 * The last cell of currentPath, or a new {0,0} at the top of a search. isInRange accepts it
	 * only as the target.
	 */
	public int[] current = new int[2];

	public PathFinder() {

	}

	public void setGrid(int[][] input) {
		grid = input;
		gridState = grid;
	}

	/**
	 * Takes one depth-first step from start. It pushes start, collects the neighbours at col+1,
	 * col-1, row+1 and row-1 that isReachable accepts, and stores a complete route if the target
	 * is among them and passes isPathOk. It then tries the remaining neighbours nearest first. On
	 * return it pops start and drops corners and blocked cells no longer on currentPath, so the
	 * shared state matches the shorter path.
	 */
	public void search(int[] start, int[] target) {
		try {
			current = null;
			// An empty currentPath marks the top of a search. blocked is cleared and start becomes
			// the first corner.
			if (currentPath.size() != 0) {
				current = currentPath.get(currentPath.size() - 1);
			} else {
				current = new int[2];
				if (blocked.size() != 0)
					blocked.clear();
				corners.add(start);
			}
			currentPath.add(start);
			ArrayList<int[]> available = new ArrayList<int[]>();
			int[] pos = new int[] { start[0], start[1] + 1 };
			if (isReachable(pos, target))
				available.add(pos);

			pos = new int[] { start[0], start[1] - 1 };
			if (isReachable(pos, target))
				available.add(pos);

			pos = new int[] { start[0] + 1, start[1] };
			if (isReachable(pos, target))
				available.add(pos);

			pos = new int[] { start[0] - 1, start[1] };
			if (isReachable(pos, target))
				available.add(pos);

			for (int i = 0; i < available.size(); i++) {
				int adjacent[] = available.get(i);
				if (adjacent[0] == target[0] && adjacent[1] == target[1]) {
					if (isPathOk(adjacent)) {
						System.out.println("Quan trong");
						currentPath.add(adjacent);
						// The route is copied because currentPath keeps changing as the search
						// backtracks.
						ArrayList<int[]> copy = new ArrayList<int[]>();
						for (int j = 0; j < currentPath.size(); j++)
							copy.add(currentPath.get(j));

						foundPaths.add(copy);
						// Removal by object works here because the same array sits in both lists,
						// and it keeps the later loop from recursing into the target.
						if (available.size() != 0)
							available.remove(adjacent);
						if (currentPath.size() != 0)
							currentPath.remove(adjacent);
						break;
					}
				}
			}
			// ------------------SORT
			sortByDistance(available, target);
			
			for (int i = 0; i < available.size(); i++) {
				if(foundPaths.size()==2)
					break;
				int adjacent[] = available.get(i);
				if (isPathOk(adjacent)) {
					search(adjacent, target);
				} else if (corners.size() != 0)
					corners.remove(corners.size() - 1);
			}

			if (currentPath.size() != 0)
				currentPath.remove(currentPath.size() - 1);

			// contains compares arrays by identity, so an entry stays only while the same array is
			// still on currentPath. i-- keeps the index on the element shifted in by remove.
			if (corners.size() != 0)
				for (int i = 0; i < corners.size(); i++) {
					if (!currentPath.contains(corners.get(i)))
						corners.remove(i--);
				}

			if (blocked.size() != 0)
				for (int i = 0; i < blocked.size(); i++) {
					if (!currentPath.contains(blocked.get(i)))
						blocked.remove(i--);
				}
			if(foundPaths.size()==2)
				return;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			foundPaths.size();
		}
	}

	/**
	 * With bounds empty, get(0) throws and every neighbour is refused.
	 */
	public boolean isReachable(int[] adjacent, int[] target) {
		boolean valid = false;
		try {
			int[] limit = bounds.get(0);
			if (horizontalFirst) {

				valid = isInRange(adjacent, target, limit, new int[] { 11, 0 });

			} else {
				valid = isInRange(adjacent, target, new int[] { 8, 0 }, limit);
			}

		} catch (Exception e) {
			System.out.println(e.getMessage());
			valid = false;
		}
		return valid;
	}

	private void toggleDirection() {
		if (horizontalFirst)
			horizontalFirst = false;
		else
			horizontalFirst = true;
	}

	/**
	 * A cell inside the box is accepted when it is not current, holds -1 and is not yet on
	 * currentPath. The target is accepted anywhere. Example: with boundRow {5,2} and boundCol
	 * {11,0}, cell 6,3 is refused unless it is the target.
	 */
	public boolean isInRange(int[] input, int[] target, int[] boundRow,
			int[] boundCol) {
		// check range of border
		if ((input[0] <= boundRow[0] && input[0] >= boundRow[1])
				&& (input[1] <= boundCol[0] && input[1] >= boundCol[1])) {

			if ((!(input[0] == current[0] && input[1] == current[1]))
					&& (gridState[input[0]][input[1]] == -1)) {

				// Compares cells by row and column, since each neighbour is a new array.
				if (currentPath.stream().noneMatch(cell -> cell[0] == input[0] && cell[1] == input[1])) {
					return true;
				}
			}
		}
		if (input[0] == target[0] && input[1] == target[1])
			return true;
		else
			return false;

	}

	/**
	 * A step sharing exactly one coordinate with the last corner stays in line, and once
	 * currentPath has three or more cells, recordTurn checks it against the cell two back. Any
	 * other step becomes a new corner. With corners empty, get(-1) throws and the step is refused.
	 * Example: last corner 2,2 with two corners and step 3,3 makes three corners, which is still
	 * under 4, so the step passes.
	 */
	public boolean isPathOk(int[] path) {
		try {

			int corner[] = corners.get(corners.size() - 1);

			if ((corner[0] != path[0] && corner[1] == path[1])
					|| (corner[0] == path[0] && corner[1] != path[1]))
				if (currentPath.size() >= 3) {
					int corner2[] = currentPath.get(currentPath.size() - 2);
					recordTurn(corner2, path);
				}
				else{}
			else {
				corners.add(path);

			}
			if (getCost() < 4)
				return true;
			else
				return false;

		} catch (Exception e) {
			System.out.println(e.getMessage());
			return false;
		}
	}

	public int getCost() {
		return corners.size() + blocked.size();
	}

	public void recordTurn(int[] corner, int[] path) {
		if ((corner[0] != path[0] && corner[1] == path[1])
				|| (corner[0] == path[0] && corner[1] != path[1])) {
			bends += 0;
		} else {
			blocked.add(path);
		}
	}

	public boolean findPath(final int[] start, final int[] target) {
		boolean pathFound = false;
		try {
			int shortestLength = 100;
			computeBounds(start, target);
			// computeBounds adds two bounds and each pass removes one, so at most two passes run.
			// The second pass uses the other bound with horizontalFirst flipped.
			for (int i = 0; i <= bounds.size(); i++) {
				search(start, target);
				toggleDirection();
				bounds.remove(0);
				if(foundPaths.size()==2)
					break;
			}

			// Keeps the route with the fewest cells. On a tie the earlier route wins, since the
			// test is strict, and routes of 100 cells or more are never chosen.
			if (foundPaths.size() != 0) {
				for (int loop = 0; loop < foundPaths.size(); loop++) {
					ArrayList<int[]> currentPath = foundPaths.get(loop);
					if (currentPath.size() < shortestLength) {
						shortestLength = currentPath.size();
						bestPath = currentPath;
					}
				}
				return true;
			}
		} catch (Exception e) {

		}

		return pathFound;

	}

	/**
	 * Weighs the row gap by 10 and the column gap by 7, each plus one. Example: a=(1,2) and
	 * b=(1,6) give 10 against 35, so bounds become {1,1} for rows then {6,2} for columns, with
	 * horizontalFirst true. Otherwise the column pair comes first and horizontalFirst is false.
	 */
	public void computeBounds(final int[] a, final int[] b) {
		try {
			if (bounds.size() != 0) {
				bounds.clear();
			}

			int absHorizonDirectionInRange = (Math.abs(b[0] - a[0]) + 1) * 10;
			int absVerticalDirectionInRange = (Math.abs(b[1] - a[1]) + 1) * 7;
			if (absVerticalDirectionInRange > absHorizonDirectionInRange) {
				int startCol, endCol;
				int startRow, endRow;
				if (b[0] > a[0]) {
					startCol = b[0];
					endCol = a[0];
				} else {
					startCol = a[0];
					endCol = b[0];
				}
				if (b[1] > a[1]) {
					startRow = b[1];
					endRow = a[1];
				} else {
					startRow = a[1];
					endRow = b[1];
				}
				bounds.add(new int[] { startCol, endCol });
				bounds.add(new int[] { startRow, endRow });
				horizontalFirst = true;
			} else {
				int startCol, endCol;
				int startRow, endRow;
				if (b[1] > a[1]) {
					startCol = b[1];
					endCol = a[1];
				} else {
					startCol = a[1];
					endCol = b[1];
				}
				if (b[0] > a[0]) {
					startRow = b[0];
					endRow = a[0];
				} else {
					startRow = a[0];
					endRow = b[0];
				}
				bounds.add(new int[] { startCol, endCol });
				bounds.add(new int[] { startRow, endRow });
				horizontalFirst = false;
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

	}

	/**
	 * Orders neighbours nearest to the target first, so search tries them in that order.
	 */
	public static void sortByDistance(ArrayList<int[]> array, int[] user) {
		for (int i = 0; i < array.size(); i++) {
			for (int j = i + 1; j < array.size(); j++) {
				// The sum of the absolute differences: for 1,3 against 0,0 it gives 4, and for
				// 1,-1 it gives 2.
				if (manhattan(array.get(j), user) < manhattan(array.get(i), user)) {
					swapPoints(array, array.get(i), array.get(j));

				}
			}
		}
	}

	public static int manhattan(int[] a, int[] b) {
		int scoreX = b[0] - a[0];
		int scoreY = b[1] - a[1];
		int score = Math.abs(scoreX) + Math.abs(scoreY);
		score = Math.abs(score);
		return score;
	}

	/**
	 * Looks up positions by identity and replaces each slot in turn. Since the removal and insert
	 * at one index keep the list length, the other elements stay in place.
	 */
	public static void swapPoints(ArrayList<int[]> array, int[] a, int[] b) {
		int indexInArrayA = array.indexOf(a);
		int indexInArrayB = array.indexOf(b);
		array.remove(indexInArrayA);
		array.add(indexInArrayA, b);
		array.remove(indexInArrayB);
		array.add(indexInArrayB, a);
	}

}
