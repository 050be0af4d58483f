/*
 * A white, clickable overlay that shows exactly one child for error, empty or loading, and hides
 * itself entirely in the content state. Its children are built in the constructor and indexed by
 * state constant, so lookups rely on ERROR to LOADING being 1 to 3.
 */
package com.pellavia.comm.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Covers the content with one state: 0 content (hidden), 1 error with a retry view, 2 empty, 3 loading.
 */
public class StateView extends FrameLayout {
    public static final int CONTENT = 0, ERROR = 1, EMPTY = 2, LOADING = 3;

    /**
     * Slot 0 stays null, because the content state has no view of its own.
     */
    private final View[] views = new View[4];
    private int viewState = CONTENT;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        views[ERROR] = text("加载失败，点击重试");
        views[EMPTY] = text("暂无数据");
        views[LOADING] = new ProgressBar(context);
        for (int i = ERROR; i <= LOADING; i++) {
            addView(views[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Being clickable, the overlay takes touches, so the content underneath cannot be tapped
        // while a state shows.
        setClickable(true);
        setBackgroundColor(0xFFFFFFFF);
        setViewState(CONTENT);
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(40, 40, 40, 40);
        return view;
    }

    @Nullable
    public View getView(int state) {
        // Returns null for CONTENT or out-of-range states, such as 0 or 4.
        return state > CONTENT && state < views.length ? views[state] : null;
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        setVisibility(state == CONTENT ? GONE : VISIBLE);
        for (int i = ERROR; i <= LOADING; i++) views[i].setVisibility(i == state ? VISIBLE : GONE);
    }
}
