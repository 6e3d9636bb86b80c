/*
 * Adapter that hands out a header built elsewhere: each onCreateViewHolder call ignores context
 * and parent and wraps the same stored view, with the given data map, in a new HeaderViewHolder.
 */
package com.zalridex.belleria.app.features.rblrevamp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewAdapter;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;

import java.util.Map;

public class HeaderViewAdapter extends ActionCenterBaseViewAdapter {
    private View mHeaderView;

    public HeaderViewAdapter(View view) {
        mHeaderView = view;
    }

    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> dataMap) {
        return new HeaderViewHolder(mHeaderView, dataMap);
    }
}
