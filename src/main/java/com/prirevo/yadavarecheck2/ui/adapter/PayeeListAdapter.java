/*
 * RecyclerView adapter that shows a list of payees, one inflated row per payee. Each row greys out
 * inactive payees and shows their status label. It hides the separator under the last row and
 * flags entries near the top whose usage is above one. Tapping a row hands that payee to the
 * selection callback. Context, list and callback come from the constructors or setters, and each
 * must be set before the adapter is attached, because binding and counting read them directly.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.model.Payee;

import java.util.ArrayList;

public class PayeeListAdapter extends RecyclerView.Adapter<PayeeListAdapter.PayeeListViewHolder> {

    /**
     * Used only to get the inflater in onCreateViewHolder, so it must be set before any row is
     * created.
     */
    private Context context;
    /**
     * The adapter keeps this list reference and does not copy it, so changes made to it by the
     * caller show on the next rebind.
     */
    private ArrayList<Payee> payees;
    private Payee.SelectPayeeCallBack callback;

    public PayeeListAdapter(Context context, ArrayList<Payee> payees) {
        this.context = context;
        this.payees = payees;
    }

    /**
     * This constructor leaves context and payees null, so setContext and setPayees must be called
     * before the list is shown; getItemCount calls payees.size().
     */
    public PayeeListAdapter(Payee.SelectPayeeCallBack payeeCallback) {
        this.callback = payeeCallback;
    }

    @NonNull
    @Override
    public PayeeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itm_payee, parent, false);
        return new PayeeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayeeListViewHolder holder, final int position) {
        // The final local is captured by the click listener below, so a tap reports the payee
        // bound at this moment.
        final Payee choicePayee = payees.get(position);

        // Inactive payees show the status label and a grey name. Active ones hide the label and
        // use black, and both branches set both properties, so a recycled row never keeps the
        // other state.
        if (!choicePayee.isActive()) {
            holder.payeeStatus.setVisibility(View.VISIBLE);
            holder.payeeName.setTextColor(Color.parseColor("#a7a7a7"));
        } else {
            holder.payeeStatus.setVisibility(View.GONE);
            holder.payeeName.setTextColor(Color.parseColor("#000000"));
        }

        // Only the last row hides its separator. For a list of 4, position 3 hides it and
        // positions 0 to 2 show it.
        if (position == payees.size() - 1) {
            holder.payeeSeperator.setVisibility(View.GONE);
        } else {
            holder.payeeSeperator.setVisibility(View.VISIBLE);
        }

        holder.payeeName.setText(choicePayee.getName());
        holder.useful.setVisibility(isUseful(position, choicePayee.getPayeeUsage()) ? View.VISIBLE : View.GONE);

        // The callback is read when the row is tapped, not when it is bound, so one set later
        // through setCallback still takes effect.
        holder.itemView.setOnClickListener(item -> callback.onPayeeSelected(choicePayee));
    }

    @Override
    public int getItemCount() {
        return payees.size();
    }

    //region Setters
    public void setContext(Context context) {
        this.context = context;
    }

    public void setPayees(ArrayList<Payee> payees) {
        this.payees = payees;
    }

    public void setCallback(Payee.SelectPayeeCallBack callback) {
        this.callback = callback;
    }
    //endregion

    //region Private methods
    private boolean isUseful(int position, int usage) {
        // A row is marked useful only among the first three positions and only with usage of 2 or
        // more. For example, position 2 with usage 2 gives true, position 3 with usage 9 gives
        // false, and position 0 with usage 1 gives false.
        return (position < 3) && (usage > 1);
    }
    //endregion

    class PayeeListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_payee_payee_name)
        TextView payeeName;
        @BindView(R.id.item_payee_payee_status)
        TextView payeeStatus;
        @BindView(R.id.item_payee_seperator)
        View payeeSeperator;
        @BindView(R.id.item_payee_useful_tv)
        TextView useful;

        public PayeeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
