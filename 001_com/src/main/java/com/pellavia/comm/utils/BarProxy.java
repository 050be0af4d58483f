/*
 * Observes a fragment's view lifecycle and drives its LazyLoadListener hooks. When a shown
 * fragment resumes, the immersion bar is set up first if enabled, lazyData runs only on the first
 * visible resume, and onVisible follows. On pause, onInvisible runs. The uiVisible flag makes each
 * transition fire once. init must run after the fragment's view exists, since it reads the view
 * lifecycle owner.
 */
package com.pellavia.comm.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pellavia.comm.base.LazyLoadListener;

/**
 * Tracks whether a fragment is really shown to the user (resumed, not hidden) and drives its
 * LazyLoadListener: lazyData once, onVisible/onInvisible, and its immersion bar when enabled.
 */
public class BarProxy implements DefaultLifecycleObserver {
    private Fragment fragment;
    private boolean uiVisible;
    private boolean loaded;

    public void init(Fragment fragment) {
        this.fragment = fragment;
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
    }

    public boolean isUIVisible() {
        return uiVisible;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // A hidden fragment stays invisible here until a later resume finds it shown.
        if (fragment.isHidden() || uiVisible) return;
        uiVisible = true;
        LazyLoadListener listener = (LazyLoadListener) fragment;
        if (listener.immersionBarEnabled()) listener.initImmersionBar();
        if (!loaded) {
            loaded = true;
            listener.lazyData();
        }
        listener.onVisible();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (!uiVisible) return;
        uiVisible = false;
        ((LazyLoadListener) fragment).onInvisible();
    }

    public void onConfigurationChanged() {
        if (uiVisible && ((LazyLoadListener) fragment).immersionBarEnabled()) {
            ((LazyLoadListener) fragment).initImmersionBar();
        }
    }
}
