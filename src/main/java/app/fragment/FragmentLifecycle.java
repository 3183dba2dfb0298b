/*
 * Declares fragment-style callbacks covering inflation, creation, view building, the
 * start-resume-pause-stop cycle, teardown, state saving and low memory, with no behaviour of their
 * own.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Standard Android Fragment Lifecycle Methods
public interface FragmentLifecycle {
    void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);
    void onCreate(Bundle savedInstanceState);
    /**
     * ViewAttachTask places its delegate's onCreateView result into a container, so the returned
     * view must be one that can be added there.
     */
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroyView();
    void onDestroy();
    void onSaveInstanceState(Bundle outState);
    void onLowMemory();
}
