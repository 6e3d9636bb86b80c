/*
 * Hosts the game page as a container that shows one item fragment at a time. It starts with the
 * difficulty-choice fragment. When that fragment reports ACTION_DIFFICULTY_SELECTED, the page
 * stores the level, logs it, and swaps in a play fragment built for that level. The chosen level
 * is kept in mDifficultyLevel and read through getmDifficultyLevel; the create, get and update
 * hooks do nothing.
 */
package com.zalridex.belleria.app.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

import org.json.JSONObject;

public class GamePageFragment extends MTDefaultPageFragment {

    public static final String ACTION_DIFFICULTY_SELECTED = "ACTION_DIFFICULTY_SELECTED";
    private GameIntroFragment mGameIntroFragment;
    private GamePlayFragment mGamePlayFragment;
    private @DifficultyLevel
    String mDifficultyLevel;

    public static GamePageFragment newInstance() {
        return new GamePageFragment();
    }

    @Override
    public void doAction(final String actionId, final Object data, final Actionable.ActionCallback actionCallback) {
        // The base class handles the action first; only the difficulty action adds behavior here,
        // and any other id stops after the base call.
        super.doAction(actionId, data, actionCallback);
        switch (actionId) {
            case ACTION_DIFFICULTY_SELECTED:
                // The data must be a String such as "EASY" or "DIFFICULT", otherwise the cast
                // throws.
                final String difficulty = (String) data;
                setmDifficultyLevel(difficulty);
                // Logging failures are only printed, so an error while building or sending the
                // event does not stop the switch to the game screen below.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("difficultyLevel", (String)data);
                    GamePageActivity.logEvent(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mGamePlayFragment = GamePlayFragment.newInstance(difficulty);
                setItemFragment(mGamePlayFragment);
                break;
        }
    }

    public String getmDifficultyLevel() {
        return mDifficultyLevel;
    }

    @Override
    public void doCreate(final DomainModel domainModel, final DomainCallback domainCallback) {

    }

    @Override
    public void doGet(final DomainModel domainModel, final DomainCallback domainCallback) {

    }

    @Override
    public void doUpdate(final DomainModel domainModel, final DomainCallback domainCallback) {

    }

    @Override
    public String getPageTitle() {
        return "Quick-Tap-Go";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mGameIntroFragment = GameIntroFragment.newInstance();
        // Each time the view is created, the item fragment is reset to a fresh intro fragment
        // before the base class builds the view.
        setItemFragment(mGameIntroFragment);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setmDifficultyLevel(String mDifficultyLevel) {
        this.mDifficultyLevel = mDifficultyLevel;
    }

    /**
     * Limits the strings lint accepts for fields marked with this annotation, such as
     * mDifficultyLevel, to these two levels.
     */
    @StringDef({DifficultyLevel.LEVEL_EASY, DifficultyLevel.LEVEL_DIFFICULT})
    public @interface DifficultyLevel {
        String LEVEL_EASY = "EASY";
        String LEVEL_DIFFICULT = "DIFFICULT";
    }
}
