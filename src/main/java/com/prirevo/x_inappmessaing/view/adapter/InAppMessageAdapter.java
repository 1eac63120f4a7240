/*
 * Lists campaigns as itm_message rows. Each row shows a title, a body, a formatted creation date,
 * a read or unread look and an optional main image. Each holder sets its click listeners once in
 * its constructor, and they read the campaign field that bind last set, so they act on the
 * campaign the row currently shows. Tapping a row opens InAppMessagingDialog and reports the id
 * through onMessageShow. The delete button reports onMessageDismiss and animates the row out, and
 * the share button sends the shown text, plus the image when there is one.
 */
package com.prirevo.x_inappmessaing.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.squareup.picasso.Picasso;
import com.prirevo.x_inappmessaing.MessageAdapterCallBack;
import com.prirevo.x_inappmessaing.Modules;
import com.prirevo.x_inappmessaing.R;
import com.prirevo.x_inappmessaing.model.Campaigns;
import com.prirevo.x_inappmessaing.view.dialog.InAppMessagingDialog;

import java.util.ArrayList;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/**
 * Adapter listing in-app message campaigns.
 */
public class InAppMessageAdapter extends RecyclerView.Adapter<InAppMessageAdapter.ViewHolder> {

    private LayoutInflater inflater;
    Context context;
    /**
     * Held by reference; its size drives getItemCount, so removals have to happen in this list.
     */
    private ArrayList<Campaigns> campaigns;
    private MessageAdapterCallBack callBack;

