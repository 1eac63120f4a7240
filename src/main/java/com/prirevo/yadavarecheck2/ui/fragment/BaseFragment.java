/*
 * Fragment base holding a settable title, which starts null, and an overridable index-change hook
 * that subclasses may implement.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // No-op by default.
    public void onIndexChanged(int position) {

    }

}
