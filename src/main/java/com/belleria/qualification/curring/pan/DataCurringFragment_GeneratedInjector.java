/*
 * Lets a component inject the members of a DataCurringFragment in one call.
 */
package com.belleria.qualification.curring.pan;

public interface DataCurringFragment_GeneratedInjector {
  void injectDataCurringFragment(DataCurringFragment dataCurringFragment);
}
