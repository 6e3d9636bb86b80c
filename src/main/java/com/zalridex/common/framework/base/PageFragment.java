/*
 * Page-level controller that creates child HostFragments and routes them into its child fragment
 * manager, and that acts as an ActionHandler for entity actions. Subclasses supply page creation,
 * placement through showPageIn and the display mode, while doAction maps the default create,
 * update and get actions onto save and fetch.
 */
package com.zalridex.common.framework.base;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;

public abstract class PageFragment<T extends Entity> extends ControllerFragment<T>
        implements ActionHandler {

    private String displayMode = "DISPLAY_MODE_DEFAULT";

    //creation
    abstract public HostFragment createFragment (FragmentManager fragmentManager);

    //routing
    public void showPage(HostFragment fragment) {
        // Routes through showPageIn with the value of getChildFragmentManager(); getPage likewise passes getChildFragmentManager() to
        // createFragment.
        showPageIn(fragment, getChildFragmentManager());
    }
    abstract public void showPageIn(HostFragment fragment, FragmentManager fragmentManager);
    public HostFragment getPage() {
        return createFragment(getChildFragmentManager());
    }

    //display mode
    abstract public String getDisplayMode();

    //action handler
    @Override
    public void doAction(String action, Object argument, ResultHandler rh) {
        // The call is ignored unless action is non-null and argument is an Entity; the argument is
        // then cast unchecked to T. Create and update both go to save and get goes to fetch, each
        // with rh wrapped in a ResultListenerAdapter. Any other action is only logged, and rh is
        // not used.
        if (action != null && argument != null && argument instanceof Entity) {
            ResultListenerAdapter rl = new ResultListenerAdapter(rh);
            T entity = (T) argument;
            switch (action) {
                case "ACTION_DEFAULT_CREATE": save(entity, rl); break;
                case "ACTION_DEFAULT_UPDATE": save(entity, rl); break;
                case "ACTION_DEFAULT_GET": fetch(entity, rl); break;
                default: {
                    Log.i("UI_ACTION",
                            "[PageFragment] No Action Found for the given action and argument");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }
}
