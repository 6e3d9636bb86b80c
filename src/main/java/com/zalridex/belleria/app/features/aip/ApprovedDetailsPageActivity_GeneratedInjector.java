/*
 * Declares the single injection entry point for ApprovedDetailsPageActivity.
 */
package com.zalridex.belleria.app.features.aip;

public interface ApprovedDetailsPageActivity_GeneratedInjector {

  void injectApprovedDetailsPageActivity(ApprovedDetailsPageActivity approvedDetailsPageActivity);
}
