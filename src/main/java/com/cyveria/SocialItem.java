/*
 * Serializable entry for one share target app: icon resource, label, package, activity class,
 * order, text colour and custom flag.
 */
package com.cyveria;

import java.io.Serializable;

public class SocialItem implements Serializable{
    public int resId, textColor;
    public String appname, classname, packagename, socialActionId;
    public int displayOrder;
    public boolean isCustom;

    /**
     * The constructor takes the package name before the class name, unlike the field order.
     */
    public SocialItem(int resId, String appname, String packagename, String classname, String socialActionId, int displayOrder, int textColor, boolean isCustom) {
        this.resId = resId;
        this.appname = appname;
        this.classname = classname;
        this.packagename = packagename;
        this.socialActionId = socialActionId;
        this.displayOrder = displayOrder;
        this.textColor = textColor;
        this.isCustom = isCustom;
    }
}
