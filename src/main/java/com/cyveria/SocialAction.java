/*
 * Serializable description of one share action, identified by its name.
 */
package com.cyveria;

import java.io.Serializable;

public class SocialAction implements Serializable{
    public String shareTitle, shareMessage, socialActionId, displayName, shareImageUrl, shareUrl;
    public String socialActionName;
    public int displayOrder, shareMsgType;
    public boolean isCustom;

    public SocialAction(String socialActionName) {
        this.socialActionName = socialActionName;
    }

    public SocialAction() {}

    /**
     * Names compare ignoring case. This object's name must not be null, and a null name on the
     * other object gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof  SocialAction){
            return socialActionName.equalsIgnoreCase(((SocialAction) obj).socialActionName);
        }else{
            return false;
        }
    }
}
