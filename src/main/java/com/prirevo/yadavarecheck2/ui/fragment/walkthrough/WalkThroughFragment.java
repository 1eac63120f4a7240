/*
 * Shows one page of the walkthrough. newInstance stores the image, title and description resource
 * ids and a last-page flag in plain fields. onCreateView inflates the page layout, binds its three
 * views with ButterKnife and fills them from those ids. When the pager reports the page as visible
 * and it is the last one, the hosting WalkThroughActivity is told to switch to its last-page
 * state.
 */
package com.prirevo.yadavarecheck2.ui.fragment.walkthrough;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.ui.activity.WalkThroughActivity;

public class WalkThroughFragment extends Fragment {

    @BindView(R.id.frg_walk_through_image)
    ImageView image;
    @BindView(R.id.frg_walk_through_title)
    TextView titleText;
    @BindView(R.id.frg_walk_through_description)
    TextView descriptionText;
    /**
     * These ids are read only in onCreateView, so newInstance must set them before the view is
     * created.
     */
    private int titleRes;
    private int descriptionRes;
    private int imageRes;
    /**
     * Held as a Context but cast to WalkThroughActivity when the last page becomes visible.
     */
    private Context activity;
    /**
     * When true, each switch to visible calls setupLastPageState again, not only the first.
     */
    private boolean isLastPage;

    /**
     * activity must be a WalkThroughActivity, since setUserVisibleHint casts it. titleRes becomes
     * the title and descriptionRes the description; both must be string resource ids.
     */
    public static WalkThroughFragment newInstance(Context activity, int imageRes, @StringRes int titleRes, int descriptionRes, boolean isLastPage) {

        WalkThroughFragment fragment = new WalkThroughFragment();

        fragment.activity = activity;
        fragment.titleRes = titleRes;
        fragment.descriptionRes = descriptionRes;
        fragment.imageRes = imageRes;
        fragment.isLastPage = isLastPage;

        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.frg_walk_through, container, false);

        // Must run before the setText calls below, because the view fields stay null until
        // binding.
        ButterKnife.bind(this, v);

        titleText.setText(titleRes);
        descriptionText.setText(descriptionRes);
        // An imageRes of 0 yields no image rather than a failure, since setImageResource treats 0
        // as "no resource".
        image.setImageResource(imageRes);

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hiding the page, or showing a page that is not the last, does nothing beyond the
        // superclass call.
        if (isVisibleToUser) {
            if (isLastPage)
                ((WalkThroughActivity) activity).setupLastPageState();
        }
    }
}
