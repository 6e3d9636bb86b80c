/*
 * Process-wide counter whose value is read once from preferences. Each increment then saves it
 * back and broadcasts the new value as a CounterChangedEvent on the default EventBus.
 */
package com.zalridex.belleria.app.common.util;

import com.zalridex.belleria.app.MTApplication;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

public class UpdateCounter {

    private static UpdateCounter instance;

    private int count;

    private UpdateCounter() {
        this.count = MTApplication.getInstance()
                .getPreferences().getUpdateCount();
    }

    /**
     * Created on first use, and the stored count is read only then; later direct changes to that
     * preference are not picked up.
     */
    public static UpdateCounter getInstance() {
        if (instance == null) {
            instance = new UpdateCounter();
        }
        return instance;
    }

    public void increment() {
        count++;
        MTApplication.getInstance().getPreferences().saveUpdateCount(count);
        // Posted after the new value has been handed to preferences, so subscribers see the saved
        // count.
        EventBus.getDefault().post(new CounterChangedEvent(count));
    }

    public static class CounterChangedEvent implements Serializable {

        private int count;

        public CounterChangedEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }


    }

}
