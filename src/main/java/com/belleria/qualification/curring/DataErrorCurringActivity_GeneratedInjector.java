/*
 * Lets a component fill a DataErrorCurringActivity's injected members in one call.
 */
package com.belleria.qualification.curring;

public interface DataErrorCurringActivity_GeneratedInjector {
  void injectDataErrorCurringActivity(DataErrorCurringActivity dataErrorCurringActivity);
}
