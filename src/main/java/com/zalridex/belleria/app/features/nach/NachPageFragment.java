package com.zalridex.belleria.app.features.nach;

import android.os.Bundle;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.nach.softnach.SoftNachDetailsItemFragment;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

/**
 * A fragment holding the {@link SoftNachDetailsItemFragment} as its child and shown
 * in {@link NachPageActivity}
 */
public class NachPageFragment extends MTDefaultPageFragment {

  /**
   * Creates a new instance of this fragment
   * @return An instance of this fragment
   */
  public static NachPageFragment newInstance() {
    return new NachPageFragment();
  }

  @Override
  public String getPageTitle() {
    return getString(R.string.title_repayments);
  }

  @Override
  public void onBackPressed() {
    // With no item fragment, back is consumed and nothing happens.
    PageItemFragment itemFragment = getItemFragment();
    if (itemFragment != null) itemFragment.onBackPressed();
  }

  /**
   * Sets title of the hosting activity
   * <p>
   * Loads {@link SoftNachDetailsItemFragment} if {@code savedInstanceState == null}
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((DefaultPageActivity)getActivity()).setTitle(getPageTitle());

    // Only on first creation. After recreation the restored item fragment is kept, so a second one
    // is not added.
    if (savedInstanceState == null) setItemFragment(SoftNachDetailsItemFragment.newInstance());
  }

  /**
   * These domain operations do nothing because this page only hosts SoftNachDetailsItemFragment.
   */
  @Override
  public void doCreate(DomainModel domainModel, final DomainCallback callback) {}

  @Override
  public void doGet(DomainModel domainModel, final DomainCallback callback) {}

  @Override
  public void doUpdate(DomainModel domainModel, DomainCallback callback) {}

}
