package com.ixdemex.daniel.ww2airplanes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdemex.daniel.ww2airplanes_rerelease.R;

//----------------------------------------------------------------------------------------------------------------------
/** the play screen: the status line over the two cards with their stacks */
public class PlayCardGameActivity extends Activity
{
  //--------------------------------------------------------------------------------------------------------------------
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The hands are dealt before the views are made, so the first draw shows the new game.
    DogfightGame.getInstance().restart();
    setContentView(R.layout.activity_play_card_game);
  }

  //--------------------------------------------------------------------------------------------------------------------
  /** shows the game-over screen; the finished game is closed behind it */
  public void navigateToGameOver()
  {
    startActivity(new Intent(this, GameOverActivity.class));
    finish();
  }
}
//----------------------------------------------------------------------------------------------------------------------
