/*
 * Wraps the root LinearLayout of the view_special_skeleton layout, with no child references.
 * inflate builds the view tree and hands it to bind. bind rejects null and casts the root; getRoot
 * returns that root.
 */
package com.pellavia.www.company.fzzx.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavia.www.company.fzzx.news.R;

public final class ViewSpecialSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ViewSpecialSkeletonBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSpecialSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params. When attachToParent is true the root is added
    // by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_special_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
    return new ViewSpecialSkeletonBinding((LinearLayout) rootView);
  }
}
