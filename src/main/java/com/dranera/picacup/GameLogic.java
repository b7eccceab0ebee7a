/*
 * Applies the matching rules for two board cells, using one static grid and one PathFinder that
 * share state. tryMatch checks that the two selected tiles hold the same item and asks the
 * PathFinder for a route in either direction. On success it sets every route cell to -1 and adds
 * to the score. canConnect runs the same search for two raw coordinates, without checking items or
 * changing the grid. Both need grid set beforehand, both return false on any exception, and both
 * leave the chosen route in matchedPath.
 */
package com.dranera.picacup;

import java.util.ArrayList;

public class GameLogic {
    public static int grid[][] ;
    public static Tile firstTile = null;
    public static Tile secondTile = null;
    public static int pointsPerMatch = 5;
    public static PathFinder pathFinder = new PathFinder();
    public static ArrayList<int[]> matchedPath = null;

    public static void resetSelection() {
        firstTile = null;
        secondTile = null;
    }

    public static boolean tryMatch() {
        try {
            matchedPath = null;
            if (firstTile != null && secondTile != null) {
                if (firstTile.item == secondTile.item ) {
                    int[] a = {firstTile.row, firstTile.col};
                    int[] b = {secondTile.row, secondTile.col};
                    pathFinder.setGrid(grid);
                    // Stale routes from an earlier call would count toward PathFinder's two-route
                    // limit and could be returned as results.
                    pathFinder.foundPaths.clear();

                    if (pathFinder.findPath(a, b) || pathFinder.findPath(b, a)) {
                        matchedPath = pathFinder.bestPath;

                        for (int[] element : pathFinder.bestPath) {
                            // The route includes both end cells, so the two matched tiles become
                            // -1, the value PathFinder treats as open, and stop blocking later
                            // routes.
                            grid[element[0]][element[1]] = -1;
                        }
                        MenuScene.score += pointsPerMatch;
                        return true;
                    } else
                        return false;

                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean canConnect(final int[] a, final int[] b) {
        try {
            matchedPath = null;
            pathFinder.setGrid(grid);
            pathFinder.foundPaths.clear();
            if (pathFinder.findPath(a, b) || pathFinder.findPath(b, a)) {
                matchedPath = pathFinder.bestPath;
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
