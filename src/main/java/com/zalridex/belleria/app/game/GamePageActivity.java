package com.zalridex.belleria.app.game;

import android.os.Bundle;

import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import org.json.JSONObject;

/**
 * The tic-tac-toe game the menus offer: the difficulty choice, then a game against the app.
 */
public class GamePageActivity extends DefaultPageActivity {

    public static final String EVENT_GAME = "GAME";

    /**
     * Logs a step of the game (opened, level chosen, result) with its attributes.
     */
    public static void logEvent(JSONObject attributes) {
        EventLogger.logEvent(EVENT_GAME, attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFragment(GamePageFragment.class);
    }
}
