/*
 * Type the fragment component is cast to, so that Hilt_PollingFragment can inject PollingFragment.
 */
package com.belleria.qualification.polling;

public interface PollingFragment_GeneratedInjector {
  void injectPollingFragment(PollingFragment pollingFragment);
}
