package com.ralmetec.sdk;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment base that tells when it becomes visible to the user and when it stops being so: resumed or paused,
 * shown or hidden, its pager page selected or not, and its parent fragment visible or not. The tracking SDK's
 * AspectFragmentHelper listens to its onCreate, onVisibilityChanged and onDestroy.
 */
public class BaseVisibilityFragment extends Fragment implements OnFragmentVisibilityChangedListener {

    private BaseVisibilityFragment parent;
    private final List<OnFragmentVisibilityChangedListener> listeners = new ArrayList<>();
    private boolean resumed;
    private boolean visible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof BaseVisibilityFragment) {
            parent = (BaseVisibilityFragment) getParentFragment();
            parent.listeners.add(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        checkVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        checkVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility();
    }

    /** The parent fragment's visibility changed. */
    @Override
    public void onFragmentVisibilityChanged(boolean isVisible) {
        checkVisibility();
    }

    @Override
    public void onDetach() {
        if (parent != null) {
            parent.listeners.remove(this);
            parent = null;
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void checkVisibility() {
        boolean now = resumed && !isHidden() && getUserVisibleHint() && (parent == null || parent.visible);
        if (now != visible) {
            visible = now;
            onVisibilityChanged(now);
        }
    }

    /** Called when the fragment becomes visible to the user (true) or stops being so (false). */
    protected void onVisibilityChanged(boolean visible) {
        for (OnFragmentVisibilityChangedListener listener : new ArrayList<>(listeners)) {
            listener.onFragmentVisibilityChanged(visible);
        }
    }
}
