/*
 * Wraps the item_media_tv layout in typed fields. Both inflate overloads end in bind, which finds
 * title_tv by id and throws with that id's resource name if it is absent. The root LinearLayout is
 * returned by getRoot and also serves as tvRectangleLy.
 */
package com.pellavia.www.company.fzzx.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavia.www.company.fzzx.media.R;

public final class ItemMediaTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout tvRectangleLy;

  private ItemMediaTvBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull LinearLayout tvRectangleLy) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.tvRectangleLy = tvRectangleLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. Attaching
    // happens just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_media_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaTvBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id naming the view that was not found, for the message
    // built after the block.
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // tvRectangleLy is the root itself, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout tvRectangleLy = (LinearLayout) rootView;

      return new ItemMediaTvBinding((LinearLayout) rootView, titleTv, tvRectangleLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
