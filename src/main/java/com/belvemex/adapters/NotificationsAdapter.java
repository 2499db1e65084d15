/*
 * Lists notifications with an unread marker, a sender avatar and a trailing progress row while
 * more pages are expected. Links in each notification's HTML text become bold clickable spans.
 * setItems and addItems drop incomplete entries and treat a batch smaller than 30 as the last
 * page. getItemCount then adds a row past the data, which getItemViewType maps to progress type 9.
 * Link taps go to the listener's onLink and avatar taps go to onProfile with the sender id, so
 * setListener must be called before either happens.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.NotificationsListener;
import com.belvemex.models.Notification;
import com.belvemex.utils.ClickableSpanStyle;
import com.belvemex.view.holders.ViewProgressHolder;
import com.belvemex.utils.Constants;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private NotificationsListener listener;

    private List<Notification> items = new ArrayList<>();
    /**
     * True when the last batch had fewer than 30 entries, which hides the progress row.
     */
    private boolean isEndLoading;

    public NotificationsAdapter(List<Notification> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(NotificationsListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notification, parent, false);
            vh = new ViewItemHolder(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            vh = new ViewProgressHolder(view);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // the extra last row is the loading indicator
        return this.items.size() == position ? 9 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItemHolder) {

            // replace URL spans with clickable spans
            Spanned text = Html.fromHtml(items.get(position).getNotificationText());
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // makeLinkClickable swaps each URLSpan found in the parsed HTML for a clickable span.
            for (final URLSpan urlSpan : builder.getSpans(0, text.length(), URLSpan.class)) {
                int start = builder.getSpanStart(urlSpan);
                int end = builder.getSpanEnd(urlSpan);
                makeLinkClickable(builder, urlSpan);
            }

            ViewItemHolder viewHolder = ((ViewItemHolder) holder);
            viewHolder.textView.setText(builder);
            // LinkMovementMethod is what lets the TextView pass taps on to the clickable spans.
            viewHolder.textView.setMovementMethod(LinkMovementMethod.getInstance());

            // A read flag of 1 hides the unread marker and uses a light grey background. Any other
            // value marks the row unread with a darker grey.
            if (items.get(position).getNotificationRead().intValue() == 1) {
                viewHolder.unreadLayout.setVisibility(View.GONE);
                viewHolder.itemView.setBackgroundColor(0xfff2f2f2);
            } else {
                viewHolder.unreadLayout.setVisibility(View.VISIBLE);
                viewHolder.itemView.setBackgroundColor(0xffcccccc);
            }

            if (items.get(position).getUserPhoto().startsWith("http"))
                viewHolder.imageView.setImageURI(items.get(position).getUserPhoto());
            else viewHolder.imageView.setImageURI(Constants.MEDIA_HOST + items.get(position).getUserPhoto());

            viewHolder.verifyImageView.setImageResource(R.drawable.ic_no_verify);
            viewHolder.verifyImageView.setVisibility(View.GONE);
        }
    }

    public Notification getItem(int position) {
        return this.items.get(position);
    }

    public void setItems(List<Notification> items) {
        // The page-size check runs before filtering. Example: 30 received with 2 dropped leaves 28
        // rows but still expects another page.
        this.isEndLoading = items.size() < 30;
        if (!items.isEmpty()) {
            // Walking backwards keeps the indices of unvisited entries stable as items are
            // removed. The caller's list is modified in place.
            for (int i = items.size() - 1; i >= 0; i--)
                if (items.get(i).getSenderId() == null
                        || items.get(i).getReceiverId() == null
                        || items.get(i).getUserPhoto() == null)
                    items.remove(i);
        }

        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<Notification> items) {
        this.isEndLoading = items.size() < 30;
        if (!items.isEmpty()) {
            for (int i = items.size() - 1; i >= 0; i--)
                if (items.get(i).getSenderId() == null
                        || items.get(i).getReceiverId() == null
                        || items.get(i).getUserPhoto() == null)
                    items.remove(i);
        }

        // Example: with 30 rows and a batch of 12 of which 10 survive, isEndLoading becomes true
        // and the list grows to 40. The row at 30 is removed, and 10 rows are inserted starting at
        // 30.
        this.items.addAll(items);
        // A last page takes the loading row away, which stood at the old size.
        if (isEndLoading) notifyItemRemoved(this.items.size() - items.size());
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        // Copies the link's range and flags onto a bold clickable span, then removes the URLSpan
        // so a tap reaches only the listener. The URL is kept through the captured span.
        ClickableSpanStyle clickable = new ClickableSpanStyle(Typeface.BOLD) {
            @Override
            public void onClick(View view) {
                listener.onLink(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Notification> getItems(){
        return this.items;
    }

    @Override
    public int getItemCount() {
        // Follows the same rule as the type check: a non-empty list that is not at its end gets
        // one extra progress row.
        return (isEndLoading || items.isEmpty()) ? items.size() : items.size() + 1;
    }

    private class ViewItemHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        ImageView verifyImageView;
        View unreadLayout;
        TextView textView;

        private ViewItemHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            RoundingParams roundingParams = RoundingParams.asCircle();
            imageView.getHierarchy().setRoundingParams(roundingParams);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dropped while the adapter has no settled position for this row.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onProfile(items.get(getAdapterPosition()).getSenderId());
                }
            });
            verifyImageView = view.findViewById(R.id.verifyImageView);
            unreadLayout = view.findViewById(R.id.unreadLayout);
            textView = view.findViewById(R.id.textView);
        }
    }
}
