/*
 * Drives a chat list that stacks, top to bottom, a search row, an optional filter row, suggested
 * chat hints, the user's dialogs and a trailing progress row while more pages are expected. Every
 * adapter position is mapped to a hint or dialog index by subtracting startPosition and, for
 * dialogs, the hint count, so getItemViewType, onBindViewHolder, getItem and the click handlers
 * must all use the same offsets. User actions in the search, filter, hint and dialog rows are
 * passed to a DialogsListener, which must be set before any row is clicked or typed into.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.DialogsListener;
import com.belvemex.models.ChatHint;
import com.belvemex.models.Dialog;
import com.belvemex.utils.Constants;
import com.belvemex.utils.Utils;
import com.belvemex.view.holders.ViewProgressHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

public class DialogsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "DialogsAdapter";

    /**
     * Prefix put in front of photo paths that do not already start with "http".
     */
    private static final String SERVER_LINK = Constants.MEDIA_HOST;

    /**
     * Replaced by the list given to the constructor, so setItems and addItems clear and append to
     * that caller-owned list itself.
     */
    private List<Dialog> items = new ArrayList<>();
    private List<ChatHint> chatHints = new ArrayList<>();

    /**
     * Current query text, written by the search row's watcher and clear button and read back on
     * bind to refill the edit text.
     */
    public String search;

    private Context context;
    private DialogsListener listener;

    private boolean isEndLoading;
    private boolean isViewMessage;

    /**
     * True only while onBindViewHolder runs, so setItems and addItems skip notifyDataSetChanged if
     * they are called from inside binding, when RecyclerView does not accept change notifications.
     */
    private boolean onBind;

    /**
     * Selects which filter buttons are highlighted: 1 the events button, 2 the private button, 3
     * both.
     */
    private int filter = 3;

    /**
     * Adapter position of the first hint row: 1 when only the search row sits above it, 2 once
     * setFilter has added the filter row at position 1.
     */
    private int startPosition = 1;

    private int mainUserId;

    public DialogsAdapter(List<Dialog> items, Context context, String search, int mainUserId) {
        this.items = items;
        this.context = context;
        this.search = search;
        this.mainUserId = mainUserId;
    }

    public void setEndLoading(boolean endLoading) {
        this.isEndLoading = endLoading;
    }

    public void setViewMessage(boolean viewMessage) {
        this.isViewMessage = viewMessage;
    }

    /**
     * Moves startPosition to 2 so position 1 becomes the filter row; nothing sets it back to 1,
     * and no notify is sent, so the caller has to refresh the list.
     */
    public void setFilter(int filter) {
        startPosition = 2;
        this.filter = filter;
    }

    public void setListener(DialogsListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the previous hints stay in place.
     */
    public void setChatHints(List<ChatHint> chatHints) {
        if (chatHints != null) {
            this.chatHints = chatHints;
        }
    }

    /**
     * View types are 26 search, 5 filter, 30 hint, 0 dialog and 9 progress; any other type leaves
     * the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dialog, parent, false);
            holder = new ViewItemHolder(view);

        } else if (viewType == 30) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dialog_hint, parent, false);
            holder = new ViewItemHintHolder(view);

        } else if (viewType == 26) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dialog_search, parent, false);
            holder = new ViewItemSearchHolder(view);

        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dialog_filter, parent, false);
            holder = new ViewItemFilterHolder(view);

        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            holder = new ViewProgressHolder(view);
        }

        return holder;
    }

    /**
     * Example with startPosition 2, three hints and five dialogs: 0 is search, 1 filter, 2 to 4
     * hints, 5 to 9 dialogs and 10 progress; the progress check runs before the hint range so
     * index 10 is never mistaken for a row.
     */
    @Override
    public int getItemViewType(int position) {

        // For search
        if (position == 0) return 26;

        // For filters
        if (position == 1 && startPosition == 2) return 5;

        // For progress bar
        if (position == (items.size() + chatHints.size()) + startPosition) return 9;

        // For hints
        if (position > startPosition - 1 && position < (chatHints.size() + startPosition)) return 30;

        // Any position between the last hint and the progress index is a dialog row.
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        onBind = true;

        if (holder instanceof ViewItemFilterHolder) {

            ViewItemFilterHolder viewItemFilterHolder = (ViewItemFilterHolder) holder;

            // Both buttons are first reset to the unselected style so that rebinding after a
            // filter change, through notifyItemChanged(1), clears the previous highlight.
            viewItemFilterHolder.eventsLayout.
                    setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_with_border_main));

            viewItemFilterHolder.eventsTextView.setTextColor(Utils.getColor(context, R.color.colorMain));
            viewItemFilterHolder.eventsImageView.setColorFilter(Utils.getColor(context, R.color.colorMain));
            viewItemFilterHolder.eventsCheckImageView.setColorFilter(Utils.getColor(context, R.color.colorMain));
            viewItemFilterHolder.eventsCheckImageView.setImageResource(R.drawable.checkbox);

            viewItemFilterHolder.privateLayout.
                    setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_with_border_main));

            viewItemFilterHolder.privateTextView.setTextColor(Utils.getColor(context, R.color.colorMain));
            viewItemFilterHolder.privateImageView.setColorFilter(Utils.getColor(context, R.color.colorMain));
            viewItemFilterHolder.privateCheckImageView.setColorFilter(Utils.getColor(context, R.color.colorMain));
            viewItemFilterHolder.privateCheckImageView.setImageResource(R.drawable.checkbox);

            // Filter 1 or 3 switches the events button to the filled style with a white label,
            // icon and checked box.
            if (filter == 1 || filter == 3) {
                viewItemFilterHolder.eventsLayout.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_button_main));

                viewItemFilterHolder.eventsTextView.setTextColor(Color.WHITE);
                viewItemFilterHolder.eventsImageView.setColorFilter(Color.WHITE);
                viewItemFilterHolder.eventsCheckImageView.setColorFilter(null);
                viewItemFilterHolder.eventsCheckImageView.setImageResource(R.drawable.checkbox_selected_with_bg);
            }

            // Filter 2 or 3 does the same for the private button, so with 3 both are selected.
            if (filter == 2 || filter == 3) {
                viewItemFilterHolder.privateLayout.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.bg_button_main));

                viewItemFilterHolder.privateTextView.setTextColor(Color.WHITE);
                viewItemFilterHolder.privateImageView.setColorFilter(Color.WHITE);
                viewItemFilterHolder.privateCheckImageView.setColorFilter(null);
                viewItemFilterHolder.privateCheckImageView.setImageResource(R.drawable.checkbox_selected_with_bg);
            }

        } else if (holder instanceof ViewItemHintHolder) {

            // Hint rows begin at startPosition, so position 2 with startPosition 2 reads hint 0.
            ChatHint chatHint = chatHints.get(position - startPosition);
            Log.d(LOG_TAG, chatHint + "");

            ViewItemHintHolder viewItemHintHolder = (ViewItemHintHolder) holder;

            String chatHintPhoto = chatHint.getImage();
            String uri;

            // getImage() must be non-null here; relative paths get the media host prepended and
            // full URLs are used unchanged.
            if (!chatHintPhoto.startsWith("http")) {
                uri = SERVER_LINK + chatHintPhoto;

            } else {
                uri = chatHintPhoto;
            }

            viewItemHintHolder.imageView.setImageURI(uri);
            viewItemHintHolder.eventImageView.setVisibility(View.VISIBLE);
            viewItemHintHolder.nameTextView.setText(chatHint.getName());
            viewItemHintHolder.countTextView.setText(
                    chatHint.getParticipants() + " " + context.getString(R.string.people).toLowerCase());

        } else if (holder instanceof ViewItemHolder) {

            Log.d(LOG_TAG, position + "");

            // Example: startPosition 2 and three hints put position 5 at dialog index 0.
            Dialog dialog = items.get(position - chatHints.size() - startPosition);
            Log.d(LOG_TAG, dialog + "");

            ViewItemHolder viewItemHolder = (ViewItemHolder) holder;
            viewItemHolder.verifyImageView.setVisibility(View.GONE);

            String dialogUserPhoto = dialog.getDialogUserPhoto();
            String uri;

            if (!dialogUserPhoto.startsWith("http")) {
                uri = SERVER_LINK + dialogUserPhoto;

            } else {
                uri = dialogUserPhoto;
            }

            viewItemHolder.imageView.setImageURI(uri);

            viewItemHolder.eventImageView.setVisibility(View.GONE);

            viewItemHolder.idTextView.setVisibility(View.VISIBLE);
            viewItemHolder.idTextView.setText("ID:" + dialog.getDialogUserId());
            viewItemHolder.nameTextView.setText(dialog.getDialogUserName());

            // The null check comes first because comparing a null Integer with the int mainUserId
            // would unbox it and throw.
            if (dialog.getUserId() != null && dialog.getUserId() == mainUserId) {

                viewItemHolder.userTextView.setVisibility(View.VISIBLE);
                viewItemHolder.userTextView.setText(R.string.you_with_dots);

            } else {
                viewItemHolder.userTextView.setVisibility(View.GONE);
            }

            viewItemHolder.verifyImageView.setVisibility(View.VISIBLE);
            viewItemHolder.verifyImageView.setImageResource(R.drawable.ic_no_verify);
            viewItemHolder.verifyImageView.setVisibility(View.GONE);

            // Both preview views start INVISIBLE, which keeps their space, and are only filled
            // when the condition below holds.
            viewItemHolder.stickerImageView.setVisibility(View.INVISIBLE);
            viewItemHolder.textTextView.setVisibility(View.INVISIBLE);

            // The last message is previewed only for dialog user id 1 or when isViewMessage is
            // set.
            if (dialog.getDialogUserId() == 1 || isViewMessage) {

                // Only type "text" shows the message text; any other type hides the text and loads
                // getLink() into the sticker view.
                if (dialog.getType().equals("text")) {

                    viewItemHolder.stickerImageView.setVisibility(View.GONE);
                    viewItemHolder.textTextView.setVisibility(View.VISIBLE);
                    viewItemHolder.textTextView.setText(dialog.getMessageText());

                } else {

                    viewItemHolder.stickerImageView.setVisibility(View.VISIBLE);
                    viewItemHolder.textTextView.setVisibility(View.GONE);
                    viewItemHolder.stickerImageView.setImageURI(dialog.getLink());
                }
            }

            viewItemHolder.timeTextView.setText(dialog.getMessageTimeStr());

            // The badge appears only for a non-null, non-zero unread count; the null test guards
            // the unboxing.
            if (dialog.getTotalUnread() != null && dialog.getTotalUnread() != 0) {

                viewItemHolder.unreadTextView.setVisibility(View.VISIBLE);
                viewItemHolder.unreadTextView.setText(String.valueOf(dialog.getTotalUnread()));

            } else {
                viewItemHolder.unreadTextView.setVisibility(View.GONE);
            }

        } else if (holder instanceof ViewItemSearchHolder) {

            ViewItemSearchHolder viewItemSearchHolder = (ViewItemSearchHolder) holder;

            // Setting the text fires the search watcher, but because the text then equals search,
            // the watcher does not call onSearch again.
            if (search != null && !search.isEmpty()) {
                viewItemSearchHolder.editText.setText(search);
                viewItemSearchHolder.editText.setSelection(search.length());

            }
        }

        onBind = false;
    }

    /**
     * Takes an adapter position, not a list index, and applies the same offset as binding.
     */
    public Dialog getItem(int position) {
        return items.get(position - chatHints.size() - startPosition);
    }

    public List<Dialog> getItems() {
        return items;
    }

    /**
     * Clears the current list, notifying only if it held rows, then delegates to addItems; the
     * order matters because both lists may be watched by the same RecyclerView.
     */
    public void setItems(List<Dialog> items) {
        Log.d(LOG_TAG, "items " + this.items);

        if (!this.items.isEmpty()) {
            this.items.clear();

            if (!onBind) {
                notifyDataSetChanged();
            }
        }

        addItems(items);
    }

    /**
     * Null or empty input is ignored and sends no notification.
     */
    public void addItems(List<Dialog> items) {
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);

            if (!onBind) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * While isEndLoading is false, one extra position is counted for the progress row that follows
     * the last dialog.
     */
    @Override
    public int getItemCount() {
        if (!isEndLoading) {
            return items.size() + chatHints.size() + startPosition + 1;

        } else {
            return items.size() + chatHints.size() + startPosition;
        }
    }

    /**
     * Zeroes every positive unread count and refreshes only the affected rows.
     */
    public void removeNotifications() {

        for (int i = 0; i < items.size(); i++) {

            if (items.get(i).getTotalUnread() != null && items.get(i).getTotalUnread() > 0) {
                items.get(i).setTotalUnread(0);
                // Turns the list index back into an adapter position by adding the hint count and
                // startPosition.
                notifyItemChanged(i + chatHints.size() + startPosition);
            }
        }
    }

    /**
     * Holds the two filter buttons; their clicks rewrite the adapter's filter field and rebind
     * position 1.
     */
    private class ViewItemFilterHolder extends RecyclerView.ViewHolder {

        RelativeLayout eventsLayout;
        ImageView eventsImageView;
        TextView eventsTextView;
        ImageView eventsCheckImageView;

        RelativeLayout privateLayout;
        ImageView privateImageView;
        TextView privateTextView;
        ImageView privateCheckImageView;

        private ViewItemFilterHolder(View itemView) {
            super(itemView);

            eventsLayout = itemView.findViewById(R.id.eventsLayout);
            eventsImageView = itemView.findViewById(R.id.eventsImageView);
            eventsTextView = itemView.findViewById(R.id.eventsTextView);
            eventsCheckImageView = itemView.findViewById(R.id.eventsCheckImageView);

            privateLayout = itemView.findViewById(R.id.privateLayout);
            privateImageView = itemView.findViewById(R.id.privateImageView);
            privateTextView = itemView.findViewById(R.id.privateTextView);
            privateCheckImageView = itemView.findViewById(R.id.privateCheckImageView);

            eventsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With the handled values, events toggles between 3 and 2; at 1, where events
                    // is the only selection, the click leaves the filter unchanged, so at least
                    // one button stays selected.
                    if (filter == 3) {
                        filter = 2;

                    } else if (filter == 2) {
                        filter = 3;
                    }

                    // The listener gets the new value before the row at position 1 is rebound to
                    // show it.
                    listener.onFilter(filter);
                    notifyItemChanged(1);
                }
            });

            privateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same rule for the private button: 3 and 1 toggle, while at 2 the click
                    // changes nothing.
                    if (filter == 3) {
                        filter = 1;

                    } else if (filter == 1) {
                        filter = 3;
                    }

                    listener.onFilter(filter);
                    notifyItemChanged(1);
                }
            });
        }
    }

    /**
     * Search row; its watcher keeps the adapter's search field in step with the edit text.
     */
    private class ViewItemSearchHolder extends RecyclerView.ViewHolder {

        EditText editText;
        ImageView clearImageView;

        private ViewItemSearchHolder(View itemView) {
            super(itemView);

            editText = itemView.findViewById(R.id.editText);

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Reports only real changes, so text set during bind or by the clear button,
                    // which already equals search, does not raise a second onSearch.
                    if (!editable.toString().equals(search)) {
                        search = String.valueOf(editText.getText());
                        listener.onSearch(search);
                    }
                }
            });

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                }
            });

            clearImageView = itemView.findViewById(R.id.clearImageView);
            clearImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Utils.hideKeyboard(editText, context);
                    // search is reset before setText, so the watcher sees no change and onSearch
                    // runs exactly once, from the explicit call below.
                    search = "";
                    editText.setText(search);
                    listener.onSearch(search);
                    Utils.hideKeyboard(editText, context);
                }
            });

        }
    }

    /**
     * Hint row with join and hide actions, each passing the hint's event id to the listener.
     */
    private class ViewItemHintHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imageView;
        ImageView eventImageView;
        TextView nameTextView;
        ImageView hideImageView;
        Button joinButton;
        TextView countTextView;

        private ViewItemHintHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            eventImageView = itemView.findViewById(R.id.eventImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            hideImageView = itemView.findViewById(R.id.hideImageView);
            joinButton = itemView.findViewById(R.id.joinButton);
            countTextView = itemView.findViewById(R.id.countTextView);

            joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks that land while the adapter position is unknown, for example during a
                    // pending layout, are dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // Converts the adapter position to a hint index with the same startPosition
                    // offset as binding.
                    ChatHint chatHint = chatHints.get(getAdapterPosition() - startPosition);
                    listener.onJoin(chatHint.getEventId());
                }
            });

            hideImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    ChatHint chatHint = chatHints.get(getAdapterPosition() - startPosition);
                    listener.onHide(chatHint.getEventId());
                }
            });
        }
    }

    /**
     * Dialog row; a click clears its unread badge.
     */
    private class ViewItemHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imageView;
        ImageView eventImageView;
        ImageView verifyImageView;
        TextView idTextView;
        TextView nameTextView;
        TextView userTextView;
        SimpleDraweeView stickerImageView;
        EmojiTextView textTextView;
        TextView unreadTextView;
        TextView timeTextView;

        private ViewItemHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            eventImageView = itemView.findViewById(R.id.eventImageView);
            verifyImageView = itemView.findViewById(R.id.verifyImageView);
            stickerImageView = itemView.findViewById(R.id.stickerImageView);
            idTextView = itemView.findViewById(R.id.idTextView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            userTextView = itemView.findViewById(R.id.userTextView);
            textTextView = itemView.findViewById(R.id.textTextView);
            unreadTextView = itemView.findViewById(R.id.unreadTextView);
            timeTextView = itemView.findViewById(R.id.timeTextView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    int position = getAdapterPosition();
                    // The unread count is cleared in the model before the row is rebound, and the
                    // listener receives the adapter position, which getItem can turn back into the
                    // dialog.
                    items.get(position - chatHints.size() - startPosition).setTotalUnread(0);

                    notifyItemChanged(position);
                    listener.onClick(position);
                }
            });
        }
    }
}
