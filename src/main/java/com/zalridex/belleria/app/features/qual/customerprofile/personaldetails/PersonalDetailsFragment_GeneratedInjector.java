/*
 * Declares the single injection entry point that Hilt_PersonalDetailsFragment.inject() casts its
 * component to.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails;

public interface PersonalDetailsFragment_GeneratedInjector {
  void injectPersonalDetailsFragment(PersonalDetailsFragment unsafePersonalDetailsFragment);
}
