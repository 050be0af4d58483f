/*
 * Wraps the view_paper_skeleton layout, whose LinearLayout root has no child views bound, so bind
 * only checks and casts the root. Both inflate overloads end there.
 */
package com.pellavia.www.company.fzzx.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavia.www.company.fzzx.media.R;

public final class ViewPaperSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewPaperSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaperSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaperSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_paper_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaperSkeletonBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null root is rejected explicitly, with a
    // NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPaperSkeletonBinding((LinearLayout) rootView);
  }
}
