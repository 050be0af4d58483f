/*
 * Binds the view_special_page_skeleton layout: a LinearLayout root holding twelve placeholder
 * views, each exposed as a final field. Both inflate overloads end in bind. bind looks up every
 * child by ID and builds the binding only once all twelve are found. Otherwise it throws and names
 * the first ID that is absent.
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

public final class ViewSpecialPageSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Each of the twelve public view fields is set once in the constructor and is non-null after a
   * successful bind.
   */
  @NonNull
  public final View r2View1;

  @NonNull
  public final View r2View2;

  @NonNull
  public final View r2View3;

  @NonNull
  public final View r3View1;

  @NonNull
  public final View r3View2;

  @NonNull
  public final View r3View3;

  @NonNull
  public final View r4View1;

  @NonNull
  public final View r4View2;

  @NonNull
  public final View r4View3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ViewSpecialPageSkeletonBinding(@NonNull LinearLayout rootView, @NonNull View r2View1,
      @NonNull View r2View2, @NonNull View r2View3, @NonNull View r3View1, @NonNull View r3View2,
      @NonNull View r3View3, @NonNull View r4View1, @NonNull View r4View2, @NonNull View r4View3,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.root = rootView;
    this.r2View1 = r2View1;
    this.r2View2 = r2View2;
    this.r2View3 = r2View3;
    this.r3View1 = r3View1;
    this.r3View2 = r3View2;
    this.r3View3 = r3View3;
    this.r4View1 = r4View1;
    this.r4View2 = r4View2;
    this.r4View3 = r4View3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSpecialPageSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialPageSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it.
    // Attaching is done by hand on the next lines, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_special_page_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no explicit null check, so a null rootView fails at the first findViewById call with
   * a NullPointerException.
   */
  @NonNull
  public static ViewSpecialPageSkeletonBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Lookups run in a fixed order, from r2_view_1 through view_3, and the first null breaks out
    // of the block. For example, if r3_view_2 is absent, the three r2 lookups and r3_view_1
    // succeed. Then id becomes R.id.r3_view_2 and that lookup returns null, so the break skips the
    // constructor and lands at the error path.
    missingId: {
      id = R.id.r2_view_1;
      View r2View1 = rootView.findViewById(id);
      if (r2View1 == null) {
        break missingId;
      }

      id = R.id.r2_view_2;
      View r2View2 = rootView.findViewById(id);
      if (r2View2 == null) {
        break missingId;
      }

      id = R.id.r2_view_3;
      View r2View3 = rootView.findViewById(id);
      if (r2View3 == null) {
        break missingId;
      }

      id = R.id.r3_view_1;
      View r3View1 = rootView.findViewById(id);
      if (r3View1 == null) {
        break missingId;
      }

      id = R.id.r3_view_2;
      View r3View2 = rootView.findViewById(id);
      if (r3View2 == null) {
        break missingId;
      }

      id = R.id.r3_view_3;
      View r3View3 = rootView.findViewById(id);
      if (r3View3 == null) {
        break missingId;
      }

      id = R.id.r4_view_1;
      View r4View1 = rootView.findViewById(id);
      if (r4View1 == null) {
        break missingId;
      }

      id = R.id.r4_view_2;
      View r4View2 = rootView.findViewById(id);
      if (r4View2 == null) {
        break missingId;
      }

      id = R.id.r4_view_3;
      View r4View3 = rootView.findViewById(id);
      if (r4View3 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned views. The root cast throws a
      // ClassCastException if the root is not a LinearLayout.
      return new ViewSpecialPageSkeletonBinding((LinearLayout) rootView, r2View1, r2View2, r2View3,
          r3View1, r3View2, r3View3, r4View1, r4View2, r4View3, view1, view2, view3);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // says which view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
