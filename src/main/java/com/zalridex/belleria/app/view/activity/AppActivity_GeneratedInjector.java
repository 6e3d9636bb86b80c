/*
 * Declares the one method through which an AppActivity instance receives its injected members.
 */
package com.zalridex.belleria.app.view.activity;

public abstract interface AppActivity_GeneratedInjector {
  public abstract void injectAppActivity(AppActivity appActivity);
}
