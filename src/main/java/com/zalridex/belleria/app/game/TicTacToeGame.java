/*
 * Holds a 3 by 3 tic tac toe board and picks moves for the android player against a human. Moves
 * are written to the shared gameBoard through setMove, and wincheck reads that board to report a
 * result code. There are two ways to choose a move. findBestMove runs a full minimax search, using
 * evaluate and isMovesLeft, trying each cell in place and then restoring it. getAndroidMove takes
 * an immediate win, else blocks an immediate human win, else picks a random free cell. clearboard
 * resets every cell to blank for a new game.
 */
package com.zalridex.belleria.app.game;

import java.util.Random;

/**
 * Tic Tac Toe game object
 */

public class TicTacToeGame
{

    /**
     * Cell symbols. Cells hold boxed Character values, and the line checks compare two cells with
     * ==, which compares references. That works because boxing a char up to 127 yields a shared
     * cached instance, so these symbols must stay in that range.
     */
    public static final char phuman = 'X';
    public static final char pandroid = 'O';
    public static final char blank = ' ';


    /*
     0 for draw
     1 for on-going game
     2 for player win
     3 for android win
      */

    public @interface WINNER{
        /**
         * wincheck returns these codes for a won line. It returns 0 while any cell is still free,
         * and 1 once all nine cells are filled with no line won.
         */
        int HUMAN = 2;
        int ANDROID = 3;
    }

    /**
     * getGameBoard returns this same array, so callers read and change the live board. The move
     * searches also write trial symbols into it and then undo them.
     */
    public Character[][] gameBoard;
    /**
     * Static, so it is shared by every instance. It sizes the board and the fill loops, while the
     * line checks index cells 0 to 2 directly.
     */
    private static int gridSize = 3;
    private Random random;

    public static int getGridSize() {
        return gridSize;
    }

    public TicTacToeGame() {
        gameBoard = new Character[getGridSize()][getGridSize()];
        for (int i = 0; i < getGridSize(); i++) {
            for (int j = 0; j < getGridSize(); j++) {
                gameBoard[i][j] = blank;
            }
        }
        random = new Random();
    }

    /**
     * Scores a board from the android's side: 10 if any row, column or diagonal holds three O, -10
     * for three X, else 0. Rows are checked first, then columns, then diagonals, and the first won
     * line found decides. A line of three blanks passes the equality test but matches neither
     * symbol, so the scan goes on.
     */
    private int evaluate(Character[][] b) {
        // Checking for Rows for X or O victory.
        for (int row = 0; row < 3; row++) {
            if (b[row][0] == b[row][1] &&
                    b[row][1] == b[row][2]) {
                if (b[row][0] == pandroid)
                    return 10;
                else if (b[row][0] == phuman)
                    return -10;
            }
        }

        // Checking for Columns for X or O victory.
        for (int col = 0; col < 3; col++) {
            if (b[0][col] == b[1][col] &&
                    b[1][col] == b[2][col]) {
                if (b[0][col] == pandroid)
                    return 10;

                else if (b[0][col] == phuman)
                    return -10;
            }
        }

        // Checking for Diagonals for X or O victory.
        if (b[0][0] == b[1][1] && b[1][1] == b[2][2]) {
            if (b[0][0] == pandroid)
                return 10;
            else if (b[0][0] == phuman)
                return -10;
        }

        if (b[0][2] == b[1][1] && b[1][1] == b[2][0]) {
            if (b[0][2] == pandroid)
                return 10;
            else if (b[0][2] == phuman)
                return -10;
        }

        // Else if none of them have won then return 0
        return 0;
    }

    /**
     * Returns true at the first blank cell, and false only after all nine cells are filled.
     */
    private boolean isMovesLeft(Character[][] board) {
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
                if (board[i][j] == blank)
                    return true;
        return false;
    }

