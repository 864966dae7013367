/*
 * Runs a card-comparison game between the player and the computer, as one shared instance holding
 * a draw pile and two hands. restart populates the draw pile for the level, splits it into the two
 * hands and picks who leads. Each playRound then compares the two front cards on the stat in
 * choice, moves the cards by the result and sets who leads next. When the enemy leads,
 * chooseAction picks the stat; when the player leads, the caller must set choice before playRound,
 * and isGameOver is true once either hand is empty.
 */
package com.ixdemex.daniel.ww2airplanes;

public class DogfightGame
{
	/**
	 * Created when the class loads, so every getInstance caller shares this one game's state.
	 */
	private static DogfightGame instance = new DogfightGame();
	
	// Variables
	private AirplaneDeck drawPile;
	private AirplaneDeck playerHand;
	private AirplaneDeck enemyHand;
	
	private boolean chosen;
	private boolean playerFirst;
	private boolean ready;
	private boolean waiting;
	
	/**
	 * Result of the last round: 1 player won, 2 enemy won, 5 tie, -1 after startRound and 0 before
	 * any round.
	 */
	private int outcome;
	/**
	 * Stat being compared: 1 speed, 2 range, 3 weight, while -1 waits for the player's pick.
	 */
	private int choice;
	
	private int level;
	private int difficulty;
	private int turns;
	private int bonus;
	
	// Getters
	public AirplaneDeck getDrawPile() {return drawPile;}
	public int getDifficulty() {return difficulty;}
	public AirplaneDeck getEnemyHand() {return enemyHand;}
	public int getLevel() {return level;}
	public AirplaneDeck getPlayerHand() {return playerHand;}
	public int getTurns() {return turns;}
	public int getBonus() {return bonus;}
	public int getChoice() {return choice;}
	public boolean isChosen() {return chosen;}
	public boolean isPlayerFirst() {return playerFirst;}
	public boolean isWaiting() {return waiting;}
	
	// Instance
	public static DogfightGame getInstance() { return instance; }
	
	// Setters
	public void setWaiting(boolean b) {waiting = b;}
	public void setDifficulty(int difficulty) {this.difficulty = difficulty;}
	public void setLevel(int level) {this.level = level;}
	public void setChoice(int choice) {this.choice = choice;}
	public void setChosen(boolean chosen) {this.chosen = chosen;}
	public void setBonus(int bonus) {this.bonus = bonus;}
	
