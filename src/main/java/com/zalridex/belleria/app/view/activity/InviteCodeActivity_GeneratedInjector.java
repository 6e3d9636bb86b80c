/*
 * Declares one method, injectInviteCodeActivity, which takes the activity to inject.
 */
package com.zalridex.belleria.app.view.activity;

public interface InviteCodeActivity_GeneratedInjector {
  void injectInviteCodeActivity(InviteCodeActivity inviteCodeActivity);
}