    /**
     * Returns the score that perfect play reaches from this board, with the android maximising and
     * the human minimising. Each trial move is undone before the next, so the board is unchanged
     * on return. Example: with O at (0,0) and (1,1) and the human to move, a human reply that
     * leaves (2,2) open lets the android score 10 one level down.
     */
    private int minimax(Character[][] board,
                        int depth, boolean isMax) {
        int score = evaluate(board);

        // If Maximizer has won the game
        // return his/her evaluated score
        if (score == 10)
            return score;

        // If Minimizer has won the game
        // return his/her evaluated score
        if (score == -10)
            return score;

        // If there are no more moves and
        // no winner then it is a tie
        if (isMovesLeft(board) == false)
            return 0;

        // If this maximizer's move
        if (isMax) {
            // These are sentinels beyond ±10, so the first child's score replaces them. A node
            // only gets here when a blank exists, so a sentinel is never returned.
            int best = -1000;

            // Traverse all cells
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    // Check if cell is empty
                    if (board[i][j] == blank) {
                        // Make the move
                        board[i][j] = pandroid;

                        // Call minimax recursively and choose
                        // the maximum value
                        best = Math.max(best, minimax(board,
                                depth + 1, !isMax));

                        // Undo the move
                        board[i][j] = blank;
                    }
                }
            }
            return best;
        }

        // If this minimizer's move
        else {
            int best = 1000;

            // Traverse all cells
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    // Check if cell is empty
                    if (board[i][j] == blank) {
                        // Make the move
                        board[i][j] = phuman;

                        // Call minimax recursively and choose
                        // the minimum value
                        best = Math.min(best, minimax(board,
                                depth + 1, !isMax));

                        // Undo the move
                        board[i][j] = blank;
                    }
                }
            }
            return best;
        }
    }

    public void clearboard(){
        for (int i = 0; i < getGridSize(); i++) {
            for (int j = 0; j < getGridSize(); j++) {
                gameBoard[i][j] = blank;
            }
        }
    }

    /**
     * Tries each blank in row-major order: it places O, scores the human's reply with minimax,
     * then restores the blank. A later cell is kept only if its score is strictly higher, so ties
     * keep the earlier cell. Example: with O at (0,0) and (0,1) and (0,2) blank, that cell scores
     * 10, and no later cell can replace it.
     */
    public int[] findBestMove() {
        int[] move = new int[2];
        int bestVal = -1000;
        int bestMovei = -1;
        int bestMovej = -1;

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (gameBoard[i][j] == blank) {
                    gameBoard[i][j] = pandroid;
                    int moveVal = minimax(gameBoard, 0, false);
                    gameBoard[i][j] = blank;
                    if (moveVal > bestVal) {
                        bestMovei = i;
                        bestMovej = j;
                        bestVal = moveVal;
                    }
                }
            }
        }

        if(bestMovei!=-1 && bestMovej!=-1) {
            move[0] = bestMovei;
            move[1] = bestMovej;
        }
        else
        {
            bestMovei = random.nextInt(TicTacToeGame.getGridSize());
            bestMovej = random.nextInt(TicTacToeGame.getGridSize());

            while (gameBoard[bestMovei][bestMovej] == phuman || gameBoard[bestMovei][bestMovej] == pandroid) {
                bestMovei = random.nextInt(TicTacToeGame.getGridSize());
                bestMovej = random.nextInt(TicTacToeGame.getGridSize());
            }
        }

        setMove(pandroid, bestMovei, bestMovej);
        return move;
    }

    /**
     * Scans in row-major order. The first pass plays the first cell where O completes a line. The
     * second pass plays O in the first cell where an X would complete a line, which blocks it.
     * Example: with X at (0,0) and (0,1) and no android win, the android plays (0,2).
     */
    public int[] getAndroidMove() {
        int[] randomMove = new int[2];

        for (int i = 0; i < TicTacToeGame.getGridSize(); i++) {
            for (int j = 0; j < TicTacToeGame.getGridSize(); j++) {
                // Cells holding neither symbol count as free. The trial symbol is restored from
                // temp unless that cell is chosen.
                if (gameBoard[i][j] == phuman || gameBoard[i][j] == pandroid)
                    continue;
                char temp = gameBoard[i][j];
                gameBoard[i][j] = pandroid;
                if (wincheck() == WINNER.ANDROID) {
                    setMove(pandroid, i, j);
                    randomMove[0] = i;
                    randomMove[1] = j;
                    return randomMove;
                }
                gameBoard[i][j] = temp;
            }
        }

        for (int i = 0; i < TicTacToeGame.getGridSize(); i++) {
            for (int j = 0; j < TicTacToeGame.getGridSize(); j++) {
                if (gameBoard[i][j] == phuman || gameBoard[i][j] == pandroid)
                    continue;
                char temp = gameBoard[i][j];
                gameBoard[i][j] = phuman;
                if (wincheck() == WINNER.HUMAN) {
                    setMove(pandroid, i, j);
                    randomMove[0] = i;
                    randomMove[1] = j;
                    return randomMove;
                }
                gameBoard[i][j] = temp;
            }
        }

        // Draws random cells until one is free, so a free cell must remain when this is reached.
        int ranrow = random.nextInt(TicTacToeGame.getGridSize());
        int rancol = random.nextInt(TicTacToeGame.getGridSize());

        while (gameBoard[ranrow][rancol] == phuman || gameBoard[ranrow][rancol] == pandroid) {
            ranrow = random.nextInt(TicTacToeGame.getGridSize());
            rancol = random.nextInt(TicTacToeGame.getGridSize());
        }

        setMove(pandroid, ranrow, rancol);
        randomMove[0] = ranrow;
        randomMove[1] = rancol;

        return randomMove;
    }

    public Character[][] getGameBoard() {
        return gameBoard;
    }

    /**
     * A symbol other than O is refused on an occupied cell, and false is returned. O is always
     * written.
     */
    public boolean setMove(char symbol, int row, int column) {
        if (gameBoard[row][column] != blank && symbol != pandroid)
            return false;
        gameBoard[row][column] = symbol;
        return true;
    }

    /**
     * Checks rows, then columns, then both diagonals, and returns the first winner found.
     */
    public int wincheck() {
        for (int i = 0; i < 3; i++)
            if (gameBoard[i][0] == gameBoard[i][1] && gameBoard[i][1] == gameBoard[i][2]) {
                if (gameBoard[i][0] == pandroid)
                    return WINNER.ANDROID;
                else if (gameBoard[i][0] == phuman)
                    return WINNER.HUMAN;
            }
        for (int i = 0; i < 3; i++)
            if (gameBoard[0][i] == gameBoard[1][i] && gameBoard[1][i] == gameBoard[2][i]) {
                if (gameBoard[0][i] == pandroid)
                    return WINNER.ANDROID;
                else if (gameBoard[0][i] == phuman)
                    return WINNER.HUMAN;
            }
        if (gameBoard[0][0] == gameBoard[1][1] && gameBoard[1][1] == gameBoard[2][2]) {
            if (gameBoard[0][0] == pandroid)
                return WINNER.ANDROID;
            else if (gameBoard[0][0] == phuman)
                return WINNER.HUMAN;
        }
        if (gameBoard[0][2] == gameBoard[1][1] && gameBoard[1][1] == gameBoard[2][0]) {
            if (gameBoard[0][2] == pandroid)
                return WINNER.ANDROID;
            else if (gameBoard[0][2] == phuman)
                return WINNER.HUMAN;
        }
        // Returns 0 at the first cell holding neither symbol. Reaching 1 needs every cell filled.
        for (int i = 0; i < TicTacToeGame.getGridSize(); i++) {
            for (int j = 0; j < TicTacToeGame.getGridSize(); j++) {
                if (gameBoard[i][j] == pandroid || gameBoard[i][j] == phuman)
                    continue;
                return 0;
            }
        }
        return 1;
    }
}
