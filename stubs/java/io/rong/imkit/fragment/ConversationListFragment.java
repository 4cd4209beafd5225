// Stand-in for RongCloud IMKit/IMLib (not served by Maven Central).
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for RongCloud IMKit's conversation list fragment (not served by Maven Central). There is
 * no chat service, so no conversations come in and the list area stays empty.
 */
public class ConversationListFragment extends Fragment {

    public ConversationListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty view, where IMKit inflates the conversation list.
        return new FrameLayout(inflater.getContext());
    }
}
