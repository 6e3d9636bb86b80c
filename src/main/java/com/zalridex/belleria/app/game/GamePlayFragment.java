/*
 * Runs a tic-tac-toe match between the user, playing X, and a bot playing O, on a 3x3 grid shown
 * by a RecyclerView. The board lives in a TicTacToeGame, and gamePlayList is a flat row-major copy
 * of it that the adapter draws; each placed move updates the list and refreshes only that cell. A
 * cell tap arrives through onGameCellClicked, which plays the user's move, lets the bot answer in
 * the same call and checks for a result. When the game ends, it flips to the result view after a
 * short delay, and the restart button rebuilds everything and flips back.
 */
package com.zalridex.belleria.app.game;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;
import com.zalridex.belleria.app.view.widget.CircularImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class GamePlayFragment extends MTPageItemFragment implements TicTacToeAdapter.OnGameCellClicked {

    /**
     * Bundle key for the level string passed from newInstance to onViewCreated.
     */
    private static final String ARG_GAME_DIFFICULTY = "GAME_DIFFICULTY";
    private TicTacToeGame game;
    private ArrayList<Character> gamePlayList;
    /**
     * Set once a result is reached; while true, taps no longer change the board until startNewGame
     * clears it.
     */
    private boolean mGameOver;
    private RecyclerView mGameArea;
    private TicTacToeAdapter mAdapter;
    private TextView mHumanTurn;
    private ViewFlipper mViewFlipper;
    private LinearLayout mResultLayout;
    private TextView mResultText;
    private CircularImageView mRestartButton;
    private TextView mAndroidResultLayout;
    private TextView mHumanResultLayout;
    private CircularImageView mUserImageBig;
    private CircularImageView mUserImage;
    private ImageView mBotTypeImage;
    private TextView mBotName;
    /**
     * True for the difficult bot, which uses findBestMove; false uses getAndroidMove.
     */
    private boolean mDifficulty;
    private ScrollView mScrollView;
    private String mDifficultyLevel;

    /**
     * Sends the outcome as a "result" field through GamePageActivity.logEvent; any exception is
     * only printed, so the game goes on.
     */
    private void logEvent(String result) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            GamePageActivity.logEvent(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The level travels in the arguments rather than a field, so it is still there when the system
     * recreates the fragment.
     */
    public static GamePlayFragment newInstance(final String difficulty) {

        Bundle args = new Bundle();

        GamePlayFragment fragment = new GamePlayFragment();
        args.putString(ARG_GAME_DIFFICULTY, difficulty);
        fragment.setArguments(args);
        return fragment;
    }

    private void restartGame() {
        // A new game and a new list are built rather than clearing the old list, and the adapter
        // is pointed at the new list before the full refresh, since setmModelList itself does not
        // notify.
        game = new TicTacToeGame();
        gamePlayList = new ArrayList<>();
        for (Character[] characters : game.getGameBoard()) {
            gamePlayList.addAll(Arrays.asList(characters));
        }
        mAdapter.setmModelList(gamePlayList);
        mAdapter.notifyDataSetChanged();
        startNewGame();
        // Clears the Winner/Loser labels from the last match, then shows the board again by
        // flipping to child 0.
        mHumanResultLayout.setText("");
        mAndroidResultLayout.setText("");
        mViewFlipper.setDisplayedChild(0);
    }

    private void setMove(char player, int location[]) {
        int x = location[0];
        int y = location[1];
        // The user's X is written to the list only when game.setMove accepts it, while the bot's O
        // is written whatever setMove returns.
        if (game.setMove(player, location[0], location[1])|| 'O'==player) {
            // Example: x=1, y=2 maps to list index 5, and only that cell is rebound.
            int listIndex = getListIndex(x, y);
            gamePlayList.set(listIndex, player);
            mAdapter.notifyItemChanged(listIndex);
        }
    }

    private void startNewGame() {
        // Also called from onViewCreated for the first game, so the turn hint is shown and
        // mGameOver is false before any tap.
        game.clearboard();
        mHumanTurn.setVisibility(View.VISIBLE);
        mGameOver = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_game_area, container, false);
        mGameArea = rootView.findViewById(ViewIds.game_area);
        mHumanTurn = rootView.findViewById(ViewIds.human_turn);
        mViewFlipper = rootView.findViewById(ViewIds.view_flipper);
        mResultLayout = rootView.findViewById(ViewIds.result_layout);
        mResultText = rootView.findViewById(ViewIds.result_text);
        mRestartButton = rootView.findViewById(ViewIds.restart_game_button);
        mHumanResultLayout = rootView.findViewById(ViewIds.win_result_layout_human);
        mAndroidResultLayout = rootView.findViewById(ViewIds.win_result_layout_android);
        mUserImageBig = rootView.findViewById(ViewIds.user_image_big);
        mUserImage = rootView.findViewById(ViewIds.user_image);
        mBotTypeImage = rootView.findViewById(ViewIds.bot_user_image);
        mBotName = rootView.findViewById(ViewIds.bot_name);
        mScrollView = rootView.findViewById(ViewIds.root_view);

        // The list is filled row by row from getGameBoard, which matches getListIndex and the
        // adapter's position/3, position%3 split.
        game = new TicTacToeGame();
        gamePlayList = new ArrayList<>();
        for (Character[] characters : game.getGameBoard()) {
            gamePlayList.addAll(Arrays.asList(characters));
        }
        mAdapter = new TicTacToeAdapter(getActivity(), gamePlayList, this);
        mGameArea.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mGameArea.setAdapter(mAdapter);
        return rootView;
    }

    @Override
    public void onGameCellClicked(final int x, final int y) {
        // The adapter flag blocks a second tap while this one is handled; it is set back to true
        // at the end of the method.
        if (!mAdapter.isClickable()) return;
        mAdapter.setClickable(false);
        int location[] = {x, y};
        char player = 'X';
        // After a result, taps skip the board and only re-enable clicks.
        if (!mGameOver) {
            setMove(player, location);
            // Results are read as follows below: 0 means play on, 1 a tie, 2 a user win, and any
            // other value a bot win.
            int winner = game.wincheck();
            // The bot replies only when the user's move did not end the game.
            if (winner == 0) {
                // android turn now
                int[] bestMove;
                if (mDifficulty)
                    bestMove = game.findBestMove();
                else bestMove = game.getAndroidMove();
                player = 'O';
                mHumanTurn.setVisibility(View.INVISIBLE);
                // The result is checked again after the bot's move, so a bot win or a full board
                // is caught in the same tap.
                setMove(player, bestMove);
                winner = game.wincheck();
            }
            if (winner == 0)
                mHumanTurn.setVisibility(View.VISIBLE);
            else if (winner == 1) {
                mResultText.setText("TIE!");
                logEvent("Tie");
                mHumanTurn.setVisibility(View.INVISIBLE);
                // The flip to the result view waits 800 ms so the last move stays visible first;
                // mGameOver is set right away, so taps during the delay do nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewFlipper.setDisplayedChild(1);
                        mResultLayout.setBackground(ContextCompat.getDrawable(mResultLayout.getContext(), R.drawable.ic_tie_bg));
                    }
                }, 800l);
                mGameOver = true;
            } else if (winner == 2) {
                mResultText.setText("YOU WIN!");
                mHumanResultLayout.setText("Winner");
                mAndroidResultLayout.setText("Loser");
                logEvent("Won");
                mHumanTurn.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewFlipper.setDisplayedChild(1);
                        mResultLayout.setBackground(ContextCompat.getDrawable(mResultLayout.getContext(), R.drawable.ic_win_bg));
                    }
                }, 800l);
                mGameOver = true;
            } else {
                mResultText.setText("YOU LOSE!");
                mHumanResultLayout.setText("Loser");
                mAndroidResultLayout.setText("Winner");
                mHumanTurn.setVisibility(View.INVISIBLE);
                logEvent("Lost");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewFlipper.setDisplayedChild(1);
                        mResultLayout.setBackground(ContextCompat.getDrawable(mResultLayout.getContext(), R.drawable.ic_lose_bg));
                    }
                }, 800l);
                mGameOver = true;
            }
        }
        mAdapter.setClickable(true);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startNewGame();
        // Any level string other than DIFFICULT, including a missing one, gives the easy bot.
        if (GamePageFragment.DifficultyLevel.LEVEL_DIFFICULT.equals(getArguments().getString(ARG_GAME_DIFFICULTY))) {
            mDifficulty = true;
            mBotTypeImage.setImageResource(R.drawable.ic_hard_bot);
            mBotName.setText("Difficult Bot");
        } else {
            mDifficulty = false;
            mBotTypeImage.setImageResource(R.drawable.ic_easy_bot);
            mBotName.setText("Easy Bot");
        }
        mRestartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartGame();
            }
        });
        // The user picture is shown in both image views only when a bitmap is returned; otherwise
        // the layout's images stay.
        final Bitmap profilePicture = ImageUtils.getBitmapFromFilePath(getActivity(), ImageUtils.getFilePathForType(3));
        if (profilePicture != null) {
            mUserImage.setImageBitmap(profilePicture);
            mUserImageBig.setImageBitmap(profilePicture);
        }
        // Posted so the scroll runs after layout, when the content height is known and FOCUS_DOWN
        // can reach the bottom.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Row-major index, row x times 3 plus column y, the inverse of the adapter's position split;
     * (2,0) gives 6.
     */
    private int getListIndex(int x, int y) {
        return (x * 3) + y;
    }

    @Override
    public void bindDataToView(final DomainModel domainModel) {

    }

    @Override
    @Nullable
    public DomainModel getDataFromView() {
        return null;
    }

    @Override
    public String getScreenId() {
        return null;
    }
}
