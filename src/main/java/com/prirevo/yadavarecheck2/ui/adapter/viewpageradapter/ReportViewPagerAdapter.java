/*
 * Backs a ViewPager with a caller-supplied list of report page fragments, served by index. The
 * list is held by reference, so edits made to it by the caller show up after notifyDataSetChanged.
 * Every page reports POSITION_NONE, so that call rebuilds all pages. When a page whose index no
 * longer fits the shrunk list is destroyed, its fragment is also removed from its FragmentManager
 * on a later message-loop turn.
 */
package com.prirevo.yadavarecheck2.ui.adapter.viewpageradapter;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.prirevo.yadavarecheck2.ui.fragment.ReportViewPagerItmFragment;

import java.util.ArrayList;

public class ReportViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ReportViewPagerItmFragment> fragments;

    public ReportViewPagerAdapter(FragmentManager supportFragmentManager, ArrayList<ReportViewPagerItmFragment> fragments) {
        super(supportFragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that no existing page keeps its place, so each
        // notifyDataSetChanged destroys and re-fetches every page.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);

        // True only when the list has shrunk below this page's index. The removal is posted to the
        // current thread's looper so it runs after the pager's own transaction. It commits
        // allowing state loss so it does not throw after state is saved.
        if (position >= getCount()) {
            new Handler().post(() -> {
                Fragment f = (Fragment) object;
                FragmentManager manager = f.getFragmentManager();
                if (manager == null) {
                    return;
                }
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove(f);
                trans.commitAllowingStateLoss();
            });
        }
    }
}
