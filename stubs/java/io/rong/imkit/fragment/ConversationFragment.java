// Stand-in for RongCloud IMKit/IMLib (not served by Maven Central).
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for RongCloud IMKit's conversation fragment (not served by Maven Central). There is no
 * chat service, so it shows an empty area and keeps no messages; back is never handled here.
 */
public class ConversationFragment extends Fragment {

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty view, where IMKit inflates the message list and input area.
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Returns false: the fragment has nothing to close, so the hosting screen handles back.
     */
    public boolean onBackPressed() {
        return false;
    }
}
