/*
 * Opens a screen that reads a rating and a message id from its launching intent and hands them to
 * a RatingReviewFragment placed through FragmentUtils. It ends with RESULT_OK once the fragment
 * reports the review was sent, while the up button just closes it, leaving the default canceled
 * result.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.FragmentUtils;

/**
 * Hosts the rating and review fragment and finishes once the review is submitted
 */
public class RatingReviewActivity extends AppCompatActivity implements RatingReviewFragment.OnFragmentInteractionListener {
  private static final String TAG = RatingReviewActivity.class.getSimpleName();

  /**
   * The intent carries no extras, so onCreate falls back to a rating of 0 and a null message id
   * unless the caller adds "rating_number" and "message_id".
   */
  public static Intent createIntent(Context context){
    return new Intent(context,RatingReviewActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rating_review);
    Toolbar toolbar = findViewById(R.id.toolbar_sign_up);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(getString(R.string.rating_belleria));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
    // These keys match the fragment's own argument keys; a missing rating defaults to 0.0f and a
    // missing message id to null.
    float ratingNumber = getIntent().getFloatExtra("rating_number", 0.0f);
    String messageId = getIntent().getStringExtra("message_id");
    RatingReviewFragment fragment = RatingReviewFragment.newInstance(ratingNumber, messageId);
    FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onReviewSubmitted(String messageId) {
    // Returns the launching intent as the result data, so the caller gets back the same extras it
    // passed in.
    setResult(RESULT_OK, getIntent());
    finish();
  }
}
