/*
 * Shows a notice that no old backup was found, with one exit action that finishes the host
 * activity. The view is inflated and bound in onCreateView, while newInstance only sets the title.
 */
package com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;

public class BackUpNotFoundFragment extends BaseFragment {

    @BindView(R.id.frg_roy_information_not_found_exit)
    TextView informationNotFoundExit;

    public static BackUpNotFoundFragment newInstance() {

        BackUpNotFoundFragment frg = new BackUpNotFoundFragment();
        frg.setTitle("BackUpNotFoundFragment");
        return frg;
    }

    @OnClick(R.id.frg_roy_information_not_found_exit)
    public void onClick(View view) {
        // The switch has one case, so a view with any other id passed here does nothing.
        switch (view.getId()) {

            case R.id.frg_roy_information_not_found_exit:
                getActivity().finish();
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_roy_information_not_found, null);
        ButterKnife.bind(this, rootView);

        // The root view is returned only after binding, so informationNotFoundExit is set by the
        // time the fragment is shown.
        return rootView;
    }
}
