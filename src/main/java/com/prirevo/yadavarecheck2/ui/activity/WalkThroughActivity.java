/*
 * Runs the walkthrough pager: builds the page fragments, adds one dot per page and moves the
 * highlighted dot as pages change. The HELP_SHOWN setting decides the page set. On a first run a
 * loading page is appended and back is blocked while it reports loading; otherwise the fifth page
 * is the last one and a start text lets the user leave. The public setupLastPageState turns the
 * next button into an exit and, on a first run, locks the pager.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.ui.adapter.viewpageradapter.WalkThroughPagerAdapter;
import com.prirevo.yadavarecheck2.ui.fragment.walkthrough.WalkThroughFragment;
import com.prirevo.yadavarecheck2.ui.fragment.walkthrough.WalkThroughLoadingFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class WalkThroughActivity extends FragmentActivity {

    @BindView(R.id.act_walk_through_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.act_walk_through_indicator)
    public LinearLayout indicatorContainer;
    @BindView(R.id.act_walk_through_next_btn)
    public Button nextBtn;
    @BindView(R.id.act_walk_through_go_to_app)
    TextView startAppText;
    /**
     * Cleared by the loading page's callback while it is loading, so back presses are ignored
     * until it reports that it is done.
     */
    private boolean backAllowed = true;

    /**
     * Parsed in onCreate before createFragments, which reads it.
     */
    private boolean helpShown;
    private ArrayList<Fragment> fragments;
    private WalkThroughPagerAdapter pagerAdapter;

    /**
     * Always builds four common pages. When help has not been shown it adds page five plus the
     * loading page, six in all; when it has, it adds page five flagged true, five in all. It also
     * sets the start text's visibility, so the views must be bound first.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(WalkThroughFragment.newInstance(this, R.drawable.img_walk_through_1, R.string.walk_through_1_title, R.string.walk_through_1_description, false));
        fragments.add(WalkThroughFragment.newInstance(this, R.drawable.img_walk_through_2, R.string.walk_through_2_title, R.string.walk_through_2_description, false));
        fragments.add(WalkThroughFragment.newInstance(this, R.drawable.img_walk_through_3, R.string.walk_through_3_title, R.string.walk_through_3_description, false));
        fragments.add(WalkThroughFragment.newInstance(this, R.drawable.img_walk_through_4, R.string.walk_through_4_title, R.string.walk_through_4_description, false));
        if (!helpShown) {
            fragments.add(WalkThroughFragment.newInstance(this, R.drawable.img_walk_through_5, R.string.walk_through_5_title, R.string.walk_through_5_description, false));
            fragments.add(WalkThroughLoadingFragment.newInstance(this, loading -> WalkThroughActivity.this.backAllowed = !loading));
            startAppText.setVisibility(View.INVISIBLE);
        } else {
            fragments.add(WalkThroughFragment.newInstance(this, R.drawable.img_walk_through_5, R.string.walk_through_5_title, R.string.walk_through_5_description, true));
            startAppText.setVisibility(View.VISIBLE);
        }
        return fragments;
    }

    /**
     * Adds one fixed-size dot per fragment. All dots start with the highlighted drawable until
     * updateIndicators runs.
     */
    private void addIndicators() {
        for (int i = 0; i < fragments.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.drawable.circle_dynamic_indicator);
            imageView.setLayoutParams(new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.act_walkthrough_indicator_size),
                    (int) getResources().getDimension(R.dimen.act_walkthrough_indicator_size)));
            indicatorContainer.addView(imageView);
        }
    }

    /**
     * Highlights only the child at position. For example, position 2 of 5 gives the highlighted
     * drawable to child 2 and the plain one to the other four.
     */
    private void updateIndicators(int position) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            if (i == position) {
                indicatorContainer.getChildAt(i).setBackgroundResource(R.drawable.circle_dynamic_indicator);
            } else {
                indicatorContainer.getChildAt(i).setBackgroundResource(R.drawable.circle_indicator);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Both branches hide the start text. On a first run the dots are hidden and the touch listener
     * consumes every event, so the pager can no longer be swiped.
     */
    public void setupLastPageState() {
        nextBtn.setText("ورود به برنامه");
        nextBtn.setOnClickListener(v -> finish());
        if (!helpShown) {
            indicatorContainer.setVisibility(View.GONE);
            viewPager.setOnTouchListener((v, event) -> true);
        } else {
            indicatorContainer.setVisibility(View.VISIBLE);
        }
        startAppText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (backAllowed)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The loading page's button and callback live in fields, so saved pages are not rebuilt
        // by the system; the pages are created again below.
        super.onCreate(null);
        setContentView(R.layout.act_walkthrough);
        ButterKnife.bind(this);

        // parseBoolean yields true only for "true" in any letter case, so a missing or different
        // value counts as help not yet shown.
        helpShown = Boolean.parseBoolean(X_ModulesPh.Companion.getString("HELP_SHOWN"));

        // Order matters: the fragments must exist before addIndicators counts them and before the
        // adapter is built.
        fragments = createFragments();
        addIndicators();
        pagerAdapter = new WalkThroughPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Sets the first highlight, because the page-change listener is added only afterwards and
        // never sees the starting page.
        updateIndicators(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.act_walk_through_go_to_app, R.id.act_walk_through_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_walk_through_next_btn:
                // ViewPager clamps the index to the last page, so pressing next on the last page
                // leaves it there.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case R.id.act_walk_through_go_to_app:
                finish();
                break;
        }
    }
}
