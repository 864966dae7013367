package com.ixdemex.daniel.ww2airplanes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixdemex.daniel.ww2airplanes_rerelease.R;

//----------------------------------------------------------------------------------------------------------------------
/** says who won the finished game and after how many turns, and offers a new game */
public class GameOverActivity extends Activity
{
  //--------------------------------------------------------------------------------------------------------------------
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_over);

    // The player wins when the computer's hand is the empty one.
    DogfightGame game = DogfightGame.getInstance();
    int message = game.isEnemyEmpty() ? R.string.player_won : R.string.player_lost;
    ((TextView) findViewById(R.id.gameOverText)).setText(getString(message, game.getTurns()));

    // The play screen deals a new game when it starts.
    findViewById(R.id.playAgainButton).setOnClickListener(view ->
    {
      startActivity(new Intent(this, PlayCardGameActivity.class));
      finish();
    });
  }
}
//----------------------------------------------------------------------------------------------------------------------
