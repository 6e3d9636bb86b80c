package com.zalridex.belleria.app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game page's opponent: it completes its own line when it can, otherwise it blocks the
 * player's, and the board reports the winner of a completed line.
 */
@RunWith(RobolectricTestRunner.class)
public class TicTacToeGameTest {

    @Test
    public void opponentWinsWhenItCanAndBlocksOtherwise() {
        TicTacToeGame game = new TicTacToeGame();
        game.setMove(TicTacToeGame.phuman, 0, 0);
        game.setMove(TicTacToeGame.phuman, 0, 1);
        assertArrayEquals(new int[]{0, 2}, game.findBestMove());
        assertEquals(0, game.wincheck());

        game.setMove(TicTacToeGame.phuman, 2, 0);
        game.setMove(TicTacToeGame.pandroid, 1, 1);
        // X threatens the left column and O has no line to complete: it blocks at (1,0).
        assertFalse(game.setMove(TicTacToeGame.phuman, 1, 1));
        assertArrayEquals(new int[]{1, 0}, game.findBestMove());
    }

    @Test
    public void completedLinesNameTheirOwner() {
        TicTacToeGame game = new TicTacToeGame();
        for (int i = 0; i < 3; i++) {
            game.setMove(TicTacToeGame.pandroid, i, 2 - i);
        }
        assertEquals(TicTacToeGame.WINNER.ANDROID, game.wincheck());

        game.clearboard();
        for (int i = 0; i < 3; i++) {
            game.setMove(TicTacToeGame.phuman, i, 1);
        }
        assertEquals(TicTacToeGame.WINNER.HUMAN, game.wincheck());
    }
}
