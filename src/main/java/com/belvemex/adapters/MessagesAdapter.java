/*
 * Binds chat messages into a RecyclerView, choosing one of four row layouts by whether the sender
 * is the main user and whether the message type is "sticker". Text rows strip HTML and measure the
 * text with StaticLayout to decide whether the time can share the last text line, then inflate
 * attachment thumbnails and one ChatLinkPreview per distinct link. ChatLinkPreview reads a cached
 * Link from Realm, renders it, and crawls the URL again when the cache is missing or older than
 * the message, writing the result back. Selection is a shared list of message IDs read by binding
 * and changed by the holders' click handlers.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.MessagesListener;
import com.belvemex.models.Attachment;
import com.belvemex.models.Link;
import com.belvemex.models.Message;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.vanniktech.emoji.EmojiTextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_TAG = "MessagesAdapter";

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder, so the
     * two methods must agree on these four values.
     */
    private final int VIEW_RIGHT_TEXT = 1;
    private final int VIEW_RIGHT_STICKER = 2;
    private final int VIEW_LEFT_TEXT = 3;
    private final int VIEW_LEFT_STICKER = 4;

    /**
     * Holds message IDs rather than positions, so a selection still points at the same message
     * after addItem inserts at index 0 and shifts every position.
     */
    private List<Long> selectedItems = new ArrayList<>();
    /**
     * The constructor and setItems store the caller's list itself, so addItem, remove and
     * addLastItems change that same list object.
     */
    private List<Message> items = new ArrayList<>();
    private Context context;
    /**
     * Rows whose message user ID equals this value get the right-hand layouts; every other sender
     * gets the left-hand ones.
     */
    private Integer mainUserId;
    /**
     * Pixel width that caps the time-label measurement and sets the wrap widths of the two trial
     * text layouts in onBindViewHolder.
     */
    private int deviceWidth;
    private MessagesListener listener;

    /**
     * No copy is made of items; later inserts and removals act directly on the list passed in
     * here.
     */
    public MessagesAdapter(List<Message> items, Integer mainUserId, Context context, int deviceWidth) {
        this.items = items;
        this.mainUserId = mainUserId;
        this.context = context;
        this.deviceWidth = deviceWidth;
    }

    /**
     * The click handlers and link previews call this listener without a null check, so it has to
     * be set before rows can be tapped.
     */
    public void setListener(MessagesListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == VIEW_RIGHT_TEXT) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_message_right_text, parent, false);

            vh = new ViewTextHolder(v);
        } else if (viewType == VIEW_RIGHT_STICKER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_message_right_sticker, parent, false);

            vh = new ViewStickerHolder(v);
        } else if (viewType == VIEW_LEFT_TEXT) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_message_left_text, parent, false);

            vh = new ViewTextHolder(v);
        } else if (viewType == VIEW_LEFT_STICKER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_message_left_sticker, parent, false);

            vh = new ViewStickerHolder(v);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getUserId().equals(mainUserId)) {
            if (items.get(position).getType().equals("sticker")) {
                return VIEW_RIGHT_STICKER;
            } else {
                return VIEW_RIGHT_TEXT;
            }
        } else {
            if (items.get(position).getType().equals("sticker")) {
                return VIEW_LEFT_STICKER;
            } else {
                return VIEW_LEFT_TEXT;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final Message item = items.get(position);

        if (holder1 instanceof ViewTextHolder) {
            ViewTextHolder holder = (ViewTextHolder) holder1;

            // Extra gap in pixels added to the text's right padding when the time sits on the last
            // line; at density 2 it is 7 px.
            float m5dp = context.getResources().getDisplayMetrics().density * 3.5f;

            String strTime = item.getMessageTimeStr();
            // The edited label is prefixed before the time text is set, so the width measured just
            // below includes it.
            if (item.getIsEdited() != null && item.getIsEdited() == 1) {
                strTime = context.getString(R.string.edited) + " " + strTime;
            }

            holder.timeTextView.setText(strTime);

            // Measured only after setText, otherwise the width would belong to the time string of
            // the recycled row.
            int timeLayoutWidth = getViewWidth(holder.timeLayout);

            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            // Uses 14 dp in pixels to approximate the message text size, so the trial layouts
            // break lines at roughly the same places as the real TextView.
            textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().density);

            // The HTML is converted to plain text here, exactly as it is before being shown, so
            // the measured lines match the displayed ones.
            String layoutText = item.getMessageText() != null ? Html.fromHtml(item.getMessageText()).toString() : "";
            // Two trial wraps of the same text: one over the full bubble width and one that also
            // leaves room for the time. Example: deviceWidth 1080 at density 3 gives 1080 − 225 =
            // 855 px; with a 150 px time label the second width is 855 − 150 − 20 = 685 px. If
            // both give the same line count, the last line has room for the time.
            StaticLayout fullWidthLayout = new StaticLayout(
                    layoutText,
                    textPaint,
                    Math.round(deviceWidth - Utils.dpToPx(context, 75)), Layout.Alignment.ALIGN_NORMAL, 1, Utils.dpToPx(context, 5), true);

            StaticLayout besideTimeLayout = new StaticLayout(
                    layoutText,
                    textPaint,
                    Math.round(deviceWidth - Utils.dpToPx(context, 75) - timeLayoutWidth - 20.0f), Layout.Alignment.ALIGN_NORMAL, 1, Utils.dpToPx(context, 5), true);

            if (item.getAttachments() != null && item.getAttachments().size() != 0) {
                holder.filesLayout.setVisibility(View.VISIBLE);
                // Cleared on every bind so attachments from the recycled row's earlier message do
                // not remain.
                holder.filesLayout.removeAllViews();
                for (int i = 0; i < item.getAttachments().size(); i++) {
                    if (item.getAttachments().get(i).getType().equals("photo")) {
                        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        ViewGroup layout = (ViewGroup) layoutInflater.inflate(R.layout.list_message_attachment_photo, null);
                        SimpleDraweeView imageView = layout.findViewById(R.id.imageView);
                        // A path beginning with "http" is used as given; any other path is treated
                        // as relative and prefixed with the media host.
                        if (item.getAttachments().get(i).getPath().startsWith("http")) {
                            imageView.setImageURI(item.getAttachments().get(i).getPath());
                        } else {
                            imageView.setImageURI(Constants.MEDIA_HOST + item.getAttachments().get(i).getPath());
                        }
                        // The Attachment is stored on the view so the shared click code can read
                        // it from the clicked view when the tap happens.
                        imageView.setTag(item.getAttachments().get(i));
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Attachment attachment = (Attachment) v.getTag();
                                listener.onAttachment(attachment);
                            }
                        });
                        // Long-pressing the image and tapping the dots icon both ask the listener
                        // to save; a plain tap opens the attachment.
                        imageView.setLongClickable(true);
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                Attachment attachment = (Attachment) v.getTag();
                                listener.onSaveAttachment(attachment);
                                return true;
                            }
                        });

                        ImageView dotsImageView = layout.findViewById(R.id.dotsImageView);
                        dotsImageView.setTag(item.getAttachments().get(i));
                        dotsImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Attachment attachment = (Attachment) v.getTag();
                                listener.onSaveAttachment(attachment);
                            }
                        });

                        holder.filesLayout.addView(layout);
                    } else {
                        // Every attachment type other than "photo" uses the video layout and shows
                        // its thumbnail path instead of the full path.
                        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        ViewGroup layout = (ViewGroup) layoutInflater.inflate(R.layout.list_message_attachment_video, null);
                        SimpleDraweeView imageView = layout.findViewById(R.id.imageView);
                        if (item.getAttachments().get(i).getPath().startsWith("http")) {
                            imageView.setImageURI(item.getAttachments().get(i).getThumbPath());
                        } else {
                            imageView.setImageURI(Constants.MEDIA_HOST + item.getAttachments().get(i).getThumbPath());
                        }
                        imageView.setTag(item.getAttachments().get(i));
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Attachment attachment = (Attachment) v.getTag();
                                listener.onAttachment(attachment);
                            }
                        });
                        imageView.setLongClickable(true);
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                Attachment attachment = (Attachment) v.getTag();
                                listener.onSaveAttachment(attachment);
                                return true;
                            }
                        });

                        ImageView dotsImageView = layout.findViewById(R.id.dotsImageView);
                        dotsImageView.setTag(item.getAttachments().get(i));
                        dotsImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Attachment attachment = (Attachment) v.getTag();
                                listener.onSaveAttachment(attachment);
                            }
                        });

                        holder.filesLayout.addView(layout);
                    }
                }
            } else {
                holder.filesLayout.setVisibility(View.GONE);
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.wrapLayout.getLayoutParams();
            // Reset to WRAP_CONTENT on each bind because a recycled row may still hold
            // MATCH_PARENT from a message that had link previews.
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

            if (item.getMessageText() != null && item.getMessageText().length() != 0) {
                holder.textTextView.setVisibility(View.VISIBLE);

                String message = Html.fromHtml(item.getMessageText()).toString();

                List<String> links = Utils.extractLinks(message);
                Log.d(LOG_TAG, links + "");
                if (!links.isEmpty()) {
                    holder.linksLayout.setVisibility(View.VISIBLE);
                    holder.linksLayout.removeAllViews();
                    // Link previews need the whole row width, so the bubble is stretched while at
                    // least one link exists.
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;

                    List<String> addedLinks = new LinkedList<>();
                    for (String link : links) {
                        if (!link.contains("://")) link = "https://" + link;

                        if(!addedLinks.contains(link.toLowerCase())) {
                            addedLinks.add(link.toLowerCase());

                            // A new preview object is built on every bind and tied to the message
                            // time, which show() compares with the cached link's last time to
                            // decide whether to crawl again.
                            ChatLinkPreview chatLinkPreview = new ChatLinkPreview(link, item.getMessageTimeLong());
                            holder.linksLayout.addView(chatLinkPreview.getMainView());
                            chatLinkPreview.show();
                        }
                    }
                } else {
                    holder.linksLayout.setVisibility(View.GONE);
                }

                holder.textTextView.setText(message);
            } else {
                holder.textTextView.setVisibility(View.GONE);
                holder.linksLayout.setVisibility(View.GONE);
            }

            // Applies the width chosen above; the right margins set further down change this same
            // params object.
            holder.wrapLayout.setLayoutParams(params);

            if (!item.getUserId().equals(mainUserId)) {
                // Only left-hand rows reach this branch, so their avatar and name are always
                // hidden.
                holder.photoImageView.setVisibility(View.GONE);
                holder.nameTextView.setVisibility(View.GONE);
            }

            // When the time fits beside the last text line, pull it up onto that line
            if (besideTimeLayout.getLineCount() == fullWidthLayout.getLineCount() && (item.getAttachments() == null || item.getAttachments().size() == 0) && holder.linksLayout.getVisibility() == View.GONE) {
                // All three conditions are needed: with attachments or previews the time sits
                // below other content, not beside text. The negative 14 dp top margin lifts the
                // time onto the last line, and the right padding of time width plus m5dp keeps
                // text from running under it.
                LinearLayout.LayoutParams timeLayoutParams = (LinearLayout.LayoutParams) holder.timeLayout.getLayoutParams();
                timeLayoutParams.setMargins(0, 0 - (int) Utils.dpToPx(context, 14), 0, 0);
                holder.timeLayout.setLayoutParams(timeLayoutParams);
                holder.textTextView.setPadding(0, 0, (int) (timeLayoutWidth + m5dp), 0);
            } else {
                // Resets margin and padding so a recycled row that had the time lifted does not
                // keep that layout.
                LinearLayout.LayoutParams timeLayoutParams = (LinearLayout.LayoutParams) holder.timeLayout.getLayoutParams();
                timeLayoutParams.setMargins(0, 0, 0, 0);
                holder.timeLayout.setLayoutParams(timeLayoutParams);
                holder.textTextView.setPadding(0, 0, 0, 0);
            }

            // Only layouts that include a status icon have this view. A read value of null or 0
            // shows a single check, -1 shows the waiting icon, and any other value shows the
            // double check.
            if (holder.statusImageView != null) {
                holder.statusImageView.setVisibility(View.VISIBLE);
                if (item.getMessageRead() == null || item.getMessageRead() == 0) {
                    holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_black_48dp));
                } else if (item.getMessageRead() == -1) {
                    holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chat_wait_send));
                } else {
                    holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_all_black_48dp));
                }
            }

            // The check icon starts visible and left rows get a 10 dp right margin; both are
            // changed below only when no message is selected at all.
            holder.checkImageView.setVisibility(View.VISIBLE);
            if (!item.getUserId().equals(mainUserId)) {
                params.rightMargin = (int) Utils.dpToPx(context, 10);
            }

            // Selection is looked up by message ID, which matches how selectMessage stores it.
            if (selectedItems.contains(item.getMessageId())) {
                holder.itemView.setBackgroundResource(R.color.colorMessageSelected);
                holder.checkImageView.setImageResource(R.drawable.ic_message_selected);
            } else {
                holder.checkImageView.setImageResource(R.drawable.ic_message_unselected);

                if (selectedItems.isEmpty()) {
                    // In text rows the hidden check takes no space, and left rows widen their
                    // right margin to 50 dp to make up for it.
                    holder.checkImageView.setVisibility(View.GONE);
                    if (!item.getUserId().equals(mainUserId)) {
                        params.rightMargin = (int) Utils.dpToPx(context, 50);
                    }
                }

                holder.itemView.setBackgroundResource(android.R.color.transparent);
            }

        } else if (holder1 instanceof ViewStickerHolder) {
            ViewStickerHolder holder = (ViewStickerHolder) holder1;

            // Sticker rows show only the image from the message link, the time, the status and the
            // selection state.
            holder.imageView.setImageURI(Uri.parse(item.getLink()));
            holder.timeTextView.setText(item.getMessageTimeStr());

            if (holder.statusImageView != null) {
                if (item.getMessageRead() == null || item.getMessageRead() == 0) {
                    holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_black_48dp));
                } else if (item.getMessageRead() == -1) {
                    holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chat_wait_send));
                } else {
                    holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_all_black_48dp));
                }
            }

            if (!item.getUserId().equals(mainUserId)) {
                holder.photoImageView.setVisibility(View.GONE);
            }

            holder.checkImageView.setVisibility(View.VISIBLE);
            if (selectedItems.contains(item.getMessageId())) {
                holder.itemView.setBackgroundResource(R.color.colorMessageSelected);
                holder.checkImageView.setImageResource(R.drawable.ic_message_selected);
            } else {
                holder.checkImageView.setImageResource(R.drawable.ic_message_unselected);
                if (selectedItems.isEmpty()) {
                    // Sticker rows use INVISIBLE rather than GONE, so the check icon keeps its
                    // space when hidden.
                    holder.checkImageView.setVisibility(View.INVISIBLE);
                }

                holder.itemView.setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    /**
     * Toggles one message's ID in the selection and refreshes the rows. Because the argument to
     * remove is a Long object, the call removes that ID value, not an element at an index.
     */
    private void selectMessage(int position) {
        boolean isEmpty = selectedItems.isEmpty();
        Message message = items.get(position);
        if (selectedItems.contains(message.getMessageId())) {
            selectedItems.remove(message.getMessageId());
        } else {
            selectedItems.add(message.getMessageId());
        }

        listener.onSelect();

        // When the selection was empty before this toggle, every row must switch to showing check
        // icons, so all rows are rebound; otherwise only the touched row changes.
        if (isEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }

    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live selection list, so changes made by the caller also change what the rows
     * show on their next bind.
     */
    public List<Long> getSelectedItems() {
        return selectedItems;
    }

    public Message getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the list reference and rebinds everything; selected IDs are kept even if they no
     * longer appear in the new list.
     */
    public void setItems(List<Message> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * A message with a positive ID first replaces an entry with a negative ID that Message.equals
     * matches, updating that row in place. If there is no match, or the list is empty, it is
     * inserted at index 0.
     */
    public void addItem(Message message) {
        if (!items.isEmpty() && message.getMessageId() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getMessageId() < 0 && items.get(i).equals(message)) {
                    Log.d("MESSENGER", "MESSAGE REMOVE " + items.get(i).getMessageText());
                    items.set(i, message);
                    notifyItemChanged(i);
                    return;
                }
            }
        }
        items.add(0, message);
        notifyItemInserted(0);
    }

    /**
     * The position must be valid for items; the row is removed with an animation rather than a
     * full rebind.
     */
    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Finds the row by message ID; a result of -1 means no match and nothing changes.
     */
    public void remove(Message message) {
        int pos = getPosition(message);
        if (pos > -1) {
            items.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Linear scan comparing message IDs with equals; the first match wins, and -1 means not found.
     */
    public int getPosition(Message message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMessageId().equals(message.getMessageId())) {
                return i;
            }
        }

        return -1;
    }

    public void addLastItems(List<Message> messages) {
        items.addAll(messages);
        // The start index is computed after addAll. Example: 20 existing items plus 10 new gives a
        // size of 30, so the inserted range starts at 20 with a count of 10.
        notifyItemRangeInserted(items.size() - messages.size(), messages.size());
    }

    /**
     * Sets every message's read value to 1, so all status icons show the double check after the
     * rebind.
     */
    public void setReadItems() {
        for (Message message : items) {
            message.setMessageRead(1);
        }
        notifyDataSetChanged();
    }

    /**
     * For each adapter item, scans the given messages for a matching ID, marks it read and stops
     * at the first match, notifying only the rows that changed.
     */
    public void setReadItems(List<Message> messages) {
        for (int i = 0; i < items.size(); i++) {
            for (int pos = 0; pos < messages.size(); pos++) {
                if (items.get(i).getMessageId().equals(messages.get(pos).getMessageId())) {
                    items.get(i).setMessageRead(1);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Measures the view with an AT_MOST deviceWidth width and an unconstrained height, giving its
     * natural width without waiting for a layout pass.
     */
    public int getViewWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    /**
     * Looks up the text row's views once. The avatar, name and status views exist only in some
     * layouts, so each is null-checked before use. Handlers read getAdapterPosition at click time
     * and ignore clicks on rows that no longer have a position.
     */
    private class ViewTextHolder extends RecyclerView.ViewHolder {
        LinearLayout wrapLayout;
        LinearLayout timeLayout;
        LinearLayout filesLayout;
        LinearLayout linksLayout;
        TextView timeTextView;
        ImageView checkImageView;
        ImageView statusImageView;
        EmojiTextView textTextView;
        SimpleDraweeView photoImageView;
        ImageView verifyImageView;
        TextView nameTextView;

        private ViewTextHolder(View v) {
            super(v);

            photoImageView = v.findViewById(R.id.photoImageView);
            if (photoImageView != null) {
                photoImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // Passes the adapter position, not a message ID, so the listener has to
                        // resolve it against the current items.
                        listener.onProfile(getAdapterPosition());
                    }
                });
            }

            verifyImageView = v.findViewById(R.id.verifyImageView);
            nameTextView = v.findViewById(R.id.nameTextView);

            wrapLayout = v.findViewById(R.id.wrapLayout);
            timeLayout = v.findViewById(R.id.timeLayout);
            filesLayout = v.findViewById(R.id.filesLayout);
            linksLayout = v.findViewById(R.id.linksLayout);
            textTextView = v.findViewById(R.id.textTextView);
            timeTextView = v.findViewById(R.id.timeTextView);
            checkImageView = v.findViewById(R.id.checkImageView);

            if (nameTextView != null) {
                nameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        listener.onName(items.get(getAdapterPosition()).getUserName());
                    }
                });
            }

            statusImageView = v.findViewById(R.id.statusImageView);
            if (statusImageView != null) {
                // Dark tint for the status icon on text bubbles, while sticker rows use white.
                statusImageView.setColorFilter(0xff222222);
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // While any message is selected, a tap toggles selection instead of opening
                    // the message.
                    if (selectedItems.isEmpty()) {
                        listener.onClick(getAdapterPosition());
                    } else {
                        selectMessage(getAdapterPosition());
                    }
                }
            });

            // A long press always toggles selection and consumes the event, and it is how the
            // first selection starts.
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
                    selectMessage(getAdapterPosition());
                    return true;
                }
            });
        }
    }

    /**
     * Holds the sticker row views with the same click and long-click rules as text rows; the
     * avatar and status icon may be absent depending on the layout.
     */
    private class ViewStickerHolder extends RecyclerView.ViewHolder {
        ImageView checkImageView;
        ImageView statusImageView;
        SimpleDraweeView imageView;
        TextView timeTextView;
        SimpleDraweeView photoImageView;
        ImageView verifyImageView;

        private ViewStickerHolder(View v) {
            super(v);

            photoImageView = v.findViewById(R.id.photoImageView);
            if (photoImageView != null) {
                photoImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        listener.onProfile(getAdapterPosition());
                    }
                });
            }

            verifyImageView = v.findViewById(R.id.verifyImageView);

            imageView = v.findViewById(R.id.imageView);
            timeTextView = v.findViewById(R.id.timeTextView);
            checkImageView = v.findViewById(R.id.checkImageView);
            statusImageView = v.findViewById(R.id.statusImageView);
            if (statusImageView != null) {
                statusImageView.setColorFilter(0xffffffff);
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (selectedItems.isEmpty()) {
                        listener.onClick(getAdapterPosition());
                    } else {
                        selectMessage(getAdapterPosition());
                    }
                }
            });

            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
                    selectMessage(getAdapterPosition());
                    return true;
                }
            });
        }
    }

    /**
     * Builds one link preview view: show() renders the Realm cache or a loader and may start a
     * crawl, onPos() stores the crawl result and renders it, and showLink() fills the container
     * from the current Link.
     */
    private class ChatLinkPreview implements LinkPreviewCallback {
        private String url;
        private Link link;
        private View mainView;
        private LinearLayout linearLayout;
        /**
         * Time of the message that contains the link; it is compared with the cached lastTime to
         * decide whether the preview must be fetched again.
         */
        private long time;

        public ChatLinkPreview(String url, long time) {
            mainView = LayoutInflater.from(context)
                    .inflate(R.layout.link_preview_main, null);
            this.url = url;
            this.time = time;
        }

        public View getMainView() {
            return mainView;
        }

        /**
         * Copies the cached Link out of Realm so it stays usable after the instance closes and can
         * be changed in onPos. A cache hit renders at once; a miss shows a loader. A crawl starts
         * when there is no cache or its lastTime is older than the message. Example: cached
         * lastTime 1000 with message time 1500 crawls again; with message time 900 only the cache
         * is shown.
         */
        public void show() {
            linearLayout = mainView.findViewById(R.id.externalLayout);
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                link = realm.where(Link.class)
                        .equalTo("url", url)
                        .findFirst();
                if (link != null) {
                    link = realm.copyFromRealm(link);
                    showLink();
                }
                realm.commitTransaction();
            } finally {
                realm.close();
            }

            if (link == null) {
                View mainView2 = LayoutInflater.from(context)
                        .inflate(R.layout.item_progress_custom, null);
                // A res: URI built from the drawable's resource ID lets Fresco load and animate
                // the local loader image.
                Uri imageUri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.loader))
                        .build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(imageUri)
                        .setAutoPlayAnimations(true)
                        .build();
                SimpleDraweeView imageView = mainView2.findViewById(R.id.imageView);
                imageView.setController(controller);
                linearLayout.addView(mainView2);
            }

            if (link == null || link.getLastTime() == null || link.getLastTime() < time) {
                LogUtils.debug(LOG_TAG, "show " + link + " time " + time);

                TextCrawler linkPreviewLibrary = new TextCrawler();
                linkPreviewLibrary.makePreview(this, url);
            }
        }

        /**
         * Nothing is done before the crawl starts, because the loader is already added in show().
         */
        @Override
        public void onPre() {

        }

        /**
         * Receives the crawl result: b is stored as the link's null flag. A new Link is created
         * for an uncached URL, and an existing lastTime only moves forward. Title, description and
         * the first image are taken only when b is false and a final URL exists.
         */
        @Override
        public void onPos(SourceContent sourceContent, boolean b) {
            if (link == null) {
                link = new Link();
                link.setUrl(url);
                link.setLastTime(time);
            } else {
                if (link.getLastTime() == null || link.getLastTime() < time) {
                    link.setLastTime(time);
                }
            }
            link.setNull(b);
            link.setFinalUrl(sourceContent.getFinalUrl());

            if (!b && !sourceContent.getFinalUrl().equals("")) {
                if (sourceContent.getImages().size() > 0) {
                    link.setImageUrl(sourceContent.getImages().get(0));
                }

                link.setTitle(sourceContent.getTitle());
                link.setDescription(sourceContent.getDescription());
            }

            LogUtils.debug(LOG_TAG, "onPos " + link);

            // Renders before saving, so the preview appears even though the Realm write happens
            // afterwards.
            showLink();

            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                // copyToRealmOrUpdate writes a new record or replaces the stored one that has the
                // same primary key.
                realm.copyToRealmOrUpdate(link);
                realm.commitTransaction();
            } finally {
                realm.close();
            }
        }

        /**
         * Clears the container, which also removes the loader, then shows either the content
         * layout or the failed layout. inflate with a root attaches the layout and returns the
         * root, so the lookups below search the whole container.
         */
        private void showLink() {
            LogUtils.debug(LOG_TAG, "" + link);
            linearLayout.removeAllViews();

            if (!link.getNull() && !link.getFinalUrl().equals("")) {
                View contentView = LayoutInflater.from(context).inflate(R.layout.link_preview_content, linearLayout);

                LinearLayout infoLayout = contentView.findViewById(R.id.infoLayout);
                ImageView imageView = contentView.findViewById(R.id.imageView);
                ImageView longImageView = contentView.findViewById(R.id.longImageView);
                RelativeLayout wrapLongLayout = contentView.findViewById(R.id.wrapLongLayout);
                TextView titleTextView = infoLayout.findViewById(R.id.titleTextView);
                TextView descriptionTextView = contentView.findViewById(R.id.descriptionTextView);

                if (link.getImageUrl() != null) {
                    // Tapping the preview image opens it through the listener as a photo
                    // attachment built from the image URL.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Attachment attachment = new Attachment();
                            attachment.setType("photo");
                            attachment.setPath(link.getImageUrl());
                            listener.onAttachment(attachment);
                        }
                    });

                    // The image loads asynchronously. When the final URL and its authority contain
                    // "youtube", the bitmap goes into the wide view instead, and a tap passes the
                    // "v" query parameter to onYouTube.
                    UrlImageViewHelper.setUrlDrawable(imageView, link.getImageUrl(), new UrlImageViewCallback() {
                        @Override
                        public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                            if (loadedBitmap != null) {
                                if (link.getFinalUrl().toLowerCase().contains("youtube")) {
                                    final Uri uri = Uri.parse(link.getFinalUrl());
                                    if (uri.getAuthority().contains("youtube")) {
                                        final String videoId = uri.getQueryParameter("v");

                                        imageView.setVisibility(View.GONE);
                                        wrapLongLayout.setVisibility(View.VISIBLE);

                                        longImageView.setImageBitmap(loadedBitmap);
                                        longImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                listener.onYouTube(videoId);
                                            }
                                        });
                                        return;
                                    }
                                }
                                imageView.setImageBitmap(loadedBitmap);
                            }
                        }
                    });
                } else {
                    // Without an image, the image view is hidden and the text block takes the
                    // whole row.
                    showHideImage(imageView, infoLayout, false);
                }

                titleTextView.setText(link.getTitle());
                descriptionTextView.setText(link.getDescription());
            } else {
                // Shown when the crawl reported no result or gave an empty final URL; the final
                // URL is appended below the failure text.
                View failedView = LayoutInflater.from(context).inflate(R.layout.link_preview_failed, linearLayout);
                TextView textView = failedView.findViewById(R.id.text);
                textView.setText(
                        context.getString(R.string.failed_preview) + "\n" + link.getFinalUrl()
                );
            }
        }

        /**
         * Sets the text block's layout weight to 2 when the image is shown and 3 when it is
         * hidden, with the same 5 px padding either way; the code here calls it only with show set
         * to false.
         */
        private void showHideImage(View imageView, View infoLayout, boolean show) {
            if (show) {
                imageView.setVisibility(View.VISIBLE);
                infoLayout.setPadding(5, 5, 5, 5);
                infoLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f));
            } else {
                imageView.setVisibility(View.GONE);
                infoLayout.setPadding(5, 5, 5, 5);
                infoLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f));
            }
        }
    }
}
