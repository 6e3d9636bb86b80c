/*
 * Lets a component fill the injected fields of an APRView.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

public interface APRView_GeneratedInjector {
  void injectAPRView(APRView aprView);

}
