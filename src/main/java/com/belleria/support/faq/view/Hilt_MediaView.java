/*
 * Base FrameLayout that injects MediaView from its constructors. Every constructor calls inject
 * after the superclass constructor returns. inject runs only once and casts the component from a
 * lazily created ViewComponentManager to MediaView_GeneratedInjector.
 */
package com.belleria.support.faq.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MediaView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Created without locking or volatile, unlike in the activity and fragment bases.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  public Hilt_MediaView(Context context) {
    super(context);
    // inject runs inside this superclass constructor, so MediaView's own field initializers run
    // afterwards and would overwrite any injected field they also initialise.
    inject();
  }

  public Hilt_MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  public Hilt_MediaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    return lazyComponentManager();
  }

  private ViewComponentManager lazyComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * The flag makes any repeat call a no-op.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MediaView_GeneratedInjector) generatedComponent()).injectMediaView(UnsafeCasts.unsafeCast(this));
    }
  }
}
