/*
 * Declares the method Hilt's component uses to inject a CategoriesListFragment.
 */
package com.belleria.support.faq.fragments;

public interface CategoriesListFragment_GeneratedInjector {
  void injectCategoriesListFragment(CategoriesListFragment categoriesListFragment);
}
