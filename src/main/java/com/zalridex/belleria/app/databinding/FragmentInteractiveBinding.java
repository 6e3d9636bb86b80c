/*
 * Wraps the fragment_interactive layout around its four required children: an ActionView, a
 * BreadcrumbView, an InlineEditorView and a RecyclerView. Callers can inflate the layout or bind
 * an existing tree, and both routes end in bind. bind resolves the children in that order and
 * builds the binding only when all four are present. Otherwise it throws a NullPointerException
 * naming the absent view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.employment.income.InlineEditorView;
import com.zalridex.belleria.app.features.qual.helper.view.breadcrumb.BreadcrumbView;
import com.zalridex.belleria.app.view.widget.ActionView;

public final class FragmentInteractiveBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionView actionView;

  @NonNull
  public final BreadcrumbView breadcrumb;

  @NonNull
  public final InlineEditorView inlineEditorView;

  @NonNull
  public final RecyclerView listInteractive;

  private FragmentInteractiveBinding(@NonNull LinearLayout rootView,
      @NonNull ActionView actionView, @NonNull BreadcrumbView breadcrumb,
      @NonNull InlineEditorView inlineEditorView, @NonNull RecyclerView listInteractive) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.breadcrumb = breadcrumb;
    this.inlineEditorView = inlineEditorView;
    this.listInteractive = listInteractive;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, and parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_interactive, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // Order is action_view, breadcrumb, inline_editor_view, list_interactive. For example, if the
    // first two exist but inline_editor_view does not, id holds R.id.inline_editor_view and
    // list_interactive is never looked up.
    missingId: {
      id = R.id.action_view;
      ActionView actionView = ViewBindings.findChildViewById(rootView, R.id.action_view);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.breadcrumb;
      BreadcrumbView breadcrumb = ViewBindings.findChildViewById(rootView, R.id.breadcrumb);
      if (breadcrumb == null) {
        break missingId;
      }

      id = R.id.inline_editor_view;
      InlineEditorView inlineEditorView = ViewBindings.findChildViewById(rootView, R.id.inline_editor_view);
      if (inlineEditorView == null) {
        break missingId;
      }

      id = R.id.list_interactive;
      RecyclerView listInteractive = ViewBindings.findChildViewById(rootView, R.id.list_interactive);
      if (listInteractive == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentInteractiveBinding((LinearLayout) rootView, actionView, breadcrumb,
          inlineEditorView, listInteractive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
