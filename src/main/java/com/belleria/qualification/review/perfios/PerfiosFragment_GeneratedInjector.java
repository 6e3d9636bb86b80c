/*
 * Type the fragment component is cast to, so that Hilt_PerfiosFragment can inject PerfiosFragment.
 */
package com.belleria.qualification.review.perfios;

public interface PerfiosFragment_GeneratedInjector {
  void injectPerfiosFragment(PerfiosFragment perfiosFragment);
}
