/*
 * Shows one string supplied through newInstance; it has no model, so binding does nothing and
 * createModel returns null.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.R;

/**
 * Placeholder Fragment
 */
public class PlaceholderFragment extends HostFragment<Entity> {

  private static final String PLACEHOLDER_TEXT = "PLACEHOLDER_TEXT";
  private String placeholderText;

  /**
   * Stores the text in the arguments Bundle, which Android keeps when the fragment is recreated,
   * so onCreate can read it back.
   */
  public static PlaceholderFragment newInstance(
      final String text) {
    Bundle args = new Bundle();
    args.putString(PLACEHOLDER_TEXT, text);

    PlaceholderFragment fragment = new PlaceholderFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_item_placeholder, container, false);
    TextView textView = (TextView) rootView.findViewById(R.id.txt_placeholder);
    textView.setText(placeholderText);
    return rootView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Expects arguments from newInstance; runs before onCreateView, so the text is ready when the
    // view is inflated, and a null text leaves the view empty.
    placeholderText = args.getString(PLACEHOLDER_TEXT);
  }

  @Override
  public void bindModel(Entity model) {
    // Do nothing
  }

  @Override
  public Entity createModel() {
    return null;
  }
}
