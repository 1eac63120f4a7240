/*
 * Hosts a chain of recovery fragments in one container, starting with UserNumberFragment. It also
 * exposes a loading spinner that the fragments can show or hide. Each showFragment call replaces
 * the container's content and pushes the step onto the back stack, so back returns to the previous
 * step.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;
import com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery.UserNumberFragment;

public class RecoveryOldYadavar extends BaseActivity {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    @BindView(R.id.act_recovery_old_yadavar_frameLayout)
    public FrameLayout fragmentContainer;
    @BindView(R.id.act_recovery_old_yadavar_loading)
    ProgressBar spinner;

    public RecoveryOldYadavar() {
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Posts to the UI thread, so callers on background threads can hide the spinner.
     */
    public void hideSpinner() {
        runOnUiThread(() -> spinner.setVisibility(View.GONE));
    }

    /**
     * Each call builds a fresh transaction, and the fragment's title becomes its tag.
     * commitAllowingStateLoss lets the commit go through even after the activity's state has been
     * saved, at the cost of that change not being kept.
     */
    public void showFragment(BaseFragment fragmentClass) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(fragmentContainer.getId(), fragmentClass, fragmentClass.getTitle());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showSpinner() {
        runOnUiThread(() -> spinner.setVisibility(View.VISIBLE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recovery_old_yadavar);
        // Binding must happen before showFragment, which needs fragmentContainer's id.
        ButterKnife.bind(this);
        showFragment(UserNumberFragment.newInstance(this));
    }
}
