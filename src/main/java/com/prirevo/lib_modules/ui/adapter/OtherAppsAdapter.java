/*
 * Shows a list of app entries in a RecyclerView, one row per entry with title, subtitle and an
 * icon loaded through Glide. The download button opens the entry's download link with an
 * ACTION_VIEW intent. The more button opens a bottom sheet whose share label passes a text built
 * from the link, title and subtitle to PublicModules.shareText. The adapter keeps the caller's
 * context and list, and each holder reads that list by position when it is bound.
 */
package com.prirevo.lib_modules.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prirevo.lib_modules.R;
import com.prirevo.lib_modules.logic.model.TXApps;

import java.util.ArrayList;

import modules.PublicModules;

public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.OtherAppsAdapterViewHolder> {

    private Context context;
    /**
     * The caller's list is stored by reference, so later changes to it show only after the adapter
     * is notified.
     */
    private ArrayList<TXApps> apps;

    private LayoutInflater inflater;
    public OtherAppsAdapter(Context context, ArrayList<TXApps> apps) {
        this.context = context;
        this.apps = apps;



        // Built once from the context and reused for every row the adapter creates.
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public OtherAppsAdapter.OtherAppsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = inflater.inflate(R.layout.item_tx_apps, parent, false);
        return new OtherAppsAdapter.OtherAppsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherAppsAdapterViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return apps.size();
    }

    /**
     * Looks up its views once, when the row is created; bind() fills them for each new position.
     */
    public class OtherAppsAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView subTitleView;
        private ImageView iconView;
        private ImageView downloadButton;
        private ImageView moreButton;
        public OtherAppsAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.item_tx_apps_title_text_view);
            subTitleView = itemView.findViewById(R.id.item_tx_apps_sub_title_text_view);
            iconView = itemView.findViewById(R.id.item_tx_apps_icon_image_view);
            moreButton = itemView.findViewById(R.id.item_tx_apps_more_btn_image_view);
            downloadButton = itemView.findViewById(R.id.item_tx_apps_download_btn_image_view);

        }

        /**
         * Each call replaces both click listeners, so a recycled holder always acts on the entry
         * it was last bound to.
         */
        private void bind(int position){

            TXApps app = apps.get(position);

            titleView.setText(app.getTitle());
            subTitleView.setText(app.getSubTitle());
            Glide.with(context).load(app.getIconUrl()).placeholder(R.drawable.image_waiting).into(iconView);

            downloadButton.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The system picks the app that handles the link, usually a browser or store.
                intent.setData(Uri.parse(app.getDownloadLink()));
                context.startActivity(intent);
            });

            moreButton.setOnClickListener(v ->{
                // The text is a fixed label with the link, then the title, then the subtitle, one
                // per line.
                String text = "لینک دانلود: " + app.getDownloadLink() + "\n" + app.getTitle() + "\n" +app.getSubTitle();
                createShareDialog(text).show();
            });

        }
    }

    /**
     * A new dialog is built on every tap of the more button.
     */
    private BottomSheetDialog createShareDialog(String text) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.btm_share_other_apps);


        TextView shareTextView = dialog.findViewById(R.id.btm_share_other_apps_share_text_view);
        shareTextView.setOnClickListener(view -> PublicModules.shareText(context, text));

        return dialog;
    }

}
