/*
 * Eager singleton holding the Gameplay. setGameplay must run before MenuScene's exit sprite calls
 * showBanner through it.
 */
package com.dranera.picacup;

public class GameHolder {
	
	private static final GameHolder instance = new GameHolder();
	
	public Gameplay gameplay;
	
	private GameHolder(){
		
	}
	
	
	public static GameHolder getInstance(){
		return instance;
	}
	
	public void setGameplay(Gameplay gameplay){
		this.gameplay = gameplay;
	}

}
