/*
 * Shows Bank items in a RecyclerView: each row gets the bank's title, a logo set through
 * PublicModules.setBase64Image from getLogoSrc(), and a label that is visible only on highlighted
 * rows. A tap on a row is mapped back through the current list to its Bank and passed to the
 * BankCallback given at construction. The list given to the constructor, or later to setBanks, is
 * held by reference and read again on every bind, count and click.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.model.Bank;

import java.util.ArrayList;

import modules.PublicModules;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {

    public class BankViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView usefulTextView;
        private ImageView logoImageView;

        public BankViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.item_bank_bank_name);
            logoImageView = itemView.findViewById(R.id.item_bank_bank_logo);
            usefulTextView = itemView.findViewById(R.id.item_bank_useful_tv);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // While an item is being removed or laid out, getAdapterPosition returns
                // NO_POSITION (-1). Returning here keeps banks.get from being called with -1.
                if (position == RecyclerView.NO_POSITION) return;
                callback.onBankSelected(banks.get(position));
            });
        }
    }

    private ArrayList<Bank> banks;
    private LayoutInflater inflater;
    private Bank.BankCallback callback;

    public BankAdapter(Context context, ArrayList<Bank> banks, Bank.BankCallback callback) {
        this.banks = banks;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        Bank bank = banks.get(position);
        holder.nameTextView.setText(bank.getTitle());
        holder.usefulTextView.setVisibility(isHighlighted(position, bank.getUsageCount()) ? View.VISIBLE : View.GONE);
        PublicModules.setBase64Image(bank.getLogoSrc(), holder.logoImageView);
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.itm_bank, parent, false);
        BankViewHolder holder = new BankViewHolder(view);
        return holder;
    }

    /**
     * Only the list reference is swapped; nothing here notifies the RecyclerView, so rows already
     * on screen keep their old content until the adapter is told to refresh.
     */
    public void setBanks(ArrayList<Bank> banks) {
        this.banks = banks;
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    /**
     * A row is highlighted when it is one of the first three (positions 0 to 2) and its bank's
     * usage count is at least 2. For example, position 1 with count 5 shows the label, while
     * position 3 with count 5, or position 0 with count 1, does not.
     */
    private boolean isHighlighted(int position, int usageCount) {
        return position < 3 && usageCount > 1;
    }


}
