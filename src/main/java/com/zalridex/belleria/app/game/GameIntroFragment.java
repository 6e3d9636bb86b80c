/*
 * Shows the difficulty choice before a game. The layout holds two bot views, and tapping either
 * one reports the chosen level to the hosting page through getActionable(). The host then replaces
 * this screen with the game. The data-binding hooks are left empty, and no screen id is given.
 */
package com.zalridex.belleria.app.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

public class GameIntroFragment extends MTPageItemFragment {

    public static GameIntroFragment newInstance() {
        return new GameIntroFragment();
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

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment system adds the returned view to the
        // container itself.
        final View rootView = inflater.inflate(R.layout.fragment_game_intro, container, false);
        final View easyBot = rootView.findViewById(ViewIds.easy_bot);
        final View difficultBot = rootView.findViewById(ViewIds.difficult_bot);
        easyBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the level string with no callback; GamePageFragment.doAction casts this
                // data to String and starts the game with it.
                getActionable().doAction(GamePageFragment.ACTION_DIFFICULTY_SELECTED, GamePageFragment.DifficultyLevel.LEVEL_EASY, null);
            }
        });
        difficultBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActionable().doAction(GamePageFragment.ACTION_DIFFICULTY_SELECTED, GamePageFragment.DifficultyLevel.LEVEL_DIFFICULT, null);
            }
        });
        return rootView;
    }
}