	// Functions
	public void restart()
	{
		// chosen is cleared after startRound, so it ends false even when the enemy led and
		// chooseAction already set a choice.
		prepareDeck();
		startRound();
		ready = true;
		turns = 0;
		chosen = false;
	}
	public void startRound()
	{
		chosen = false;
		drawPile.shuffle();
		drawPile.split(playerHand, enemyHand);
		
		// Roughly even odds; an enemy lead picks at once, while a player lead resets choice to -1.
		playerFirst = Math.random() > 0.5D;
		if (!playerFirst)
		{
			chooseAction();
			waiting = false;
		}
		else
		{
			waiting = false;
			choice = -1;
		}
		outcome = -1;
	}
	protected void prepareDeck()
	{
		int deckSize;
		// Deck size by level: -1 asks for 60 and so keeps all 59 planes, 2 gives 28, 3 gives 36, and
		// level 1 or any other value gives 20.
		switch(level)
		{
			case -1:
				deckSize = 60;
				break;
			case 1:
			default:
				deckSize = 20;
				break;
			case 2:
				deckSize = 28;
				break;
			case 3:
				deckSize = 36;
				break;
		}
		drawPile.populate(deckSize);
		ready = false;
	}
	public boolean isGameOver() {return isEnemyEmpty() || isPlayerEmpty();}
	/**
	 * Needs choice 1 to 3 and a front card in each hand. For any other choice both this and isTie
	 * are false, so playRound gives the round to the enemy.
	 */
	public boolean playerWins() {return (choice == 1 && playerHand.first().getSpeed() - enemyHand.first().getSpeed() > 0) || (choice == 2 && playerHand.first().getRange() - enemyHand.first().getRange() > 0) || (choice == 3 && playerHand.first().getWeight() - enemyHand.first().getWeight() > 0);}
	public boolean isTie() {return (choice == 1 && playerHand.first().getSpeed() - enemyHand.first().getSpeed() == 0) || (choice == 2 && playerHand.first().getRange() - enemyHand.first().getRange() == 0) || (choice == 3 && playerHand.first().getWeight() - enemyHand.first().getWeight() == 0);}
	public boolean isPlayerEmpty() {return playerHand.size() == 0;}
	public boolean isEnemyEmpty() {return enemyHand.size() == 0;}
	public void chooseAction()
	{
		chosen = true;
		if (level <= 1)
		{
			// Uniform pick of 1, 2 or 3, since Math.random() stays below 1.
			choice = (int)(Math.random() * 3.0D) + 1;
			return;
		}
		// Chance of picking the enemy card's best category, by level
		double advantage = level == 3 ? 1.0D : level == 2 ? 0.5D : 0.0D;
		// Level 3 always takes the ranked branch, level 2 about half the time.
		if (Math.random() >= advantage)
		{
			choice = (int)(Math.random() * 3.0D) + 1;
		}
		else
		{
			Airplane e = enemyHand.first();
			
			// Takes the largest of speedRank (1), rangeRank (2) and weightRank (3), with ties going
			// to the higher number. A negative speedRank counts as 0 and as choice 0. All three at 0
			// gives 3.
			int speedChoice = 1;
			// E.g. ranks 2, 5 and 5: range's 5 beats 2 giving choice 2, then weight's 5 ties it
			// and gives 3.
			int highest = e.speedRank;
			if (highest < 0)
			{
				speedChoice = 0;
				highest = 0;
			}
			int bestChoice = 2;
			if (e.rangeRank >= highest) highest = e.rangeRank;
			else bestChoice = speedChoice;
			choice = e.weightRank < highest ? bestChoice : 3;
		}
	}
	public void playRound()
	{
		turns ++;
		
		// The winner takes both front cards into its hand and leads next; both cards' selection
		// flags are cleared.
		if (playerWins())
		{
			Airplane ep = enemyHand.removeFirst();
			Airplane pp = playerHand.removeFirst();
			pp.setSelected(false);
			ep.setSelected(false);
			playerHand.addAirplane(ep);
			playerHand.addAirplane(pp);
			
			waiting = false;
			choice = -1;
			playerFirst = true;
			outcome = 1;
		}
		else if (isTie())
		{
			Airplane ep = enemyHand.removeFirst();
			Airplane pp = playerHand.removeFirst();
			pp.setSelected(false);
			ep.setSelected(false);
			playerHand.addAirplane(pp);
			enemyHand.addAirplane(ep);
			
			waiting = false;
			choice = -1;
			outcome = 5;
			// After a tie the same side leads again, so the player picks anew or the enemy chooses
			// again.
			if (isPlayerFirst()) return;
			chooseAction();
		}
		else
		{
			Airplane ep = enemyHand.removeFirst();
			Airplane pp = playerHand.removeFirst();
			pp.setSelected(false);
			ep.setSelected(false);
			enemyHand.addAirplane(ep);
			enemyHand.addAirplane(pp);
			
			waiting = false;
			playerFirst = false;
			outcome = 2;
			// After a loss the enemy leads and picks the next stat at once.
			chooseAction();
		}
	}
	
	// Constructor
	private DogfightGame()
	{
		drawPile = new AirplaneDeck();
		playerHand = new AirplaneDeck();
		enemyHand = new AirplaneDeck();
		outcome = 0;
		
		choice = -1;
		// Default level 2 gives a 28-card deck and a half chance of ranked enemy picks.
		level = 2;
		difficulty = 0;
		turns = 0;
		bonus = 0;
	}
}
