/*
 * Wraps the root LinearLayout of the view_video_manuscript_skeleton layout and exposes nothing but
 * that root. Either inflate overload creates the view tree and passes it to bind. Callers holding
 * an existing view can call bind directly.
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

public final class ViewVideoManuscriptSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ViewVideoManuscriptSkeletonBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewVideoManuscriptSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoManuscriptSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params while deferring
    // attachment. The branch below then adds the root itself, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_video_manuscript_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoManuscriptSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout raises a ClassCastException at this cast.
    return new ViewVideoManuscriptSkeletonBinding((LinearLayout) rootView);
  }
}