    public InAppMessageAdapter(Context context, ArrayList<Campaigns> campaigns, MessageAdapterCallBack callBack) {
        this.context = context;
        this.campaigns = campaigns;
        this.inflater = LayoutInflater.from(context);
        this.callBack = callBack;
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.itm_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * The stable id is the position, not the campaign id, so after a removal every later campaign
     * takes a new id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, and RecyclerView only reuses a holder for the same type.
     * A removal moves campaigns between positions, so bind resets holder state such as hasImage.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView descriptionView;
        private TextView dateView;
        private TextView notReadView;
        ImageView imageView;
        private ImageView deleteButton;
        private ImageView shareButton;
        private ConstraintLayout parentLayout;
        /**
         * Field initializers run before the constructor body, so the font loaded from assets here
         * is ready for setTypeface in the constructor.
         */
        private Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANYekanMobileBold.ttf");
        ;
        /**
         * Set by bind and read by the click listeners at the moment of the click.
         */
        private Campaigns campaign;
        /**
         * True when bind found a main image; the share button reads it to choose between image and
         * text sharing.
         */
        private boolean hasImage = false;
        private PersianDateFormat dateFormat = new PersianDateFormat("Y/m/d");
        /**
         * Both backgrounds are loaded once per holder and swapped by bind according to the read
         * flag.
         */
        private Drawable unreadBackground = context.getDrawable(R.drawable.item_ripple_not_read);
        ;
        private Drawable readBackground = context.getDrawable(R.drawable.item_ripple_read);


        private void bind(int pos) {
            campaign = campaigns.get(pos);
            hasImage = false;
            // Both null and empty text hide the title; the getters never return null, but the text
            // inside them can be null.
            if (campaign.getMessage().getTitle().getText() == null || campaign.getMessage().getTitle().getText().isEmpty()) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(campaign.getMessage().getTitle().getText());
            }

            if (campaign.getMessage().getBody().getText() == null || campaign.getMessage().getBody().getText().isEmpty()) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(campaign.getMessage().getBody().getText());
                // Makes links in the body clickable; it is set only when the body is shown.
                descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // The creation timestamp goes to PersianDate and is formatted with the Y/m/d pattern.
            // Its digits pass through Modules.localizeDigits before display, and a campaign
            // without createdate uses 0.
            PersianDate date = new PersianDate(campaign.getCreateDate());
            dateView.setText(Modules.localizeDigits(dateFormat.format(date)));

            // Read rows get the read background and hide the unread marker; unread rows get the
            // other background and show the marker.
            parentLayout.setBackground(campaign.getRead() ? readBackground : unreadBackground);
            notReadView.setVisibility(campaign.getRead() ? View.GONE : View.VISIBLE);

            // Every media entry whose main value is "true" in any letter case loads into the same
            // ImageView; null or any other value counts as false. Picasso replaces the earlier
            // request, so the last such entry wins.
            if (campaign.getMedia() != null) {
                for (int i = 0; i < campaign.getMedia().size(); i++) {
                    if (Boolean.parseBoolean(campaign.getMedia().get(i).getMain())) {
                        hasImage = true;
                        imageView.setVisibility(View.VISIBLE);
                        Picasso.get().load(campaign.getMedia().get(i).getImageUrl()).into(imageView);
                    }
                }
            }
            // Landscape entries are checked after media, so a main landscape image replaces a main
            // media image; with one main entry in each list, the landscape one is shown.
            if (campaign.getLandscapeMedia() != null) {
                for (int i = 0; i < campaign.getLandscapeMedia().size(); i++) {
                    if (Boolean.parseBoolean(campaign.getLandscapeMedia().get(i).getMain())) {
                        hasImage = true;
                        imageView.setVisibility(View.VISIBLE);
                        Picasso.get().load(campaign.getLandscapeMedia().get(i).getImageUrl()).into(imageView);
                    }
                }
            }

            // Sets the final visibility in one place and hides the view when no list had a main
            // entry, including when both lists are null or empty.
            imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        }

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itm_message_title);
            descriptionView = itemView.findViewById(R.id.itm_message_description);
            parentLayout = itemView.findViewById(R.id.item_task_parent);
            notReadView = itemView.findViewById(R.id.itm_message_not_readed_tv);
            imageView = itemView.findViewById(R.id.itm_message_img);
            dateView = itemView.findViewById(R.id.itm_message_date);
            deleteButton = itemView.findViewById(R.id.itm_message_swipe_delete);
            shareButton = itemView.findViewById(R.id.itm_message_swipe_share);

            titleView.setTypeface(typeface);

            // Opens the dialog for the current campaign, then requests a rebind of this row so its
            // read look is redrawn, then reports the id.
            parentLayout.setOnClickListener(view -> {
                new InAppMessagingDialog(context, campaign);
                notifyItemChanged(getAdapterPosition());
                callBack.onMessageShow(campaign.getCampaignId());
            });

            deleteButton.setOnClickListener(view -> {
                // The callback gets the id before notifyItemRemoved, so the campaigns list must
                // have lost that entry by then for the item count to match the removal.
                callBack.onMessageDismiss(campaign.getCampaignId());
                notifyItemRemoved(getAdapterPosition());
            });

            shareButton.setOnClickListener(view -> {
                // The text is read back from the views and joined by a newline; for example, title
                // "Sale" and body "Today" give "Sale\nToday".
                String title = titleView.getText().toString();
                String description = descriptionView.getText().toString();
                String message = title + "\n" + description;

                // With an image, the bitmap is saved to the media store and shared by content URI,
                // together with the text. Before Android 10 this path needs storage write permission first.
                if (hasImage) {
                    PermissionHandler handler = new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    // Requires the image to have finished loading as a
                                    // BitmapDrawable; any other drawable fails the cast. Before
                                    // it has loaded (null), only the text is shared.
                                    BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                                    if (drawable == null) {
                                        Intent intentShare = new Intent(Intent.ACTION_SEND);
                                        intentShare.setType("text/plain");
                                        intentShare.putExtra(Intent.EXTRA_TEXT, message);
                                        context.startActivity(intentShare);
                                        return;
                                    }
                                    // Each share inserts a new image with empty title and
                                    // description into the media store, then shares the URI string
                                    // it returns.
                                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(
                                            context.getContentResolver(),
                                            drawable.getBitmap(),
                                            "",
                                            ""));
                                    Intent intentShare = new Intent(Intent.ACTION_SEND);
                                    intentShare.setType("image/*");
                                    intentShare.putExtra(Intent.EXTRA_STREAM, uri);
                                    intentShare.putExtra(Intent.EXTRA_TEXT, message);
                                    context.startActivity(intentShare);
                                }
                            };
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        handler.onGranted();
                    } else {
                        // Permissions.check runs onGranted only after the permission is granted;
                        // null is passed for the rationale text.
                        Permissions.check(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, null, handler);
                    }
                } else {
                    // Without a main image, only the text is shared, and no permission check is
                    // made.
                    Intent intentShare = new Intent(Intent.ACTION_SEND);
                    intentShare.setType("text/plain");
                    intentShare.putExtra(Intent.EXTRA_TEXT, message);
                    context.startActivity(intentShare);
                }
            });
        }
    }
}
