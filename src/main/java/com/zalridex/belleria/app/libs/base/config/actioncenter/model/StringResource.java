/*
 * A text resource whose getText returns the stored text as is, or, when its data is flagged as a
 * template, renders that text with the Chunk library using the caller's parameters.
 */
package com.zalridex.belleria.app.libs.base.config.actioncenter.model;

import android.content.Context;

import com.x5.template.Chunk;

import java.util.Map;

public class StringResource extends Resource {

    public StringResource(Context context, String scheme, String resource, ResourceData data) {
        super(context, scheme, resource, data);
    }

    /**
     * Returns null when there is no data. The template path reads the data's text, not its source;
     * a null params map renders with no values set.
     */
    public String getText(Map<String, Object> params) {
        if (getData() != null && getData().isTemplate()) {
            Chunk chunk = new Chunk();
            chunk.append(getData().getText());
            if (params != null) {
                for (String key : params.keySet()) {
                    chunk.set(key, params.get(key));

                }
            }
            return chunk.toString();
        } else {
            return getData() != null ? getData().getText() : null;
        }
    }
}
