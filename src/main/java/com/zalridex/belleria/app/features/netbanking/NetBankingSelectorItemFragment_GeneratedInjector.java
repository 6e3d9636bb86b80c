/*
 * Declares the one method that injects dependencies into NetBankingSelectorItemFragment.
 */
package com.zalridex.belleria.app.features.netbanking;

public interface NetBankingSelectorItemFragment_GeneratedInjector {
  void injectNetBankingSelectorItemFragment(NetBankingSelectorItemFragment netBankingSelectorItemFragment);
}
