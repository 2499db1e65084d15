/*
 * Renders a social feed in a RecyclerView by expanding each Feed into several rows: a header, an
 * optional attachments carousel, an optional text block and a likes bar. An optional new-post row
 * and popular-users row can lead the list, and a progress row trails it while more pages may load.
 * Each row is an Item whose id doubles as the view type: onCreateViewHolder picks a layout from it
 * and onBindViewHolder fills the holder from the Feed. The listener receives positions with
 * startPosition added, and attachmentsAdapters and playersPlay use those same offset positions as
 * keys, while items itself is indexed from zero. Cached per-row attachment adapters have their
 * players started, stopped and released by visible-range calls from outside. Link previews in text
 * rows come from a Realm cache, and a crawler runs when no cached record exists or the record has
 * no last time.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.belvemex.R;
import com.belvemex.listeners.FeedAttachmentsListener;
import com.belvemex.listeners.FeedListener;
import com.belvemex.models.Attachment;
import com.belvemex.models.Feed;
import com.belvemex.models.Item;
import com.belvemex.models.Link;
import com.belvemex.models.User;
import com.belvemex.models.UserLike;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Utils;
import com.belvemex.view.holders.ViewProgressHolder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hoanganhtuan95ptit.editphoto.StartSnapHelper;
import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.vanniktech.emoji.EmojiTextView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

/**
 * View types carried by Item ids: 1 header, 4 attachments, 34 text, 3 likes bar, 2 new-post
 * prompt, 11 popular users, and 9 for the trailing progress row.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "FeedAdapter";

    /**
     * Its photo fills the new-post row. Feeds whose user id equals its id always show the dots
     * button in their header.
     */
    private User user;
    /**
     * Receives every click, like and player event. Calls on it have no null check, so it must be
     * set before any row is clicked or any attachment adapter calls back.
     */
    private FeedListener listener;
    /**
     * One entry per row. The constructor stores the caller's list object itself, so setFeeds,
     * addFeeds and removeFeed change that list until addItems swaps in a new one.
     */
    private List<Item<Feed>> items = new ArrayList<Item<Feed>>();
    /**
     * Keyed by feed id. A non-null value means the likers list under that feed is expanded.
     * Collapsing stores null rather than removing the key, so every test here is a get compared
     * with null.
     */
    private HashMap<Integer, Boolean> feedLikes = new HashMap<>();
    /**
     * Most recent likes-bar holder bound for each feed id. setLike uses it to update the counter
     * and button at once, without waiting for a rebind.
     */
    private HashMap<Integer, ViewFeedLikesHolder> feedBottomHolders = new HashMap<>();
    /**
     * Keyed by startPosition plus row index. It keeps each carousel's adapter, with its current
     * page and players, across holder recycling until it is released or removed.
     */
    private HashMap<Integer, FeedAttachmentsAdapter> attachmentsAdapters = new HashMap<>();
    /**
     * Width in pixels. It sets the carousel height scale and, minus 16dp, the width used to
     * measure text lines.
     */
    int displayWidth;
    /**
     * isProfile switches the new-post row to its profile layout. isEndLoading drops the trailing
     * progress row from getItemCount.
     */
    private boolean isProfile, isEndLoading;
    private Context context;
    private PopularUsersAdapter usersAdapter;
    /**
     * True until the first addFeeds call after construction or setFeeds. That call then runs a
     * full notifyDataSetChanged instead of a range insert.
     */
    private boolean isFirstLoading = true;
    /**
     * Set to true at the start of onBindViewHolder and back to false at its end. isOnBind exposes
     * it.
     */
    private boolean onBind;
    /**
     * youtubePositionVideo and youtubeVideoId record the text row and video id of the last tapped
     * YouTube preview, with -1 meaning none. startPosition is the offset added to row indices to
     * form the positions used outside this adapter.
     */
    private int youtubePositionVideo = -1, startPosition;
    private String youtubeVideoId;
    /**
     * Offset positions whose attachment adapter reported playback, each stored once.
     * initVisiblePlayers stops and drops the ones outside the visible range.
     */
    private List<Integer> playersPlay = new LinkedList<>();



    public FeedAdapter (User user, List<Item<Feed>> feeds, Context context, int displayWidth) {
        this.user = user;
        this.items = feeds;
        this.context = context;
        this.displayWidth = displayWidth;
    }

    public void setEndLoading (boolean isEndLoading) {
        this.isEndLoading = isEndLoading;
    }

    public void setProfile (boolean profile) {
        isProfile = profile;
    }

    public boolean isOnBind() {
        return onBind;
    }

    /**
     * Shown in the popular-users row (type 11). It must be set before that row binds.
     */
    public void setUsersAdapter(PopularUsersAdapter usersAdapter) {
        this.usersAdapter = usersAdapter;
    }

    public void setListener(FeedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 1) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_top, parent, false);

            viewHolder = new ViewFeedTopHolder(v);

        } else if (viewType == 11) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_users, parent, false);

            viewHolder = new ViewFeedUsersHolder(v);

        } else if (viewType == 3) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_likes, parent, false);

            viewHolder = new ViewFeedLikesHolder(v);

        } else if (viewType == 4) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_attachments, parent, false);

            viewHolder = new ViewFeedAttachmentsHolder(v);

        } else if (viewType == 34) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_text, parent, false);

            viewHolder = new ViewFeedTextHolder(v);

        } else if (viewType == 2) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_new, parent, false);

            // In profile mode the profile variant replaces the default view inflated just above.
            // The first inflation is then discarded.
            if (isProfile) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_new_profile, parent, false);
            }
            viewHolder = new ViewFeedNewHolder(v);

        } else if (viewType == 9) {

            // The progress row. getItemViewType reports it only at the extra position that
            // getItemCount adds.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);

            viewHolder = new ViewProgressHolder(v);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        Log.d(LOG_TAG, "position " + position + " items.size " + items.size());

        // Если в конце списка
        if (position == items.size()) {
            return 9;
        } else if (items.size() > position) {
            return items.get(position).getId();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        onBind = true;

        LogUtils.debug(LOG_TAG, "position " + position);

        // The new-post row binds from user rather than from items, so it is handled before the
        // bounds check.
        if (holder instanceof ViewFeedNewHolder) {

            ViewFeedNewHolder vh = (ViewFeedNewHolder) holder;

            // Photo paths that start with http are used as they are. Other paths are relative and
            // get MEDIA_HOST prepended; the header and the liker rows follow the same rule.
            if (user.getUserPhoto().startsWith("http")) {
                vh.imageView.setImageURI(user.getUserPhoto());
            } else {
                vh.imageView.setImageURI(Constants.MEDIA_HOST + user.getUserPhoto());
            }

            // The verification badge is always set to the no-verify image and hidden, here and in
            // the header and liker rows.
            vh.verifyImageView.setImageResource(R.drawable.ic_no_verify);
            vh.verifyImageView.setVisibility(View.GONE);

        } else if (position < items.size()) {

            Feed feed = items.get(position).getObject();

            if (holder instanceof ViewFeedTopHolder) {

                ViewFeedTopHolder vh = (ViewFeedTopHolder) holder;

                // The date string "online" is shown as the localized "just now"; any other date is
                // shown as given.
                vh.timeTextView.setText(feed.getDate().equals("online") ?
                        context.getString(R.string.just_now) : feed.getDate());

                vh.nameTextView.setText(feed.getUserName());

                if (feed.getUserPhoto().startsWith("http")) {
                    vh.imageView.setImageURI(feed.getUserPhoto());
                } else {
                    vh.imageView.setImageURI(Constants.MEDIA_HOST + feed.getUserPhoto());
                }

                // Own feeds always get the dots button. Other users' feeds get it only when they
                // have at least one attachment.
                if (feed.getUserId().equals(user.getUserId())) {
                    vh.dotsImageView.setVisibility(View.VISIBLE);
                } else if (feed.getAttachments() == null || feed.getAttachments().isEmpty()) {
                    vh.dotsImageView.setVisibility(View.GONE);
                } else {
                    vh.dotsImageView.setVisibility(View.VISIBLE);
                }

                vh.verifyImageView.setImageResource(R.drawable.ic_no_verify);
                vh.verifyImageView.setVisibility(View.GONE);

            } else if (holder instanceof ViewFeedAttachmentsHolder) {

                ViewFeedAttachmentsHolder vh = (ViewFeedAttachmentsHolder) holder;

                if (feed.getAttachments() != null && !feed.getAttachments().isEmpty()) {

                    vh.recyclerView.setVisibility(View.VISIBLE);

                    // The carousel height is the tallest attachment scaled to the display width.
                    // Example: at displayWidth 1080, an 800x600 thumb gives 810 and a 600x900
                    // thumb gives 1620, so the height is 1620. Thumbs with zero width are skipped,
                    // and if every thumb has zero width the height stays 0.
                    float height = 0;

                    for (Attachment attachment : feed.getAttachments()) {
                        if (attachment.getThumbWidth() != 0) {
                            float newHeight = (float) (displayWidth * attachment.getThumbHeight()) / (float) attachment.getThumbWidth();
                            if (newHeight > height) {
                                height = newHeight;
                            }
                        }
                    }

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height));

                    vh.recyclerView.setLayoutParams(lp);

                    // A cached adapter is reused on rebind, so the current page and running
                    // players survive holder recycling.
                    FeedAttachmentsAdapter adapter = attachmentsAdapters.get(startPosition + position);

                    if (adapter == null) {

                        // The anonymous listener below captures the position of this bind, so its
                        // callbacks use the row index from the moment the adapter was created.
                        adapter = new FeedAttachmentsAdapter(context, feed.getAttachments());

                        adapter.setListener(new FeedAttachmentsListener() {

                            @Override
                            public void onAttachment(Attachment attachment) {
                                listener.onAttachment(attachment);
                            }

                            @Override
                            public void onLike() {
                                // A like coming from an attachment passes true, so setLike can
                                // only add a like here and never removes an existing one.
                                setLike(position, true);
                            }

                            @Override
                            public void onPlayerReady() {
                                listener.onPlayerReady();
                            }

                            @Override
                            public void onPlayerPlay() {
                                // Recorded once per offset position, so initVisiblePlayers can
                                // stop this row's players when it leaves the screen.
                                if (!playersPlay.contains(position + startPosition)) {
                                    playersPlay.add(position + startPosition);
                                }
                            }

                            @Override
                            public RecyclerView.ViewHolder getViewHolder(int attachmentPosition) {
                                // Resolves the carousel's page holder through the listener's
                                // holder for this row. It returns null when the listener has no
                                // holder for that position.
                                ViewFeedAttachmentsHolder vh = (ViewFeedAttachmentsHolder)
                                        listener.getViewHolder(position + startPosition);
                                if (vh != null) {
                                    return vh.recyclerView.findViewHolderForAdapterPosition(attachmentPosition);
                                } else {
                                    return null;
                                }
                            }
                        });

                        attachmentsAdapters.put(position + startPosition, adapter);
                    }

                    vh.recyclerView.setAdapter(adapter);

                    // RecyclerView's adapter observable throws IllegalStateException both when
                    // removing an observer that is not registered and when adding one twice.
                    // Unregistering first, and ignoring the throw on a fresh adapter, lets a
                    // reused adapter be bound again without a failure on the register call below.
                    try {
                        adapter.unregisterAdapterDataObserver(vh.indicator.getAdapterDataObserver());
                    } catch (IllegalStateException e) {}

                    adapter.registerAdapterDataObserver(vh.indicator.getAdapterDataObserver());

                    // Tells the newly observing indicator about the adapter's current contents so
                    // it can draw its dots.
                    adapter.notifyDataSetChanged();

                    // Returns the pager to the page saved by the scroll listener when scrolling
                    // last went idle.
                    vh.layoutManager.scrollToPosition(adapter.getCurrentItem());

                    // A single attachment hides the dots but keeps their space, so the row height
                    // does not change.
                    if (adapter.getItemCount() > 1) {
                        vh.indicator.setVisibility(View.VISIBLE);
                    } else {
                        vh.indicator.setVisibility(View.INVISIBLE);
                    }
                }

            } else if (holder instanceof ViewFeedLikesHolder) {

                ViewFeedLikesHolder vh = (ViewFeedLikesHolder) holder;

                // getLikes is compared with equals(0), so the arrow hides only when the count is
                // exactly zero.
                if (feed.getLikes().equals(0)) {
                    vh.arrowImageView.setVisibility(View.GONE);
                } else {
                    vh.arrowImageView.setVisibility(View.VISIBLE);
                }

                // The likes row shows the likers list only while feedLikes marks the feed as
                // expanded. The list is rebuilt from scratch on every bind, and removeAllViews
                // keeps rows from piling up on reused holders.
                if (feedLikes.get(feed.getId()) == null) {
                    vh.likesLayout.setVisibility(View.GONE);
                    vh.arrowImageView.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_chevron_down_grey600_48dp));
                } else {
                    vh.likesLayout.setVisibility(View.VISIBLE);
                    vh.likesLayout.removeAllViews();
                    vh.arrowImageView.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_chevron_up_grey600_48dp));
                    // The liker list can still be null right after expanding, before setFeedLikes
                    // supplies it. In that case the layout stays empty but shows the up arrow.
                    if (feed.getUserLikes() != null && feedLikes.get(feed.getId()) != null) {
                        for (int i = 0; i < feed.getUserLikes().size(); i++) {
                            UserLike userLike = feed.getUserLikes().get(i);
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Inflated without a parent, so the root layout params from the XML
                            // are not applied before addView.
                            ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.item_feed_like, null);
                            ImageView likeImageView = viewGroup.findViewById(R.id.likeImageView);
                            likeImageView.setColorFilter(0xFFD3494E);
                            TextView nameTextView = viewGroup.findViewById(R.id.nameTextView);
                            nameTextView.setText(userLike.getUserName());
                            SimpleDraweeView imageView = viewGroup.findViewById(R.id.imageView);

                            RoundingParams roundingParams = RoundingParams.asCircle();
                            imageView.getHierarchy().setRoundingParams(roundingParams);
                            if (userLike.getUserPhoto().startsWith("http")) {
                                imageView.setImageURI(userLike.getUserPhoto());
                            } else {
                                imageView.setImageURI(Constants.MEDIA_HOST + userLike.getUserPhoto());
                            }

                            LinearLayout peopleLayout = viewGroup.findViewById(R.id.peopleLayout);
                            // The liker's user id travels on the view tag, and the click handler
                            // reads it back from the clicked view.
                            peopleLayout.setTag(userLike.getUserId());
                            peopleLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    listener.onProfile((Integer) view.getTag());

                                }
                            });

                            ImageView verifyImageView = viewGroup.findViewById(R.id.verifyImageView);
                            verifyImageView.setImageResource(R.drawable.ic_no_verify);
                            verifyImageView.setVisibility(View.GONE);

                            vh.likesLayout.addView(viewGroup);
                        }
                    }
                }

                vh.likeTextView.setText(String.valueOf(feed.getLikes()));

                // A non-null own-like marks the feed as liked by the user, shown with a filled red
                // heart and the "liked" label.
                if (feed.getUserOwnLike() != null) {
                    vh.likeBtnImageView.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_heart_black_48dp));
                    vh.likeBtnImageView.setColorFilter(0xFFD3494E);
                    vh.likeBtnTextView.setText(R.string.liked);
                } else {
                    vh.likeBtnImageView.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_heart_outline_black_48dp));
                    vh.likeBtnImageView.setColorFilter(null);
                    vh.likeBtnTextView.setText(R.string.like);
                }

                // Registers this holder under the feed id so setLike can change the likes bar
                // directly.
                feedBottomHolders.put(feed.getId(), vh);

            } else if (holder instanceof ViewFeedTextHolder) {

                ViewFeedTextHolder vh = (ViewFeedTextHolder) holder;

                // Reset on every bind because holders are reused. It is shown again only when the
                // text gets truncated below.
                vh.moreTextView.setVisibility(View.GONE);

                if (feed.getText() != null && !feed.getText().equals("")) {

                    // With attachments the text acts as a caption: 14sp, with the user's name in
                    // bold in front. Without attachments it is plain 20sp text.
                    boolean hasAttachments = feed.getAttachments() != null && !feed.getAttachments().isEmpty();
                    int textSize = hasAttachments ? 14 : 20;

                    vh.textTextView.setVisibility(View.VISIBLE);

                    TextPaint textPaint = new TextPaint();
                    textPaint.setAntiAlias(true);
                    // This paint mirrors the TextView's size so that StaticLayout counts lines the
                    // way the view will. scaledDensity times sp gives pixels; for example, 3.0
                    // times 14 gives 42px.
                    textPaint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * textSize);
                    textPaint.setColor(0xFF000000);

                    vh.textTextView.setTextSize(textSize);

                    // Horizontal room for the text: the display width minus 16dp. Every
                    // StaticLayout below measures against this width.
                    int textWidth = Math.round(displayWidth - Utils.dpToPx(context, 16));

                    Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
                    float spacingMultiplier = 1;
                    float spacingAddition = 0;
                    boolean includePadding = false;

                    Spannable text = hasAttachments ?
                            getSpannableText(feed.getUserName(), feed.getText(), textSize) : new SpannableString(feed.getText());

                    StaticLayout staticLayout = new StaticLayout(text, textPaint, textWidth, alignment, spacingMultiplier, spacingAddition, includePadding);

                    int lines = 3;
                    int lineCount = staticLayout.getLineCount();

                    String feedTextStr = feed.getText();

                    // Text longer than three lines is truncated unless the user has already tapped
                    // "more", which sets isFullText.
                    if (lineCount > lines && !feed.isFullText()) {

                        vh.moreTextView.setVisibility(View.VISIBLE);
                        vh.moreTextView.setTextSize(textSize);

                        // Rebuilds the text word by word and lays it out again after each word.
                        // Words added while the layout has exactly three lines are also collected
                        // in preTextNew, which becomes the third line. The word that makes a
                        // fourth line is removed again, and the loop stops.
                        String textArray[] = feed.getText().split(" ");
                        StringBuilder feedText = new StringBuilder();
                        StringBuilder preTextNew = new StringBuilder();

                        outer:
                        for (String word : textArray) {

                            // Words with embedded newlines are split further, and each piece is
                            // followed by a newline. The last newline is removed after the inner
                            // loop, so the outer loop's space follows the final piece.
                            if (word.contains("\n")) {
                                String textArray1[] = word.split("\n");
                                for (String word1 : textArray1) {
                                    feedText.append(word1);
                                    text = hasAttachments ? getSpannableText(feed.getUserName(), feedText.toString(), textSize) : new SpannableString(feedText);
                                    staticLayout = new StaticLayout(text, textPaint, textWidth, alignment, spacingMultiplier, spacingAddition, includePadding);
                                    if (staticLayout.getLineCount() == lines) {
                                        preTextNew.append(word1);
                                    } else if (staticLayout.getLineCount() == lines + 1) {
                                        // Removes the piece that made a fourth line together with
                                        // the one separator before it. break outer then leaves
                                        // both loops.
                                        feedText.delete(feedText.length() - word1.length() - 1, feedText.length());
                                        break outer;
                                    }
                                    feedText.append("\n");
                                }
                                feedText.delete(feedText.length() - 1, feedText.length());
                            } else {
                                feedText.append(word);
                                text = hasAttachments ? getSpannableText(feed.getUserName(), feedText.toString(), textSize) : new SpannableString(feedText);
                                staticLayout = new StaticLayout(text, textPaint, textWidth, alignment, spacingMultiplier, spacingAddition, includePadding);
                                lineCount = staticLayout.getLineCount();
                                if (lineCount == lines) {
                                    preTextNew.append(word);
                                } else if (lineCount == lines + 1) {
                                    // Removes the word that made a fourth line, plus its preceding
                                    // space. A plain break is enough because this branch is not
                                    // nested.
                                    feedText.delete(feedText.length() - word.length() - 1, feedText.length());
                                    break;
                                }
                            }

                            // A space is added only after third-line words, so preTextNew mirrors
                            // the spacing in feedText.
                            if (preTextNew.length() > 0) {
                                preTextNew.append(" ");
                            }
                            feedText.append(" ");
                        }

                        if (preTextNew.length() > 0) {
                            preTextNew.delete(preTextNew.length() - 1, preTextNew.length());
                        }

                        if (feedText.length() > 0) {
                            // Removes the third-line words from feedText, leaving the first two
                            // lines. Example: with feedText "a b" and preTextNew "b", feedText
                            // becomes "a ".
                            feedText.delete(feedText.length() - preTextNew.length(), feedText.length());
                        }

                        Rect bounds = new Rect();
                        // Measures the width of the "more" label. The third line must fit beside
                        // it within textWidth.
                        textPaint.getTextBounds(context.getString(R.string.more), 0, context.getString(R.string.more).length(), bounds);
                        int stringTextWidth = bounds.width();
                        textPaint.getTextBounds(preTextNew.toString(), 0, preTextNew.length(), bounds);
                        int preTextWidth = bounds.width();

                        // Adds " ..." when the third line has room, then trims one character at a
                        // time until the line fits beside "more".
                        if (preTextWidth < textWidth - stringTextWidth) {
                            preTextNew.append(" ...");
                            textPaint.getTextBounds(preTextNew.toString(), 0, preTextNew.length(), bounds);
                            preTextWidth = bounds.width();
                        }

                        while (preTextWidth > textWidth - stringTextWidth) {
                            preTextNew.delete(preTextNew.length() - 1, preTextNew.length());
                            textPaint.getTextBounds(preTextNew.toString(), 0, preTextNew.length(), bounds);
                            preTextWidth = bounds.width();
                        }

                        // Makes sure the trimmed line ends in an ellipsis. Example: "hello wor"
                        // becomes "hello ...". If the last word holds a '#', the text is cut back
                        // to just before its last '#', so "see #tra..." becomes "see ..." and no
                        // partial hashtag is left.
                        if (preTextNew.length() > 3) {
                            preTextNew.replace(preTextNew.length() - 3, preTextNew.length(), "...");

                            String wordsArray[] = preTextNew.toString().split(" ");
                            if (wordsArray[wordsArray.length - 1].contains("#")) {

                                wordsArray = wordsArray[wordsArray.length - 1].split("#");

                                preTextNew.replace(preTextNew.length() - wordsArray[wordsArray.length - 1].length() - 1,
                                        preTextNew.length(), "...");
                            }
                        } else {
                            // Lines of three characters or fewer just get "..." appended.
                            preTextNew.append("...");
                        }

                        feedText.append(preTextNew);


                        // From here the truncated text is what gets displayed, and maxLines is
                        // held at three.
                        feedTextStr = feedText.toString();
                        lineCount = lines;
                    } else {
                        vh.moreTextView.setVisibility(View.GONE);
                    }

                    // Links come from the full feed text, so links cut off by truncation still get
                    // previews.
                    List<String> links = Utils.extractLinks(feed.getText());

                    if (!links.isEmpty()) {

                        vh.linksLayout.setVisibility(View.VISIBLE);
                        vh.linksLayout.removeAllViews();

                        List<String> linksList = new LinkedList<>();

                        for (String link : links) {

                            if (!link.contains("://")) {
                                link = "https://" + link;
                            }

                            // Duplicates are skipped without regard to case. The preview still
                            // uses the link in its original case.
                            if (!linksList.contains(link.toLowerCase())) {

                                linksList.add(link.toLowerCase());

                                // A new preview view is built on every bind of this row. Its
                                // position is the raw row index.
                                final FeedLinkPreview preview = new FeedLinkPreview(link, position);

                                vh.linksLayout.addView(preview.getMainView());

                                preview.show();
                            }
                        }
                    } else {
                        vh.linksLayout.setVisibility(View.GONE);
                    }

                    SpannableStringBuilder mainText;

                    // feedTextStr gets the same name prefix as the span text, so the hashtag
                    // indexes found in it line up with mainText.
                    if (hasAttachments) {
                        text = getSpannableText(feed.getUserName(), feedTextStr, textSize);
                        feedTextStr = feed.getUserName() + " " + feedTextStr;
                    } else {
                        text = new SpannableString(feedTextStr);
                    }

                    mainText = new SpannableStringBuilder(text);

                    // Every occurrence of each hashtag gets a clickable span without underline,
                    // and the click reports the tag without its '#'. The search moves forward one
                    // character per match, so "#art" also matches inside "#artist".
                    for (final String tag : feed.getHashTags()) {

                        final String hashTag = "#" + tag;

                        int start = 0;
                        do {
                            start = feedTextStr.indexOf(hashTag, start);
                            // end is computed before the not-found check, but it is used only when
                            // a match exists.
                            int end = start + hashTag.length();
                            if (start != -1) {
                                mainText.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                        listener.onHashTag(tag);

                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {// override updateDrawState

                                        super.updateDrawState(ds);

                                        ds.setUnderlineText(false); // set to false to remove underline
                                    }
                                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                start++;
                            }
                        } while (start != -1);
                    }

                    vh.textTextView.setText(mainText);
                    // LinkMovementMethod is needed for taps on ClickableSpan text to reach
                    // onClick.
                    vh.textTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    // Truncated text keeps three lines. Otherwise lineCount still holds the full
                    // layout's count, so all lines show.
                    vh.textTextView.setMaxLines(lineCount);
                } else {
                    vh.textTextView.setVisibility(View.GONE);
                    vh.linksLayout.setVisibility(View.GONE);
                }
            } else if (holder instanceof ViewFeedUsersHolder) {
                // The popular-users row only attaches the shared adapter set through
                // setUsersAdapter.
                ViewFeedUsersHolder vh = (ViewFeedUsersHolder) holder;
                vh.usersLayout.setAdapter(usersAdapter);
            }
        }

        onBind = false;
    }

    /**
     * Builds the string name, space, text, with a bold black appearance at textSize sp covering
     * only the name. Example: "Ann" and "hi" give "Ann hi" with the span over characters 0 to 3.
     */
    private Spannable getSpannableText(String text, String text1, int textSize) {
        Spannable text2 = new SpannableString(text + " " + text1);
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{0xFF000000});
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, Utils.spToPx(context, textSize), colorStateList, null);
        text2.setSpan(textAppearanceSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text2;
    }

    /**
     * Releases every cached carousel's players and empties the cache, so the next bind creates
     * fresh adapters. setFeeds calls this before replacing the list.
     */
    public void releasePlayers() {

        for (FeedAttachmentsAdapter adapter : attachmentsAdapters.values()) {
            adapter.releasePlayers();
        }

        attachmentsAdapters.clear();
    }

    /**
     * Both bounds are inclusive offset positions. Positions with no cached adapter are skipped.
     */
    public void stopPlayers(int first, int last) {

        Log.d(LOG_TAG, "stopPlayers first=" + first + " last=" + last);
        Log.d(LOG_TAG, "stopPlayers " + playersPlay);

        for (int i = first; i <= last; i ++) {

            FeedAttachmentsAdapter adapter = attachmentsAdapters.get(i);

            Log.d(LOG_TAG, "stopPlayers " + i + " " + adapter);

            if (adapter != null) {
                adapter.stopPlayers();
            }
        }
    }

    /**
     * Resumes players for every cached adapter in the inclusive offset range.
     */
    public void startPlayers(int first, int last) {

        for (int i = first; i <= last; i ++) {

            FeedAttachmentsAdapter adapter = attachmentsAdapters.get(i);

            if (adapter != null) {
                adapter.startPlayers();
            }
        }
    }

    /**
     * Stops the players of recorded positions outside first..last and forgets them, then starts
     * every cached adapter inside the range. After that it releases and drops adapters 20 to 24
     * rows before first and after last. Example: with first 30, rows 10 down to 6 are released.
     */
    public void initVisiblePlayers(int first, int last) {

        Log.d(LOG_TAG, "initVisiblePlayers " + playersPlay);

        List<Integer> remove = new LinkedList<>();

        for (Integer position : playersPlay) {

            if (position < first || position > last) {

                remove.add(position);

                FeedAttachmentsAdapter adapter = attachmentsAdapters.get(position);

                Log.d(LOG_TAG, "initVisiblePlayers " + position + " " + adapter);

                if (adapter != null) {
                    adapter.stopPlayers();
                }
            }
        }

        // Removal happens after the loop, because changing playersPlay while iterating over it
        // would throw ConcurrentModificationException.
        playersPlay.removeAll(remove);

        for (int i = first; i <= last; i ++) {

            FeedAttachmentsAdapter adapter = attachmentsAdapters.get(i);

            if (adapter != null) {
                adapter.startPlayers();
            }
        }

        if (first > 20) {
            for (int i = first - 20; i > first - 25; i --) {
                if (i >= 0) {
                    FeedAttachmentsAdapter adapter = attachmentsAdapters.get(i);
                    if (adapter != null) {
                        adapter.releasePlayers();
                        attachmentsAdapters.remove(i);
                    }
                }
            }
        }

        // startPosition plus items.size() is one past the last offset position. Example: with 100
        // rows and last 50, rows 70 to 74 are released.
        if (last < startPosition + items.size() - 20) {
            for (int i = last + 20; i < last + 25; i ++) {
                if (i < startPosition + items.size()) {
                    FeedAttachmentsAdapter adapter = attachmentsAdapters.get(i);
                    if (adapter != null) {
                        adapter.releasePlayers();
                        attachmentsAdapters.remove(i);
                    }
                }
            }
        }
    }

    /**
     * A tap on the likes bar toggles: it likes an unliked feed and unlikes a liked one.
     */
    private void setLike(int position) {

        setLike(position, false);
    }

    /**
     * Position is a raw row index. Only the likes bar and listener.onLike are updated here; the
     * Feed model changes in setFeedLike. If no holder is registered for the feed, nothing happens
     * at all.
     */
    private void setLike(int position, boolean like) {

        Feed feed = items.get(position).getObject();

        ViewFeedLikesHolder vh = feedBottomHolders.get(feed.getId());

        if (vh != null) {

            boolean ok = false;

            // Not liked: show the liked state with count plus one. Liked and like false: show the
            // unliked state with count minus one. Liked and like true: nothing changes, and the
            // listener is not called.
            if (feed.getUserOwnLike() == null) {
                vh.likeBtnImageView.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_heart_black_48dp));
                vh.likeBtnImageView.setColorFilter(0xFFD3494E);
                vh.likeBtnTextView.setText(R.string.liked);
                int likes = feed.getLikes() + 1;
                vh.likeTextView.setText(String.valueOf(likes));
                ok = true;
            } else if (!like) {
                vh.likeBtnImageView.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_heart_outline_black_48dp));
                vh.likeBtnImageView.setColorFilter(null);
                vh.likeBtnTextView.setText(R.string.like);
                int likes = feed.getLikes() - 1;
                vh.likeTextView.setText(String.valueOf(likes));
                ok = true;
            }

            // Any change collapses the likers list, which would otherwise show stale names.
            if (ok) {
                vh.likesLayout.removeAllViews();
                feedLikes.put(feed.getId(), null);
                vh.arrowImageView.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_chevron_down_grey600_48dp));
                listener.onLike(feed);
            }
        }
    }

    /**
     * Finds the likes row (type 3) for the feed id and applies the change to the model. "remove"
     * unlikes, and any other type likes. Each branch runs only when the state actually differs, so
     * repeated calls do not drift the count. Returns the offset position, or 0 when no row
     * matches.
     */
    public int setFeedLike(Integer id, String type) {

        for (int i = 0; i < items.size(); i ++) {
            if (items.get(i) != null && items.get(i).getId() == 3) {
                Feed feed = items.get(i).getObject();
                if (feed.getId().equals(id)) {

                    if (type.equals("remove")) {

                        if (feed.getUserOwnLike() != null) {
                            feed.setUserOwnLike(null);
                            feed.setLikes(feed.getLikes() - 1);
                        }

                    } else {

                        if (feed.getUserOwnLike() == null) {
                            feed.setUserOwnLike(1);
                            feed.setLikes(feed.getLikes() + 1);
                        }
                    }
                    notifyItemChanged(i);
                    return i + startPosition;
                }
            }
        }

        return 0;
    }

    /**
     * Rebinds the feed's likes row and returns its offset position, or 0 when no row matches.
     */
    public int updateFeedLikes (Integer id) {

        for (int i = 0; i < items.size(); i ++) {
            if (items.get(i) != null && items.get(i).getId() == 3) {
                Feed feed = items.get(i).getObject();
                if (feed.getId().equals(id)) {

                    notifyItemChanged(i);

                    return i + startPosition;
                }
            }
        }

        return 0;
    }

    /**
     * Stores the likers list on the feed and rebinds the likes row, which lists the likers if the
     * feed is expanded.
     */
    public int setFeedLikes(Integer id, RealmList<UserLike> userLikes) {

        for (int i = 0; i < items.size(); i ++) {
            if (items.get(i) != null && items.get(i).getId() == 3) {
                Feed feed = items.get(i).getObject();
                if (feed.getId().equals(id)) {

                    feed.setUserLikes(userLikes);

                    notifyItemChanged(i);
                    return i + startPosition;
                }
            }
        }

        return 0;
    }

    /**
     * Defaults to showing both the new-post row and the popular-users row.
     */
    public void setFeeds(List<Feed> feeds, int startPosition) {

        setFeeds(feeds, startPosition, true);
    }

    public void setFeeds(List<Feed> feeds, int startPosition, boolean isNew) {

        setFeeds(feeds, startPosition, isNew, true);
    }

    /**
     * Resets the adapter for a fresh first page: players are released, the offset is set, the list
     * is cleared and the leading rows are added on request. isFirstLoading makes the following
     * addFeeds call do a full refresh.
     */
    public void setFeeds(List<Feed> feeds, int startPosition, boolean isNew, boolean isPopular) {

        releasePlayers();

        this.startPosition = startPosition;

        items.clear();

        if (isNew) {
            items.add(new Item(2, null));
        }

        if (isPopular) {
            items.add(new Item(11, null));
        }

        isFirstLoading = true;

        addFeeds(feeds);
    }

    /**
     * Appends rows through DiffUtil, using Item.equals both for identity and for contents. items
     * must be replaced before dispatchUpdatesTo, because the dispatched notifications can trigger
     * binds that read items.
     */
    public void addItems(List<Item<Feed>> items) {

        List<Item<Feed>> newItems = new LinkedList<>(this.items);
        newItems.addAll(items);

        ItemFeedDiffUtilCallback diffUtilCallback =
                new ItemFeedDiffUtilCallback(this.items, newItems);

        Utils.longInfo(LOG_TAG, "this.items " + this.items);
        Utils.longInfo(LOG_TAG, "newItems " + newItems);

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtilCallback);

        this.items = newItems;

        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Expands each Feed into rows in this order: header (1), attachments (4) if any, text (34) if
     * not empty, and likes (3). Example: a feed with text and no attachments adds 1, 34, 3. A page
     * with fewer than 30 feeds marks the end, which removes the progress row. Returns only the
     * rows added.
     */
    public List<Item<Feed>> addFeeds(List<Feed> objects) {

        isEndLoading = objects.size() < 30;

        List<Item<Feed>> items = new LinkedList<>();

        for (Feed feed : objects) {

            items.add(new Item<>(1, feed));

            if (feed.getAttachments() != null && feed.getAttachments().size() > 0) {
                items.add(new Item<>(4, feed));
            }

            if (feed.getText() != null && !feed.getText().isEmpty()) {
                items.add(new Item<>(34, feed));
            }

            items.add(new Item<>(3, feed));
        }

        Utils.longInfo(LOG_TAG, items.toString());

        this.items.addAll(items);

        LogUtils.debug(LOG_TAG, "size " + this.items.size() + " isFirstLoading " + isFirstLoading);

        if (isFirstLoading) {
            isFirstLoading = false;
            notifyDataSetChanged();
        } else {
            // The old size is the index of the progress row. At the end of the feed that row is
            // removed, and the new rows are inserted at the same index. Example: 20 rows plus
            // progress, then 8 new rows, removes index 20 and inserts 20 to 27. Otherwise the
            // progress row stays after the inserted rows.
            if (isEndLoading) {
                notifyItemRemoved(this.items.size() - items.size());
                notifyItemRangeInserted(this.items.size() - items.size(), items.size());
            } else {
                notifyItemRangeInserted(this.items.size() - items.size(), items.size());
            }
        }

        return items;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Item<Feed>> getItems() {
        return items;
    }

    /**
     * Takes an offset position. Returns null outside the range, and also for the new-post and
     * popular rows, which have no Feed.
     */
    public Feed getFeed(int position) {

        if (position >= startPosition && position - startPosition < items.size()) {
            return items.get(position - startPosition).getObject();
        }

        return null;
    }

    /**
     * Takes an offset position, the same key attachmentsAdapters uses. Returns the attachment on
     * the carousel's current page, or null when no adapter is cached.
     */
    public Attachment getAttachment(int position) {

        if (position >= startPosition && position - startPosition < items.size()) {

            Feed feed = items.get(position - startPosition).getObject();

            FeedAttachmentsAdapter adapter = attachmentsAdapters.get(position);

            Log.d(LOG_TAG, "adapter " + adapter);

            if (adapter != null) {
                return feed.getAttachments().get(adapter.getCurrentItem());
            } else {
                return null;
            }
        }

        return null;
    }

    /**
     * Iterates backwards, so removals do not shift indexes that are still to be visited. Each row
     * removed is notified on its own. Returns offset positions in descending order, so the first
     * entry is the highest.
     */
    public List<Integer> removeFeed(int feedId) {

        List<Integer> positions = new LinkedList<>();

        for (int i = items.size() - 1; i >= 0; i --) {
            if (items.get(i) != null && items.get(i).getObject() != null &&
                    items.get(i).getObject().getId().equals(feedId)) {
                items.remove(i);
                attachmentsAdapters.remove(startPosition + i);
                notifyItemRemoved(i);
                positions.add(startPosition + i);
            }
        }

        // Rows after the removed ones move up while their cached adapters keep their old keys.
        // Dropping the 20 keys from the highest removed position on keeps those adapters from
        // being bound to the wrong rows.
        if (!positions.isEmpty()) {
            for (int i = positions.get(0); i < positions.get(0) + 20; i ++) {
                attachmentsAdapters.remove(i);
            }
        }

        return positions;
    }

    @Override
    public int getItemCount() {
        return  (!isEndLoading && !items.isEmpty()) ? items.size() + 1 : items.size();
    }

    /**
     * The new-post prompt row. Tapping its prompt area calls onFeedNew.
     */
    private class ViewFeedNewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imageView;
        ImageView verifyImageView;

        private ViewFeedNewHolder(View itemView) {
            super(itemView);

            itemView.findViewById(R.id.thinkingLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFeedNew();
                }
            });

            imageView = itemView.findViewById(R.id.imageView);
            verifyImageView = itemView.findViewById(R.id.verifyImageView);
        }
    }

    /**
     * The popular-users row, a horizontal list whose StartSnapHelper snaps an item to the start.
     */
    private class ViewFeedUsersHolder extends RecyclerView.ViewHolder {

        RecyclerView usersLayout;

        private ViewFeedUsersHolder(View itemView) {
            super(itemView);

            usersLayout = itemView.findViewById(R.id.usersLayout);
            usersLayout.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            SnapHelper snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(usersLayout);
        }
    }

    /**
     * The feed header: a circular avatar with a 1px grey border, name, time and dots button. The
     * dots click passes the raw adapter position, while the title click subtracts startPosition to
     * find the row.
     */
    private class ViewFeedTopHolder extends RecyclerView.ViewHolder {

        TextView nameTextView, timeTextView;
        SimpleDraweeView imageView;
        ImageView verifyImageView, dotsImageView;

        private ViewFeedTopHolder(View itemView) {
            super(itemView);

            nameTextView = itemView.findViewById(R.id.nameTextView);
            timeTextView = itemView.findViewById(R.id.timeTextView);

            imageView = itemView.findViewById(R.id.imageView);

            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorder(0xFFcccccc, 1);
            imageView.getHierarchy().setRoundingParams(roundingParams);

            verifyImageView = itemView.findViewById(R.id.verifyImageView);
            dotsImageView = itemView.findViewById(R.id.dotsImageView);

            dotsImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks that arrive while the holder has no adapter position, such as during
                    // removal, are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onDots(getAdapterPosition());
                }
            });

            itemView.findViewById(R.id.titleLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Feed feed = items.get(getAdapterPosition() - startPosition).getObject();
                    listener.onProfile(feed.getUserId());
                }
            });
        }
    }

    /**
     * The carousel row, a horizontal pager where PagerSnapHelper settles on one attachment per
     * page. The indicator shares that snap helper to follow the page.
     */
    private class ViewFeedAttachmentsHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        CircleIndicator2 indicator;
        LinearLayoutManager layoutManager;

        private ViewFeedAttachmentsHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recyclerView);
            indicator = itemView.findViewById(R.id.indicator);

            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            SnapHelper snapHelper = new PagerSnapHelper();
            recyclerView.setLayoutManager(layoutManager);
            snapHelper.attachToRecyclerView(recyclerView);

            indicator = itemView.findViewById(R.id.indicator);
            indicator.attachToRecyclerView(recyclerView, snapHelper);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When the scroll settles, the first visible page is saved into the cached
                    // adapter, so a rebind returns to it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        FeedAttachmentsAdapter adapter = attachmentsAdapters.get(getAdapterPosition());
                        if (adapter != null) {
                            adapter.setCurrentItem(layoutManager.findFirstVisibleItemPosition());
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    private class ViewFeedLikesHolder extends RecyclerView.ViewHolder {

        TextView likeTextView, likeBtnTextView;
        LinearLayout likeLayout, likesLayout, shareLayout;
        ImageView likeImageView, likeBtnImageView, arrowImageView;

        private ViewFeedLikesHolder(View itemView) {
            super(itemView);

            likeTextView = itemView.findViewById(R.id.likeTextView);

            likesLayout = itemView.findViewById(R.id.likesLayout);

            likeLayout = itemView.findViewById(R.id.likeLayout);
            likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // Converts the adapter position to a row index before toggling the like.
                    setLike(getAdapterPosition() - startPosition);

                }
            });
            shareLayout = itemView.findViewById(R.id.shareLayout);
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    listener.onShare(items.get(getAdapterPosition() - startPosition).getObject());
                }
            });

            likeImageView = itemView.findViewById(R.id.likeImageView);
            likeBtnImageView = itemView.findViewById(R.id.likeBtnImageView);
            likeBtnTextView = itemView.findViewById(R.id.likeBtnTextView);

            arrowImageView = itemView.findViewById(R.id.arrowImageView);
            arrowImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Feed feed = items.get(getAdapterPosition() - startPosition).getObject();
                    // Expanding marks the feed and asks the listener for likers. The names appear
                    // when setFeedLikes rebinds the row. Collapsing empties the layout and clears
                    // the mark.
                    if (feedLikes.get(feed.getId()) == null) {
                        feedLikes.put(feed.getId(), true);
                        listener.onLikes(feed);
                        arrowImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_up_grey600_48dp));
                    } else {
                        likesLayout.removeAllViews();
                        feedLikes.put(feed.getId(), null);
                        arrowImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_grey600_48dp));
                    }
                }
            });
        }
    }

    /**
     * The text row. Tapping "more" marks the feed as full text and rebinds, and the next bind
     * skips truncation.
     */
    private class ViewFeedTextHolder extends RecyclerView.ViewHolder {

        EmojiTextView textTextView;
        LinearLayout linksLayout;
        TextView moreTextView;

        private ViewFeedTextHolder(View itemView) {
            super(itemView);

            textTextView = itemView.findViewById(R.id.textTextView);
            linksLayout = itemView.findViewById(R.id.linksLayout);
            moreTextView = itemView.findViewById(R.id.moreTextView);

            moreTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    items.get(getAdapterPosition() - startPosition).getObject().setFullText(true);

                    listener.onUpdate(getAdapterPosition());

                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Compares items with Item.equals. The same test answers both identity and contents, so
     * DiffUtil reports matches only, never changes.
     */
    public class ItemFeedDiffUtilCallback extends DiffUtil.Callback {

        private final List<Item<Feed>> oldList;
        private final List<Item<Feed>> newList;

        public ItemFeedDiffUtilCallback(List<Item<Feed>> oldList, List<Item<Feed>> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    /**
     * One preview per link per bind. Its view is inflated without a parent and added to the text
     * row's links layout by the caller.
     */
    private class FeedLinkPreview implements LinkPreviewCallback {

        private View mainView;
        private LinearLayout linearLayout;
        private String url;
        private Link link;
        private int position;

        public FeedLinkPreview(String url, int position) {
            mainView = LayoutInflater.from(context).inflate(R.layout.link_preview_main, null);
            this.url = url;
            this.position = position;
        }

        public View getMainView() {
            return mainView;
        }

        public void show() {

            linearLayout = mainView.findViewById(R.id.externalLayout);

            View verticalView = mainView.findViewById(R.id.verticalView);
            verticalView.setVisibility(View.GONE);

            // copyFromRealm gives an unmanaged Link that can still be read after realm.close(),
            // and that onPos can later modify outside a transaction.
            Realm realm = Realm.getDefaultInstance();

            try {
                realm.beginTransaction();
                link = realm.where(Link.class).equalTo("url", url).findFirst();
                if (link != null) {
                    link = realm.copyFromRealm(link);
                    showLink();
                }
                realm.commitTransaction();
            } finally {
                realm.close();
            }

            LogUtils.debug(LOG_TAG, "show " + link);

            // Cached links that have a last time are shown without crawling again. Otherwise the
            // crawler runs and its result arrives in onPos.
            if (link == null || link.getLastTime() == null) {
                // Crawler
                new TextCrawler().makePreview(this, url);
            }
        }

        @Override
        public void onPos(SourceContent sourceContent, boolean b) {

            if (link == null) {
                link = new Link();
                link.setUrl(url);
                link.setLastTime(System.currentTimeMillis());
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

            showLink();

            Realm realm = Realm.getDefaultInstance();

            try {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(link);
                realm.commitTransaction();
            } finally {
                realm.close();
            }
        }

        @Override
        public void onPre() {
        }


        /**
         * Clears the container and renders only links not flagged null whose final URL contains
         * "youtube"; other links leave it empty. Their thumbnail loads asynchronously, and the
         * click wiring is set up once the bitmap arrives.
         */
        private void showLink () {

            LogUtils.debug(LOG_TAG, "showLink " + link);

            linearLayout.removeAllViews();

            if (!link.getNull()) {

                if (link.getFinalUrl().toLowerCase().contains("youtube")) {

                    View view = LayoutInflater.from(context).inflate(R.layout.link_preview_youtube, linearLayout);
                    final ImageView imageView = view.findViewById(R.id.imageView);

                    if (link.getImageUrl() != null) {
                        UrlImageViewHelper.setUrlDrawable(imageView, link.getImageUrl(), new UrlImageViewCallback() {
                            @Override
                            public void onLoaded(final ImageView imageView, Bitmap bitmap, String url, boolean loadedFromCache) {
                                if (bitmap != null) {
                                    Uri uri = Uri.parse(link.getFinalUrl());
                                    // Only URLs whose authority contains "youtube" yield a video
                                    // id from the "v" query parameter. Other URLs just show the
                                    // thumbnail.
                                    if (uri.getAuthority().contains("youtube")) {
                                        final String videoId = uri.getQueryParameter("v");
                                        imageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                youtubeVideoId = videoId;
                                                youtubePositionVideo = position;
                                                listener.onYouTube(view, videoId, position + startPosition);
                                            }
                                        });
                                        // If this row and video were the last ones tapped,
                                        // onYouTube fires again on rebinding, without a new tap.
                                        if (videoId != null && videoId.equals(youtubeVideoId) && position == youtubePositionVideo) {
                                            listener.onYouTube(imageView, videoId, position + startPosition);
                                        }
                                    }
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                }
            }
        }

        /**
         * Shows or hides the image and resizes the other view in a weighted LinearLayout row:
         * weight 2 beside a visible image, weight 3 when the image is gone. Padding is 5px either
         * way.
         */
        private void showHideImage (View imageView,  View view, boolean show) {
            if (show) {
                imageView.setVisibility(View.VISIBLE);
                view.setPadding(5, 5, 5, 5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
                view.setLayoutParams(layoutParams);
            } else {
                imageView.setVisibility(View.GONE);
                view.setPadding(5, 5, 5, 5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Forgets the last tapped video, so rebinding a preview no longer calls onYouTube by itself.
     */
    public void clearYoutube() {
        youtubeVideoId = null;
        youtubePositionVideo = -1;
    }
}
