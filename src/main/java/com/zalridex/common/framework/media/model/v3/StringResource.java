/*
 * Gives the text of a STRING resource, either as stored or, when its data is marked as a template,
 * rendered by the Chunk template engine with values supplied by the caller.
 */
package com.zalridex.common.framework.media.model.v3;

import android.content.Context;

import com.x5.template.Chunk;

import java.util.Map;

public class StringResource extends Resource {

    public StringResource(Context context, String scheme, String resource, ResourceData data) {
        super(context, scheme, resource, data);
    }

    public String getText(Map<String,Object> params){
        if(getData()!=null && getData().isTemplate()){
            Chunk chunk = new Chunk();
            chunk.append(getData().getText());
           if(params!=null){
               for(String key : params.keySet()){
                   chunk.set(key,params.get(key));
               }
           }
            return chunk.toString();
        }else{
            // A resource with no data yields null.
            return getData()!=null ? getData().getText() : null;
        }
    }
}
