/*
 * Shows the saved payees in a vertical list, or an empty-state layout when there are none, and
 * opens the add/edit screen for a tapped payee or, from the add image, with null. Views are bound
 * by ButterKnife in onCreateView, and the list is rebuilt from Payee.getAll on every onResume, so
 * the screen reflects any changes made while it was not in the foreground. Both navigation paths
 * cast the constructor's context to MainActivity and call showFragment with false.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.adapter.PayeeListAdapter;

import java.util.ArrayList;

public class PayeeListFragment extends BaseFragment {
    @BindView(R.id.payee_list_new_payee_image)
    ImageView addPayeeBtn;
    @BindView(R.id.payee_list_title_text)
    TextView titleText;
    @BindView(R.id.payee_list_activity_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.payee_list_activity_didnt_add_payee_layout)
    ConstraintLayout didntAddPayeeLayout;
    @BindView(R.id.payee_list_activity_has_payee_layout)
    ConstraintLayout hasPayeeLayout;


    /**
     * Kept from the constructor and used only for navigation; it must be a MainActivity or the
     * casts in refreshPayees and onClick throw ClassCastException.
     */
    private Context context;
    private PayeeListAdapter adapter;

    public PayeeListFragment(Context context) {
        setTitle("PayeeListFragment");
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout params are not resolved against
        // a container.
        View view = inflater.inflate(R.layout.frg_payee_list, null);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Builds a new adapter and layout manager on each call rather than updating the old adapter;
     * an empty result hides the list layout, shows the empty-state layout and leaves the adapter
     * field as it was.
     */
    private void refreshPayees() {
        ArrayList<Payee> payees = Payee.getAll();
        if (payees.size() > 0) {
            hasPayeeLayout.setVisibility(View.VISIBLE);
            didntAddPayeeLayout.setVisibility(View.GONE);
            adapter = new PayeeListAdapter(getActivity(), payees);
            // Tapping a row opens the editor with that payee, while onClick opens it with null.
            adapter.setCallback(payee -> {
                ((MainActivity) context).showFragment(new AddAndEditPayeeFragment(context, payee), false);
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        } else {
            hasPayeeLayout.setVisibility(View.GONE);
            didntAddPayeeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so the bound layouts exist when refreshPayees touches them.
        refreshPayees();
    }

    @OnClick(R.id.payee_list_new_payee_image)
    public void onClick(View view) {
        // Only the add image is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.payee_list_new_payee_image:
                ((MainActivity) context).showFragment(new AddAndEditPayeeFragment(context, null), false);
                break;
        }
    }


}
