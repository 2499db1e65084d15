/*
 * Shows one chat conversation and lets the user send text, emoji, sticker and attachment messages
 * in it. Cached messages are read from Realm and older pages come from the server over
 * mainActivity.socket. Replies arrive through the public setters (setMessages, setMoreMessages,
 * addMessage, setNewConversation, setTranslated, the blacklist setters, setErrorMessage), which
 * other code calls. A conversationId of -1 means the conversation does not exist yet: a send emits
 * createConversation and parks the message in notSend, and queued messages are sent one at a time
 * as each earlier one is confirmed. messagesAll holds messages newest first and drives paging and
 * read marking, while the input bar switches among typing, an emoji/sticker panel and a translator
 * panel.
 */
package com.belvemex.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.activities.PhotoActivity;
import com.belvemex.activities.VideoActivity;
import com.belvemex.activities.YouTubeActivity;
import com.belvemex.adapters.ChatFilesAdapter;
import com.belvemex.adapters.MessagesAdapter;
import com.belvemex.adapters.SmilesAdapter;
import com.belvemex.adapters.StickersAdapter;
import com.belvemex.interfaces.EventJoinAction;
import com.belvemex.listeners.ChatFilesListener;
import com.belvemex.listeners.MessagesListener;
import com.belvemex.listeners.SmilesListener;
import com.belvemex.listeners.StickersListener;
import com.belvemex.models.Attachment;
import com.belvemex.models.Dialog;
import com.belvemex.models.Message;
import com.belvemex.models.Sticker;
import com.belvemex.services.APIIntentService;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.MediaPicker;
import com.belvemex.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.vanniktech.emoji.EmojiEditText;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.whalemare.sheetmenu.SheetMenu;

/**
 * Implements EventJoinAction so that setJoin can close this chat when the signed-in user leaves
 * the event whose id is eventId.
 */
public class MessagesFragment extends WrapperFragment implements EventJoinAction {
    private final static String LOG_TAG = "MessagesFragment";
    private MainActivity mainActivity;
    private View view;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by setMoreMessages when a page comes back with a size other than 30; once true, the
     * scroll listener stops asking for older pages.
     */
    private boolean isEndLoading;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the "conversationId" argument with -1 as default; -1 makes sendMessage create the
     * conversation and queue the message instead of sending it.
     */
    private long conversationId;
    /**
     * Sent as the joinToEvent payload and compared in setJoin; setInfoToolbar swaps the title tap
     * handler only when it is positive.
     */
    private int eventId;
    /**
     * The other participant, read from the "userId" argument (default -1); sent as profileId,
     * receiverId and the sole createConversation receiver, and the value 1 skips the pay layout
     * checks.
     */
    private int userId;
    /**
     * Id of the signed-in user from settings; messages whose userId equals it are treated as own
     * for editing, deleting, scrolling and read marking.
     */
    private int mainUserId;
    private MessagesAdapter messagesAdapter;
    /**
     * Input filter shared by the chat and translator fields. It lets through only emoji sequences
     * listed in Constants.SMILES. Characters of type SURROGATE, OTHER_SYMBOL or NON_SPACING_MARK
     * build up a sequence. The sequence is checked when the chunk ends or when a character that is
     * neither SURROGATE nor OTHER_SYMBOL follows. A new emoji right after a listed sequence starts
     * a sequence of its own, so emoji in a row are each checked. One unlisted sequence rejects the
     * whole inserted chunk, so a paste with one unknown emoji inserts nothing.
     */
    private static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Collects the characters of the emoji sequence being scanned; it is reset after each
            // sequence that passes the check.
            String emojiStr = "";
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                // a new emoji starts right after a completed one
                if ((Character.isHighSurrogate(source.charAt(index)) || type == Character.OTHER_SYMBOL)
                        && Arrays.asList(Constants.SMILES).contains(emojiStr)) {
                    emojiStr = "";
                }
                // A NON_SPACING_MARK is appended but, since its type is neither SURROGATE nor
                // OTHER_SYMBOL, the check below runs right after it: an OTHER_SYMBOL followed by a
                // mark is tested as one two-character sequence, not as the symbol alone.
                if (type == Character.SURROGATE ||
                        type == Character.OTHER_SYMBOL ||
                        type == Character.NON_SPACING_MARK) {

                    // save emoji
                    emojiStr += source.charAt(index);
                }
                // emoji sequence complete
                if (emojiStr.length() > 0 && (index + 1 == end ||
                        (type != Character.SURROGATE && type != Character.OTHER_SYMBOL))) {
                    // verify list emoji
                    if (!Arrays.asList(Constants.SMILES).contains(emojiStr)) {
                        // reject unsupported emoji
                        return "";
                    }
                    // A plain letter after an emoji is not appended, yet it still triggers the
                    // check of the emoji gathered before it, so for "emoji then letter" only the
                    // emoji characters are looked up.
                    emojiStr = "";
                }
            }
            // Returning null tells the framework to keep the inserted text unchanged; the empty
            // string returned above replaces the whole chunk with nothing.
            return null;
        }
    };
    private ImageView blockImageView;
    private boolean isBlocked = false;
    private LinearLayout chooseLayout;
    private ImageView chooseImageView;
    private TextView chooseTextView;
    private TextView chooseTitleTextView;
    private LinearLayout filesLayout;
    private ChatFilesAdapter chatFilesAdapter;
    /**
     * Uploaded attachments waiting to go out with the next send or edit; filled by
     * getAttachmentReceiver and setEditMessage, copied into a RealmList when sending.
     */
    private List<Attachment> attachments = new ArrayList<>();
    private MediaPicker mediaPicker;
    /**
     * Only stored and returned through its accessor pair; nothing in this class reads it
     * otherwise.
     */
    private int unreadReceiversCount;
    /**
     * True between setEditMessage and the next send or the close button of the choose bar; it
     * makes the send button update selectedMessage instead of creating a new message.
     */
    private boolean isEdit;
    private ActionMode actionMode;
    /**
     * Messages newest first, mirroring the adapter; its size is the offset for the next page
     * request, and unreadMessages and the action mode scan it.
     */
    private List<Message> messagesAll = new LinkedList<>();
    /**
     * Messages that could not be sent yet because there was no conversation or no socket
     * connection; only the head is sent, and each confirmation in addMessage sends the next one.
     */
    private List<Message> notSend = new LinkedList<>();
    private ImageView smileImageView;
    private ImageView fileImageView;
    private SwipeRefreshLayout smilesSwipeRefreshLayout;
    private LinearLayout btnsLayout;
    private Button langFromButton;
    private Button langToButton;
    /**
     * Default translation pair; onCreateView replaces either code with the one saved in settings
     * when that is not null.
     */
    private String langFrom = "en";
    private String langTo = "de";
    private ImageView menuImageView;
    private View contextMenuView;
    /**
     * Adapter position of the message being edited; the send button passes it to notifyItemChanged
     * after the update is emitted.
     */
    private int selectedPosition;
    private Message selectedMessage;
    private EmojiEditText inputEditText;
    /**
     * Offset of the last getChatMessages request, exposed through getOffset.
     */
    private int offset;
    /**
     * While true, the next setMessages call replaces the whole list; afterwards calls append older
     * pages through setMoreMessages.
     */
    private boolean isFirstLoading = true;
    private RelativeLayout inputButton;
    private EditText translateFromEditText;
    private EditText translateToEditText;
    private RelativeLayout translatorLayout;
    private RelativeLayout translatorBtnLayout;
    private RelativeLayout translatorDoBtnLayout;
    /**
     * True while the translator panel replaces the normal input; the back callback and the send
     * button both check it.
     */
    private boolean isTranslator = false;
    private int userVerification;
    /**
     * Local path of the file last handed to the upload service; getAttachmentReceiver deletes that
     * file when the upload result arrives, so a second upload started before the first returns
     * overwrites it.
     */
    private String pathAttachment;

    /**
     * Returns the field boxed as a Long; -1 when no conversation exists yet.
     */
    public Long getConversationId() {
        return conversationId;
    }

    public int getOffset() {
        return offset;
    }

    public int getUnreadReceiversCount() {
        return unreadReceiversCount;
    }

    public void setUnreadReceiversCount(int unreadReceiversCount) {
        this.unreadReceiversCount = unreadReceiversCount;
    }

    /**
     * A non-null id reloads the chat through getMessages; null shows the pay layout only when
     * monetization is on, the participant is not user 1 and no subscription is active.
     */
    public void setConversationId(Long conversationId) {
        if(conversationId != null) {
            this.conversationId = conversationId;
            getMessages();
        } else if(!mainActivity.settings.getMonetizationOff() && userId != 1 && !mainActivity.settings.getSubscriptionActive()) {
            setVisiblePay();
        }
    }

    /**
     * Each time the view is created the fragment registers itself as the activity's current
     * fragment and back handler, but the views are inflated and wired only once because view is
     * kept in a field, so a returning fragment keeps its messages and input state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity.fragment = MessagesFragment.this;
        mainActivity.initToolbar();
        // Back in translator mode only closes the translator panel; otherwise the callback clears
        // itself, hides the keyboard and performs a normal back.
        mainActivity.backCallback = new Runnable() {
            @Override
            public void run() {
                if(isTranslator) {
                    menuImageView.setImageResource(R.drawable.ic_back);
                    isTranslator = false;
                    smilesSwipeRefreshLayout.setVisibility(View.GONE);
                    smilesSwipeRefreshLayout.setTag(null);
                    smileImageView.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.smile));
                    translatorLayout.setVisibility(View.GONE);
                    translatorBtnLayout.setVisibility(View.VISIBLE);
                    translatorDoBtnLayout.setVisibility(View.GONE);
                    inputEditText.setVisibility(View.VISIBLE);
                    btnsLayout.setVisibility(View.VISIBLE);
                    blockImageView.setVisibility(View.VISIBLE);

                    // Only a non-empty translation replaces the input text, so leaving without
                    // translating keeps whatever is in the input field.
                    if (String.valueOf(translateToEditText.getText()).length() > 0) {
                        inputEditText.setText(String.valueOf(translateToEditText.getText()));
                    }
                    translateFromEditText.setText("");
                    translateToEditText.setText("");
                    inputEditText.requestFocus();
                } else {
                    mainActivity.backCallback = null;
                    mainActivity.hideKeyboard();
                    mainActivity.onBackPressed();
                }
            }
        };

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_messages, container, false);
            // Arguments are required here; conversationId falls back to -1, which means the
            // conversation must be looked up or created.
            conversationId = getArguments().getLong("conversationId", -1);
            mainUserId = mainActivity.settings.getUser().getUserId();

            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.onBackPressed();
                }
            });

            blockImageView = view.findViewById(R.id.blockImageView);
            // The toggle is applied locally first and the same addUserBlacklist event is emitted
            // for both blocking and unblocking; the server's answer can correct the icon through
            // setUserBlacklist.
            blockImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isBlocked = !isBlocked;
                    isUserBlackList();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("hash", mainActivity.settings.getHash());
                        jsonObject.put("profileId", userId);
                        mainActivity.socket.emit("addUserBlacklist", jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            menuImageView = view.findViewById(R.id.menuImageView);

            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
            // Pull-to-refresh is disabled; the layout serves only as a loading spinner driven by
            // setRefreshing in getMoreMessages and setMessages.
            swipeRefreshLayout.setEnabled(false);


            DisplayMetrics displayMetrics = new DisplayMetrics();
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // The adapter receives the screen width in pixels and the signed-in user id so it can
            // tell own messages from others.
            messagesAdapter = new MessagesAdapter(new ArrayList<Message>(), mainUserId, mainActivity, displayMetrics.widthPixels);
            messagesAdapter.setListener(new MessagesListener() {
                @Override
                public void onClick(int position) {
                    LogUtils.debug(LOG_TAG, "onClick");
                    selectedPosition = position;
                    selectedMessage = messagesAdapter.getItem(position);
                    contextMenuView.showContextMenu();
                }

                @Override
                public void onSelect() {
                    LogUtils.debug(LOG_TAG, "onSelect");
                    boolean isSelected = messagesAdapter.getSelectedCount() > 0;

                    if (isSelected && actionMode == null) {
                        actionMode = mainActivity.startSupportActionMode(new ToolbarActionModeCallback());
                    } else if (!isSelected && actionMode != null) {
                        actionMode.finish();
                    }
                    if (actionMode != null) {
                        actionMode.invalidate();
                        actionMode.setTitle(String.valueOf(messagesAdapter.getSelectedCount()));
                    }
                }

                @Override
                public void onProfile(int position) {
                    Message message = messagesAdapter.getItem(position);
                    mainActivity.openProfile(message.getUserId());
                }

                @Override
                public void onAttachment(Attachment attachment) {
                    if (attachment.getType().equals("photo")) {
                        Intent intent = new Intent(mainActivity, PhotoActivity.class);
                        intent.putExtra("path", attachment.getPath());
                        startActivity(intent);
                    } else if (attachment.getType().equals("video")) {
                        Intent intent = new Intent(mainActivity, VideoActivity.class);
                        intent.putExtra("path", attachment.getPath());
                        startActivity(intent);
                    }
                }

                @Override
                public void onSaveAttachment(final Attachment attachment) {
                    if (mainActivity.isPermissionWrite()) {
                        SheetMenu.with(mainActivity)
                                .setTitle(R.string.feed)
                                .setMenu(R.menu.feed_save)
                                .setAutoCancel(true)
                                .setClick(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        if (item.getItemId() == R.id.action_save) {
                                            Intent apiIntent = new Intent(mainActivity, APIIntentService.class);
                                            String path = attachment.getPath();
                                            if (attachment.getType().equals("photo")) {
                                                apiIntent.setAction("action_save_image");
                                            } else {
                                                // Any attachment type other than "photo" is saved
                                                // through the video action.
                                                apiIntent.setAction("action_save_video");
                                            }
                                            apiIntent.putExtra("path", path.startsWith("http") ? path : Constants.MEDIA_HOST + path);
                                            mainActivity.startService(apiIntent);
                                        }
                                        return true;
                                    }
                                }).show();
                    }
                }

                @Override
                public void onYouTube(String videoId) {
                    Intent intent = new Intent(mainActivity, YouTubeActivity.class);
                    intent.putExtra("video_id", videoId);
                    startActivity(intent);
                }

                @Override
                public void onName(String name) {
                    inputEditText.setText(inputEditText.getText().toString() + name + ", ");
                    inputEditText.setSelection(inputEditText.getText().length());
                }
            });

            chooseLayout = view.findViewById(R.id.chooseLayout);
            chooseImageView = view.findViewById(R.id.chooseImageView);
            chooseTextView = view.findViewById(R.id.chooseTextView);
            chooseTitleTextView = view.findViewById(R.id.chooseTitleTextView);
            // Closing the choose bar cancels an edit: it clears the input, the pending attachment
            // list and the preview strip.
            view.findViewById(R.id.chooseCloseImageView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isEdit = false;
                    chooseLayout.setVisibility(View.GONE);
                    inputEditText.setText("");
                    chatFilesAdapter.clear();
                    filesLayout.setVisibility(View.GONE);
                    attachments.clear();
                }
            });

            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(mainActivity);
            // With reverse layout, position 0 is the newest message at the bottom of the screen,
            // so every scrollToPosition(0) in this class shows the latest message.
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(messagesAdapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                int lastItems;
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // In the reversed list the last visible position is the oldest message on
                    // screen. Example: 30 messages loaded and position 26 visible gives 30 - 26 =
                    // 4 < 5, so the page at offset 30 is requested; the isLoading flag set by
                    // getMoreMessages blocks a repeat request.
                    lastItems = layoutManager.findLastVisibleItemPosition();

                    if (!isLoading && !isEndLoading && messagesAll.size() - lastItems < 5) {
                        // Fewer than 10 messages means the first page was already short, so no
                        // older page is requested.
                        if (messagesAll.size() > 9) {
                            getMoreMessages(messagesAll.size(), true);
                        }
                    }
                }
            });

            smilesSwipeRefreshLayout = view.findViewById(R.id.smilesSwipeRefreshLayout);
            smilesSwipeRefreshLayout.setEnabled(false);
            btnsLayout = view.findViewById(R.id.btnsLayout);
            smileImageView = view.findViewById(R.id.smileImageView);
            smileImageView.setColorFilter(0xffbcbabd);
            smileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The panel's tag doubles as its open flag: null means closed. Opening hides
                    // the translator and the keyboard and loads stickers; closing gives focus and
                    // the keyboard back to the input.
                    if(smilesSwipeRefreshLayout.getTag() == null) {
                        smilesSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        smilesSwipeRefreshLayout.setTag(true);
                        smileImageView.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_close_white_24dp));

                        translatorLayout.setVisibility(View.GONE);
                        translatorBtnLayout.setVisibility(View.VISIBLE);
                        translatorDoBtnLayout.setVisibility(View.GONE);
                        inputEditText.setVisibility(View.VISIBLE);
                        btnsLayout.setVisibility(View.VISIBLE);

                        getSmiles();
                        View view = mainActivity.getCurrentFocus();
                        if(view != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } else {
                        smilesSwipeRefreshLayout.setVisibility(View.GONE);
                        smilesSwipeRefreshLayout.setTag(null);
                        smileImageView.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.smile));

                        translatorLayout.setVisibility(View.GONE);
                        translatorBtnLayout.setVisibility(View.VISIBLE);
                        translatorDoBtnLayout.setVisibility(View.GONE);
                        inputEditText.setVisibility(View.VISIBLE);
                        btnsLayout.setVisibility(View.VISIBLE);

                        inputEditText.requestFocus();
                        InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });

            langFromButton = view.findViewById(R.id.langFromButton);
            langToButton = view.findViewById(R.id.langToButton);
            if(mainActivity.settings.getLangTo() != null) {
                langTo = mainActivity.settings.getLangTo();
            }
            if(mainActivity.settings.getLangFrom() != null) {
                langFrom = mainActivity.settings.getLangFrom();
            }
            // LANGUAGES_CODE and LANGUAGES_COUNTRIES are read as parallel arrays: the label at the
            // index of the matching code becomes the button text; with no match the button keeps
            // its layout text.
            for(int i = 0; i < Constants.LANGUAGES_CODE.length; i++) {
                if(Constants.LANGUAGES_CODE[i].equals(langFrom))
                    langFromButton.setText(Constants.LANGUAGES_COUNTRIES[i]);
                if(Constants.LANGUAGES_CODE[i].equals(langTo))
                    langToButton.setText(Constants.LANGUAGES_COUNTRIES[i]);
            }
            langFromButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last index whose code matches becomes the preselected choice; -1 is
                    // passed when the current code is not in the list.
                    int position = -1;
                    for (int i = 0; i < Constants.LANGUAGES_CODE.length; i++) {
                        if (Constants.LANGUAGES_CODE[i].equals(langFrom)) {
                            position = i;
                        }
                    }

                    // alwaysCallSingleChoiceCallback makes each tap run the callback, which stores
                    // the code and label of the same index and closes the dialog at once.
                    new MaterialDialog.Builder(mainActivity)
                            .title(R.string.language)
                            .items(Constants.LANGUAGES_COUNTRIES)
                            .alwaysCallSingleChoiceCallback()
                            .itemsCallbackSingleChoice(position, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    langFromButton.setText(Constants.LANGUAGES_COUNTRIES[which]);
                                    langFrom = Constants.LANGUAGES_CODE[which];
                                    dialog.dismiss();
                                    return true;
                                }
                            })
                            .show();
                }
            });
            langToButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = -1;
                    for(int i = 0; i < Constants.LANGUAGES_CODE.length; i++) {
                        if(Constants.LANGUAGES_CODE[i].equals(langTo)) {
                            position = i;
                        }
                    }

                    new MaterialDialog.Builder(mainActivity)
                            .title(R.string.language)
                            .items(Constants.LANGUAGES_COUNTRIES)
                            .alwaysCallSingleChoiceCallback()
                            .itemsCallbackSingleChoice(position, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    langToButton.setText(Constants.LANGUAGES_COUNTRIES[which]);
                                    langTo = Constants.LANGUAGES_CODE[which];
                                    dialog.dismiss();
                                    return true;
                                }
                            })
                            .show();
                }
            });
            ImageView langChangeImageView = view.findViewById(R.id.langChangeImageView);
            langChangeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the codes and the button labels together so that label and code stay
                    // at matching positions.
                    String lang = langTo;
                    langTo = langFrom;
                    langFrom = lang;

                    String langBtn = String.valueOf(langToButton.getText());
                    langToButton.setText(String.valueOf(langFromButton.getText()));
                    langFromButton.setText(langBtn);
                }
            });

            translateFromEditText = view.findViewById(R.id.translateFromEditText);
            translateToEditText = view.findViewById(R.id.translateToEditText);
            // The output field is not focusable; its text comes only from setTranslated.
            translateToEditText.setFocusable(false);
            translatorLayout = view.findViewById(R.id.translatorLayout);

            translateFromEditText.setFilters(new InputFilter[] {EMOJI_FILTER});
            translatorDoBtnLayout = view.findViewById(R.id.translatorDoBtnLayout);
            // Saves the chosen pair to settings before emitting translateChat with from, to and
            // the source text; the translation comes back through setTranslated.
            translatorDoBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.settings.setLangFrom(langFrom);
                    mainActivity.settings.setLangTo(langTo);
                    mainActivity.saveSettings();

                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("from", mainActivity.settings.getLangFrom());
                        jsonObject.put("to", mainActivity.settings.getLangTo());
                        jsonObject.put("text", String.valueOf(translateFromEditText.getText()));
                        Log.d("BELVEMEX", "translateChat : " + jsonObject.toString());
                        mainActivity.socket.emit("translateChat", jsonObject.toString());
                        // The input text was already moved into the source field when the
                        // translator opened, so it is cleared here; the back callback later fills
                        // it with the translation.
                        inputEditText.setText("");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            translatorBtnLayout = view.findViewById(R.id.translatorBtnLayout);
            // Opening the translator closes the emoji panel, hides the normal input row and block
            // icon, moves the typed text into the source field and shows a close icon in place of
            // back.
            translatorBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isTranslator = true;
                    smilesSwipeRefreshLayout.setVisibility(View.GONE);
                    smilesSwipeRefreshLayout.setTag(null);
                    smileImageView.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.smile));

                    translatorLayout.setVisibility(View.VISIBLE);
                    translatorBtnLayout.setVisibility(View.GONE);
                    translatorDoBtnLayout.setVisibility(View.VISIBLE);
                    inputEditText.setVisibility(View.GONE);
                    btnsLayout.setVisibility(View.GONE);
                    blockImageView.setVisibility(View.GONE);

                    translateFromEditText.setText(String.valueOf(inputEditText.getText()));
                    translateFromEditText.setSelection(translateFromEditText.getText().length());
                    translateFromEditText.requestFocus();
                    menuImageView.setImageResource(R.drawable.ic_close);
                }
            });

            inputEditText = view.findViewById(R.id.inputEditText);
            inputEditText.setFilters(new InputFilter[] {EMOJI_FILTER});
            inputButton = view.findViewById(R.id.inputButton);
            inputButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text;
                    // While the translate button is visible the translation is sent instead of the
                    // normal input text.
                    if(translatorDoBtnLayout.getVisibility() == View.VISIBLE) {
                        text = String.valueOf(translateToEditText.getText());
                    } else {
                        text = String.valueOf(inputEditText.getText());
                    }

                    // Nothing is sent when there is neither text nor a pending attachment.
                    if(text.length() == 0 && attachments.size() == 0) return;
                    // Leaving translator mode here runs the back callback, which restores the
                    // normal input; the text to send was captured above.
                    if(isTranslator) mainActivity.backCallback.run();
                    // Message text is kept as HTML, so line breaks become tags; "a\nb" is sent as
                    // "a<br/>b", and setEditMessage turns it back with Html.fromHtml.
                    String textAdd = text.replaceAll("\n","<br/>");
                    smilesSwipeRefreshLayout.setVisibility(View.GONE);
                    smilesSwipeRefreshLayout.setTag(null);
                    smileImageView.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.smile));

                    // Editing reuses the selected message object: text and attachments are
                    // replaced, it is flagged as edited and emitted as an update, then the adapter
                    // row is redrawn.
                    if(isEdit) {
                        selectedMessage.setMessageText(textAdd);
                        RealmList<Attachment> attachmentRealmList = new RealmList<>();
                        attachmentRealmList.addAll(attachments);
                        selectedMessage.setAttachments(attachmentRealmList);
                        selectedMessage.setIsEdited(1);
                        sendMessage(selectedMessage, true);
                        messagesAdapter.notifyItemChanged(selectedPosition);
                        isEdit = false;
                        chooseLayout.setVisibility(View.GONE);
                    } else {
                        // A new message is shown right away before the server confirms it. Its
                        // negative time-based id marks it as local, messageRead -1 marks it as not
                        // yet delivered, and the "HH:mm" label is formatted from the device clock.
                        DateTime d = new DateTime(System.currentTimeMillis());
                        Message m = new Message();
                        m.setMessageId(-System.currentTimeMillis());
                        m.setUserId(mainUserId);
                        m.setMessageText(textAdd);
                        m.setMessageTimeStr(DateTimeFormat.forPattern("HH:mm").print(d));
                        m.setMessageTimeLong(d.getMillis());
                        m.setMessageRead(-1);
                        m.setType("text");
                        m.setLink("");
                        messagesAdapter.addItem(m);
                        recyclerView.scrollToPosition(0);
                        RealmList<Attachment> attachmentRealmList = new RealmList<>();
                        attachmentRealmList.addAll(attachments);
                        m.setAttachments(attachmentRealmList);
                        sendMessage(m);
                    }

                    inputEditText.setText("");
                    // A fresh list is assigned; the message sent above keeps its own RealmList
                    // copy of the attachments.
                    attachments = new ArrayList<>();
                    filesLayout.setVisibility(View.GONE);
                    chatFilesAdapter.clear();
                }
            });

            CoordinatorLayout rootLayout = view.findViewById(R.id.rootLayout);
            // Detects the soft keyboard by layout changes and scrolls to the newest message
            // whenever the hidden height changes, so the latest message stays above the keyboard.
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                int lastKeyboardHeight = 0;
                @Override
                public void onGlobalLayout() {
                    mainActivity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

                    // status bar height
                    int statusBarHeight = 0;
                    // The status bar height is read from the platform dimension resource; it stays
                    // 0 when the resource does not exist.
                    int resourceId = mainActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = mainActivity.getResources().getDimensionPixelSize(resourceId);
                    }

                    // display window size for the app layout
                    Rect rect = new Rect();
                    mainActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                    // screen height - statusbar height
                    int keyboardHeight = rootLayout.getRootView().getHeight() - (statusBarHeight + rect.height());

                    // Hidden height is root height minus status bar and visible frame. Example:
                    // 2000 - (60 + 1200) = 740 px while the keyboard is up; on hide it changes
                    // again and the list scrolls once more.
                    if (keyboardHeight != lastKeyboardHeight) {
                        lastKeyboardHeight = keyboardHeight;
                        recyclerView.scrollToPosition(0);
                    }
                }
            });

            filesLayout = view.findViewById(R.id.filesLayout);
            // The picker shows the attach menu; each of the four choices is bound to one menu item
            // id, and initClick wires them up after all are registered.
            mediaPicker = new MediaPicker(mainActivity, this, getString(R.string.attach_file), R.menu.attach);
            mediaPicker.setImagePicker(R.id.actionPhoto, new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> list) {
                    // Only the first chosen file is uploaded, and only when its original path is
                    // known; picker errors are ignored.
                    if (list.get(0).getOriginalPath() != null) {
                        uploadAttachment(list.get(0).getOriginalPath());
                    }
                }

                @Override
                public void onError(String s) {

                }
            });
            mediaPicker.setCameraImagePicker(R.id.actionCameraPhoto, new ImagePickerCallback() {
                @Override
                public void onImagesChosen(List<ChosenImage> list) {
                    if (list.get(0).getOriginalPath() != null) {
                        uploadAttachment(list.get(0).getOriginalPath());
                    }
                }

                @Override
                public void onError(String s) {

                }
            });
            mediaPicker.setCameraVideoPicker(R.id.actionCameraVideo, new VideoPickerCallback() {
                @Override
                public void onVideosChosen(List<ChosenVideo> list) {
                    if (list.get(0).getOriginalPath() != null) {
                        uploadAttachment(list.get(0).getOriginalPath());
                    }
                }

                @Override
                public void onError(String s) {

                }
            }, 15);
            mediaPicker.setVideoPicker(R.id.actionVideo, new VideoPickerCallback() {

                @Override
                public void onVideosChosen(List<ChosenVideo> list) {
                    if (list.get(0).getOriginalPath() != null) {
                        uploadAttachment(list.get(0).getOriginalPath());
                    }
                }

                @Override
                public void onError(String s) {

                }
            });
            mediaPicker.initClick();
            fileImageView = view.findViewById(R.id.fileImageView);
            fileImageView.setColorFilter(0xffbcbabd);
            fileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mediaPicker.show();
                }
            });

            // Preview strip of pending attachments; tapping opens photos in the photo viewer and
            // any other type in the video viewer.
            chatFilesAdapter = new ChatFilesAdapter(new ArrayList<Attachment>(), mainActivity);
            chatFilesAdapter.setListener(new ChatFilesListener<Attachment>() {
                @Override
                public void onOpen(Attachment item) {
                    Intent openIntent;
                    if (item.getType().equals("photo")) {
                        openIntent = new Intent(mainActivity, PhotoActivity.class);
                    } else {
                        openIntent = new Intent(mainActivity, VideoActivity.class);
                    }
                    openIntent.putExtra("path", item.getPath());
                    startActivity(openIntent);
                }

                @Override
                public void onClose(Attachment item) {

                }
            });

            RecyclerView filesRecyclerView = view.findViewById(R.id.filesRecyclerView);
            filesRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
            filesRecyclerView.setAdapter(chatFilesAdapter);

            // userId must be read before setInfoToolbar and getMessages, since both use it for the
            // profile click and the server requests.
            userId = getArguments().getInt("userId", -1);
            userVerification = getArguments().getInt("userVerification", 0);
            setInfoToolbar(getArguments().getString("userName", null), getArguments().getString("userPhoto", null));

            getMessages();

            // The fragment creates the context menu for this view, which the message click
            // listener opens with showContextMenu.
            contextMenuView = view.findViewById(R.id.contextMenuView);
            contextMenuView.setOnCreateContextMenuListener(this);
        }

        return view;
    }

    /**
     * Always asks the server whether the participant is blacklisted. With a known conversation,
     * cached messages are shown first and the first server page is requested; otherwise the server
     * is asked whether a private conversation with userId exists, and its answer is handled
     * outside this method.
     */
    void getMessages() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", mainActivity.settings.getHash());
            jsonObject.put("profileId", userId);
            Log.d("BELVEMEX", "checkBlacklistByProfileId");
            mainActivity.socket.emit("checkBlacklistByProfileId", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (conversationId > -1) {

            Realm realm = Realm.getDefaultInstance();
            List<Message> items;
            try {
                // copyFromRealm detaches the results, so the list stays usable after the Realm
                // instance is closed below; rows are ordered newest first.
                items = realm.copyFromRealm(realm.where(Message.class)
                        .beginGroup().equalTo("conversationId", conversationId).endGroup()
                        .sort("messageTimeLong", Sort.DESCENDING).findAll());
            } finally {
                realm.close();
            }

            // isLoading is set before setMessages so the first-load path keeps it true and scroll
            // paging waits for the server page; isFirstLoading is then set back to true so that
            // page replaces the cached list instead of being appended.
            isLoading = true;
            setMessages(items, isLoading);
            messagesAll = new LinkedList<>(items);
            isFirstLoading = true;
            // The spinner is asked for only when the cache was empty; with cached messages the
            // page loads silently.
            getMoreMessages(0, items.size() == 0);

        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("hash", mainActivity.settings.getHash());
                jsonObject.put("receiverId", userId);
                Log.d("BELVEMEX", "checkPrivateConversationExists");
                mainActivity.socket.emit("checkPrivateConversationExists", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setMessages(List<Message> items) {
        setMessages(items, false);
    }

    /**
     * The first-load path replaces the whole list; any later call is treated as an older page and
     * appended by setMoreMessages.
     */
    public void setMessages(List<Message> items, boolean isFirstLoad) {
        Log.d(LOG_TAG, "setMessages");

        if (isFirstLoading) {
            isFirstLoading = false;
            isLoading = isFirstLoad;
            swipeRefreshLayout.setRefreshing(false);
            // Each queued message is inserted at index 0, so queued [A, B] end up as [B, A, ...]:
            // all unsent messages appear among the newest ones.
            for (Message m : notSend) {
                items.add(0, m);
            }

            messagesAll = new ArrayList<>(items);

            // Only a server page (isFirstLoad false) restarts sending of the head of the queue;
            // the cached load leaves the queue untouched.
            if(!isFirstLoad && !notSend.isEmpty()) {
                sendMessage(notSend.get(0));
            }
            messagesAdapter.setItems(items);
            recyclerView.scrollToPosition(0);

            // When the chat is pay-gated, the chat area is blurred into blurImageView after the
            // next layout and the pay layout is shown; otherwise the pay layout is hidden, the
            // keyboard opens and messages are marked read.
            if(!mainActivity.settings.getMonetizationOff() && userId != 1 && !mainActivity.settings.getSubscriptionActive()) {
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Blurry.with(mainActivity).radius(10).sampling(2).async()
                                .capture(view.findViewById(R.id.chatLayout)).into((ImageView) view.findViewById(R.id.blurImageView));
                        // Removing the listener makes the blur run only once, on the first layout
                        // after loading.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                setVisiblePay();
            } else {
                view.findViewById(R.id.payLayout).setVisibility(View.GONE);
                inputEditText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
                unreadMessages();
            }
        } else {
            setMoreMessages(items);
        }
    }

    /**
     * Shows the pay layout and binds its month button to the activity's pay screen; it can be
     * called more than once, rebinding the same listener.
     */
    private void setVisiblePay() {
        view.findViewById(R.id.payLayout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.payMonthButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.openPay();
            }
        });
    }

    /**
     * Puts the message into edit mode: the choose bar shows its text, the input gets the plain
     * text with the cursor at the end, and its attachments are added to the pending list and
     * strip.
     */
    public void setEditMessage(Message item) {
        Log.d(LOG_TAG, "" + item);
        this.isEdit = true;
        chooseImageView.setImageResource(R.drawable.ic_edit);
        chooseTitleTextView.setText(getString(R.string.edit_message));
        // Html.fromHtml turns the stored HTML, including the <br/> tags added on send, back into
        // plain text.
        chooseTextView.setText(Html.fromHtml(item.getMessageText()).toString());
        this.chooseLayout.setVisibility(View.VISIBLE);
        this.inputEditText.setText(Html.fromHtml(item.getMessageText()).toString());
        inputEditText.requestFocus();
        inputEditText.setSelection(inputEditText.getText().length());

        if(item.getAttachments() != null && item.getAttachments().size() > 0) {
            attachments.addAll(item.getAttachments());
            chatFilesAdapter.addItems(item.getAttachments());
            filesLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accepts the new id only while no conversation exists and the participants include userId,
     * then sends the first queued message; the rest follow one by one through addMessage.
     */
    public void setNewConversation(long conversationId, List<Integer> userIds) {
        if(this.conversationId == -1 && userIds.contains(userId)) {
            this.conversationId = conversationId;
            if(!notSend.isEmpty())
                sendMessage(notSend.get(0));
        }
    }

    /**
     * Handles a message pushed by the server. It is ignored unless it belongs to this
     * conversation, which also means nothing is added while conversationId is -1.
     */
    public void addMessage(Message item) {

        if(item.getConversationId() != null && conversationId != -1 && item.getConversationId().longValue() == conversationId) {
            Log.d("BELVEMEX", "message added " + item);
            if(conversationId == -1 && item.getConversationId() != null) {
                conversationId = item.getConversationId().longValue();
            }
            // Confirmed messages go to the front of messagesAll, keeping it newest first.
            messagesAll.add(0, item);
            Log.d("BELVEMEX", "notSend " + notSend);
            // The confirmed message leaves the queue, and the next queued one, if any, is sent, so
            // the queue drains one message per confirmation.
            notSend.remove(item);
            if(!notSend.isEmpty())
                sendMessage(notSend.get(0));
            messagesAdapter.addItem(item);
            // Own messages always scroll into view; others only when the user is already at
            // position 0 or 1, so reading older history is not interrupted.
            if (item.getUserId().equals(mainUserId) ||
                    layoutManager.findFirstVisibleItemPosition() < 2)
                recyclerView.scrollToPosition(0);

            // Clearing isLoading lets scroll paging run again after a new message arrives.
            isLoading = false;
            unreadMessages();
        }
    }

    /**
     * Returning to the screen marks incoming messages read again, since new ones may have arrived
     * while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        unreadMessages();
    }

    /**
     * Requests 30 messages starting at offset; setMoreMessages relies on the same 30 to detect the
     * last page.
     */
    void getMoreMessages(int offset, boolean isFirstLoad) {
        isLoading = true;
        this.offset = offset;
        // The spinner shows only on a first load without the pay wall, i.e. when monetization is
        // off or the participant is user 1.
        swipeRefreshLayout.setRefreshing((mainActivity.settings.getMonetizationOff() || userId == 1) && isFirstLoad);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", mainActivity.settings.getHash());
            jsonObject.put("offset", offset);
            jsonObject.put("count", 30);
            jsonObject.put("conversationId", conversationId);
            Log.d("BELVEMEX", "getChatMessages");
            mainActivity.socket.emit("getChatMessages", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends an older page to the end of the list, which in the reversed layout is the top of the
     * screen.
     */
    public void setMoreMessages(List<Message> moreMessages) {
        this.swipeRefreshLayout.setRefreshing(false);
        // Any size other than 30 ends paging: 12 messages means history is complete, and an empty
        // reply after a full page of exactly 30 ends it too.
        this.isEndLoading = moreMessages.size() != 30;
        messagesAll.addAll(moreMessages);
        messagesAdapter.addLastItems(moreMessages);
        unreadMessages();
    }

    public void setTranslated(String translated) {
        translateToEditText.setText(translated);
    }

    /**
     * Marks all adapter items read only when both the conversation and the participant match this
     * chat.
     */
    public void setReadMessages(int conversationId, int userId) {
        if(this.conversationId == conversationId && this.userId == userId) {
            messagesAdapter.setReadItems();
        }
    }

    /**
     * A null title or image keeps the current toolbar value; image paths not starting with "http"
     * are prefixed with Constants.MEDIA_HOST.
     */
    public void setInfoToolbar(String title, String image) {
        if(title != null) {
            ((TextView) view.findViewById(R.id.titleTextView)).setText(title);
        }
        if(image != null) {
            String imageAdd = image.startsWith("http") ? image : Constants.MEDIA_HOST + image;
            ((SimpleDraweeView) view.findViewById(R.id.titleImageView)).setImageURI(imageAdd);
        }
        // For a positive userId the verification icon is hidden and a title tap opens the
        // participant's profile.
        if(userId > 0) {
            ImageView verifyImageView = view.findViewById(R.id.verifyImageView);
            verifyImageView.setImageResource(R.drawable.ic_no_verify);
            verifyImageView.setVisibility(View.GONE);

            view.findViewById(R.id.titleLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.hideKeyboard();
                    mainActivity.openProfile(userId);
                }
            });
        }
        // Set after the profile handler, so for a positive eventId a title tap only hides the
        // keyboard.
        if(eventId > 0) {
            view.findViewById(R.id.titleLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.hideKeyboard();
                }
            });
        }
    }

    @Override
    public void initUI() {

    }

    /**
     * Marks incoming messages with messageRead 0 as read in memory, then, when a conversation
     * exists, emits userReadMessages for the whole conversation, even when nothing was unread, and
     * refreshes the activity's unread notifications.
     */
    void unreadMessages() {
        List<Long> unreadMessages = new ArrayList<>();
        for (int i = 0; i < messagesAll.size(); i++) {
            if (messagesAll.get(i).getUserId() != null && !messagesAll.get(i).getUserId().equals(mainUserId) && messagesAll.get(i).getMessageRead() != null && messagesAll.get(i).getMessageRead().intValue() == 0) {
                unreadMessages.add(messagesAll.get(i).getMessageId());
                messagesAll.get(i).setMessageRead(1);
            }
        }

        if(conversationId != -1) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("hash", mainActivity.settings.getHash());
                jsonObject.put("conversationId", conversationId);
                Log.d("BELVEMEX", "userReadMessages");
                mainActivity.socket.emit("userReadMessages", jsonObject.toString());
                mainActivity.getUnreadNotifications();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets smileLoaded so the next setSmiles builds the panel. Cached stickers are shown at
     * once; with an empty cache the spinner runs until the server answer. getUserStickers is
     * emitted on every call, but when the cache was used, the server list is dropped by the
     * smileLoaded guard.
     */
    void getSmiles() {
        smileLoaded = false;
        List<Sticker> stickersAll = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        List<Sticker> items;
        try {
            items = realm.copyFromRealm(realm.where(Sticker.class).findAll());
        } finally {
            realm.close();
        }

        if(items.size() > 0) {
            setSmiles(items);
        } else {
            smilesSwipeRefreshLayout.setRefreshing(true);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", mainActivity.settings.getHash());
            mainActivity.socket.emit("getUserStickers", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Guards setSmiles so it builds the panel only once per getSmiles call.
     */
    boolean smileLoaded = false;
    private List<Sticker> stickers = new ArrayList<>();

    /**
     * Builds the tab strip from the stickers and shows the emoji grid. The first sticker of each
     * pack becomes that pack's tab icon, and an extra emoji tab with pack id -2 is placed in front
     * as the active one. Example: stickers of packs [5, 5, 7] give tabs [-2, 5, 7].
     */
    public void setSmiles(List<Sticker> items) {
        if(smileLoaded) return;
        smileLoaded = true;
        smilesSwipeRefreshLayout.setRefreshing(false);
        stickers = items;
        List<Integer> packIds = new ArrayList<>();

        List<Sticker> stickersLast = new ArrayList<>();

        for(int i = 0; i < stickers.size(); i++) {
            if (!packIds.contains(stickers.get(i).getPackId())) {
                packIds.add(stickers.get(i).getPackId());
                stickers.get(i).setActive(false);
                stickersLast.add(stickers.get(i));
            }
        }

        // This placeholder sticker carries only the -2 pack id that setSmilesBox treats as the
        // emoji set.
        Sticker sticker = new Sticker();
        sticker.setActive(true);
        sticker.setPackId(-2);
        stickersLast.add(0, sticker);

        final StickersAdapter stickersAdapter = new StickersAdapter(stickersLast, mainActivity);
        stickersAdapter.setListener(new StickersListener() {
            @Override
            public void onClick(int position) {
                Sticker sticker = stickersAdapter.getItem(position);
                setSmilesBox(sticker.getPackId());
                stickersAdapter.setActive(position);
            }
        });

        RecyclerView stickersRecyclerView = view.findViewById(R.id.stickersRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickersRecyclerView.setLayoutManager(layoutManager);
        stickersRecyclerView.setAdapter(stickersAdapter);
        stickersRecyclerView.setItemAnimator(null);

        setSmilesBox(-2);
    }

    /**
     * Fills the grid for one tab: pack -2 builds emoji entries from Constants.SMILES, any other id
     * shows the stored stickers of that pack.
     */
    void setSmilesBox(int packId) {
        List<Sticker> stickersSmiles = new ArrayList<>();
        if(packId == -2) {
            for(int i = 0; i < Constants.SMILES.length; i++) {
                Sticker sticker = new Sticker();
                sticker.setPackId(-2);
                String id = String.valueOf(i + 1);
                // Ids are padded to two digits: index 0 gives "01", index 8 gives "09", index 9
                // gives "10".
                if(i + 1 <= 9) id = "0" + id;
                sticker.setStickerId(id);
                sticker.setStickerImg(Constants.SMILES[i]);
                stickersSmiles.add(sticker);
            }
        } else {
            for (int i = 0; i < stickers.size(); i++) {
                if (stickers.get(i).getPackId() == packId) {
                    stickersSmiles.add(stickers.get(i));
                }
            }
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Cell sizes passed to the adapter are a fifth and an eighth of the screen width.
        final SmilesAdapter smilesAdapter = new SmilesAdapter(stickersSmiles, mainActivity, displayMetrics.widthPixels / 5, displayMetrics.widthPixels / 8);
        smilesAdapter.setListener(new SmilesListener() {
            @Override
            public void onClick(int position) {
                final Sticker sticker = smilesAdapter.getItem(position);
                // An emoji is appended to the input text, which still passes through EMOJI_FILTER;
                // a sticker closes the panel and is sent at once as its own message.
                if (sticker.getPackId() == -2) {
                    String text = String.valueOf(inputEditText.getText());
                    inputEditText.setText(text + sticker.getStickerImg());
                } else {
                    smilesSwipeRefreshLayout.setVisibility(View.GONE);
                    smilesSwipeRefreshLayout.setTag(null);
                    smileImageView.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.smile));

                    DateTime d = new DateTime(System.currentTimeMillis());
                    Message m = new Message();
                    m.setMessageId(-System.currentTimeMillis());
                    m.setUserId(mainUserId);
                    m.setLink(Constants.MEDIA_HOST + sticker.getStickerImg());
                    // The sticker message carries the sticker image URL as its link and a text
                    // built from the sticker id; like text messages it gets a negative local id
                    // until confirmed.
                    m.setMessageText("&amp;s-" + sticker.getStickerId());
                    m.setMessageTimeStr(DateTimeFormat.forPattern("HH:mm").print(d));
                    m.setMessageTimeLong(d.getMillis());
                    m.setMessageRead(-1);
                    m.setType("sticker");
                    messagesAdapter.addItem(m);
                    recyclerView.scrollToPosition(0);
                    sendMessage(m);
                }
            }
        });

        RecyclerView smilesRecyclerView = view.findViewById(R.id.smilesRecyclerView);
        // Emoji use a 7-column grid, sticker packs a 5-column grid.
        RecyclerView.LayoutManager layoutManager = packId == -2 ? new GridLayoutManager(mainActivity, 7) : new GridLayoutManager(mainActivity, 5);
        smilesRecyclerView.setLayoutManager(layoutManager);
        smilesRecyclerView.setItemAnimator(null);
        smilesRecyclerView.setAdapter(smilesAdapter);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.event, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                mainActivity.onBackPressed();
                break;
            // Leaving emits joinToEvent for eventId; the confirmation arrives through setJoin,
            // which closes the chat.
            case R.id.actionLeave:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("hash", mainActivity.settings.getHash());
                    jsonObject.put("eventId", eventId);
                    Log.d("BELVEMEX", "joinToEvent");
                    mainActivity.socket.emit("joinToEvent", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ids start at Menu.FIRST so each context action gets its own item id.
     */
    private static final int MENU_COPY = Menu.FIRST + 0;
    private static final int MENU_REPLY = Menu.FIRST + 1;
    private static final int MENU_FORWARD = Menu.FIRST + 2;
    private static final int MENU_EDIT = Menu.FIRST + 3;
    private static final int MENU_DELETE = Menu.FIRST + 4;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle(R.string.message);
        menu.add(Menu.NONE, MENU_COPY, Menu.NONE, R.string.copy);
        // Copy is always offered; edit only for own text messages and delete for any own message.
        if(selectedMessage.getUserId().intValue() == mainUserId) {
            if(selectedMessage.getType().equals("text"))
                menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, R.string.edit);
            menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.delete);
        }
    }

    /**
     * Copy puts "name:\nmessage" on the clipboard for text messages only, labeled with userId.
     * selectedMessage is cleared after copy and delete, but kept for edit because the send
     * button's edit branch writes into it.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        /* Switch on the ID of the item, to get what the user selected. */
        switch (item.getItemId()) {
            case MENU_COPY:
                if(selectedMessage.getType().equals("text")) {
                    ClipboardManager clipboard = (ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("" + userId, selectedMessage.getUserName() + ":\n" + selectedMessage.getMessageText());
                    clipboard.setPrimaryClip(clip);
                }
                selectedMessage = null;
                break;
            case MENU_REPLY:
                break;
            case MENU_FORWARD:
                break;
            case MENU_EDIT:
                setEditMessage(selectedMessage);
                break;
            case MENU_DELETE:
                deleteMessage(selectedMessage.getMessageId());
                selectedMessage = null;
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Emits the deletion and removes the message locally right away without waiting for the
     * server; only the first entry with that id is removed from messagesAll and the adapter.
     */
    private void deleteMessage(long messageId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hash", mainActivity.settings.getHash());
            jsonObject.put("messageId", messageId);
            Log.d("BELVEMEX", "deleteChatMessage: " + messageId);
            mainActivity.socket.emit("deleteChatMessage", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < messagesAll.size(); i++) {
            if (messagesAll.get(i).getMessageId().equals(messageId)) {
                messagesAdapter.remove(messagesAll.get(i));
                messagesAll.remove(i);
                break;
            }
        }
    }

    /**
     * mainActivity is set only when the host is a MainActivity; every other method in this class
     * uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    /**
     * Only successful results reach the picker; cancelled or failed picks are dropped here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Permission answers for the picker's own request code go to the picker; all others are passed
     * up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MediaPicker.PERMISSION_REQUEST) {
            mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Uploading is done by the API service; its result arrives through the get_chat_attachment or
     * error_message broadcast, and the activity's progress overlay stays visible until then.
     */
    private void uploadAttachment(String path) {
        pathAttachment = path;
        Intent intent = new Intent(mainActivity, APIIntentService.class);
        intent.setAction("action_chat_attachment");
        intent.putExtra("path", path);
        mainActivity.startService(intent);
        mainActivity.progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On a successful upload the attachment joins the pending list and preview strip and the local
     * file at pathAttachment is deleted; a broadcast without an attachment only hides the progress
     * overlay.
     */
    private BroadcastReceiver getAttachmentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    if(intent != null && intent.hasExtra("attachment")) {
                        LogUtils.debug(LOG_TAG, "getAttachmentReceiver");
                        Attachment attachment = intent.getParcelableExtra("attachment");
                        attachments.add(attachment);
                        LogUtils.debug(LOG_TAG, "delete=" + pathAttachment);
                        Utils.deleteFile(mainActivity, pathAttachment);
                        chatFilesAdapter.addItem(attachment);
                        filesLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };

    /**
     * Any error broadcast hides the progress overlay and shows a generic error dialog.
     */
    private BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainActivity.progressLayout.setVisibility(View.GONE);
                    Utils.showModal(mainActivity, getString(R.string.error));
                }
            });
        }
    };

    /**
     * Both receivers are registered as not exported, so broadcasts from other apps are not
     * delivered to them; unregisterReceivers must follow, since unregistering a receiver that is
     * not registered throws.
     */
    @Override
    public void registerReceivers() {
        super.registerReceivers();
        ContextCompat.registerReceiver(mainActivity, getAttachmentReceiver, new IntentFilter("com.belvemex.get_chat_attachment"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(mainActivity, errorReceiver, new IntentFilter("com.belvemex.error_message"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        mainActivity.unregisterReceiver(getAttachmentReceiver);
        mainActivity.unregisterReceiver(errorReceiver);
    }

    /**
     * "add" means blocked; any other action string means unblocked.
     */
    public void setUserBlacklist(String action) {
        isBlocked = action.equals("add");
        isUserBlackList();
    }

    /**
     * Only refreshes the block icon from isBlocked; no server call.
     */
    private void isUserBlackList() {
        if(isBlocked) {
            blockImageView.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_blocked));
        } else {
            blockImageView.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_unblocked));
        }
    }

    /**
     * The Boolean is unboxed, so a null value throws a NullPointerException.
     */
    public void setIsUserBlacklist(Boolean IsBlackList) {
        isBlocked = IsBlackList;
        isUserBlackList();

    }

    /**
     * Server codes are first mapped to an index and then to a message text; unknown codes are
     * shown as they came. REFILL instead opens a dialog whose image opens the refill page for the
     * user's hash in a browser.
     */
    public void setErrorMessage(String code) {
        int errorCode;
        switch (code) {
            case "USER_IN_BLACKLIST": errorCode = 0; break;
            case "RECEIVER_STATUS_2": errorCode = 1; break;
            case "RECEIVER_STATUS_3": errorCode = 2; break;
            case "USER_STATUS_3": errorCode = 3; break;
            case "REFILL": errorCode = 4; break;
            default: errorCode = -1; break;
        }
        String err = "";
        switch (errorCode) {
            case 0: err = "Can not send message. You were blocked by a user."; break;
            case 1: err = "The user has only favorite status."; break;
            case 2: err = "The user has don't write me status. Try again later."; break;
            case 3: err = "You are unable to write while having don't write me status.\nChoose ready to talk in order to join conversation."; break;
            case 4: err = "Not enough symbols!\nPlease, refill your balance to continue."; break;
            default: err = code; break;
        }
        if(code.equals("REFILL")) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(mainActivity)
                    .customView(R.layout.dialog_refill, true)
                    .positiveText("Close")
                    .theme(Theme.LIGHT)
                    .show();
            ImageView imageView = (ImageView) materialDialog.findViewById(R.id.imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PAY_HOST + "/refill/" + mainActivity.settings.getHash()));
                    startActivity(i);
                }
            });
        } else {
            Utils.showModal(mainActivity, err);
        }
    }

    /**
     * Sends a new message; the two-argument form with isEdit true emits an update instead.
     */
    private void sendMessage(Message message) {
        sendMessage(message, false);
    }

    private void sendMessage(final Message message, boolean isEdit) {
        // Without a conversation the message is only queued, and a createConversation request with
        // userId as the single receiver is emitted; each such send emits another request until
        // setNewConversation sets the id.
        if(conversationId == -1) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("hash", mainActivity.settings.getHash());
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(userId);
                jsonObject.put("receivers", jsonArray);
                Log.d("BELVEMEX", "createConversation: " + jsonArray);
                mainActivity.socket.emit("createConversation", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            notSend.add(message);
            return;
        }
        // The message gets the conversation id before it is saved to Realm below.
        message.setConversationId(conversationId);
        if (mainActivity.socket.connected()) {
            Log.d("BELVEMEX", "sendMessage " + message);

            // The text is passed through Utils.hideEmoji before it goes into the payload; the
            // stored message keeps the original text.
            String m =  Utils.hideEmoji(message.getMessageText());

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("hash", mainActivity.settings.getHash());
                jsonObject.put("conversationId", conversationId);
                jsonObject.put("message", m);
                jsonObject.put("type", message.getType());
                jsonObject.put("link", message.getLink());
                JSONArray jsonArray = new JSONArray();
                // Each attachment is sent with its path and, when present, its thumbnail path;
                // with no attachments an empty array is sent.
                if(message.getAttachments() != null)
                for(Attachment attachment: message.getAttachments()) {

                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("attachmentPath", attachment.getPath());
                    if(attachment.getThumbPath() != null)
                        jsonObject1.put("thumbPath", attachment.getThumbPath());
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("attachments", jsonArray);
                // Edits go out as updateChatMessage with the existing messageId; new messages go
                // out as sendChatMessage without one.
                if(isEdit) {
                    jsonObject.put("messageId", message.getMessageId());
                    Log.d("BELVEMEX", "updateChatMessage: " + message.getMessageId());
                    mainActivity.socket.emit("updateChatMessage", jsonObject.toString());
                } else {
                    Log.d("BELVEMEX", "sendChatMessage");
                    mainActivity.socket.emit("sendChatMessage", jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // After emitting, the message is saved and the conversation's Dialog row, if found,
            // gets this message's time and text, all in one transaction.
            Realm realm = Realm.getDefaultInstance();
            try {
                Dialog dialog = realm.where(Dialog.class).equalTo("conversationId", conversationId).findFirst();
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(message);
                if(dialog != null) {
                    dialog.setMessageTimeLong(message.getMessageTimeLong());
                    dialog.setMessageTime(message.getMessageTime());
                    dialog.setMessageText(message.getMessageText());
                }
                realm.commitTransaction();
            } finally {
                realm.close();
            }
        } else {
            // While disconnected the message is queued and isLoading is set, so scroll paging
            // stays off; the queue is drained later by setMessages, setNewConversation or
            // addMessage.
            notSend.add(message);
            isLoading = true;
        }
    }

    /**
     * Reloads the chat through getMessages.
     */
    @Override
    protected void init() {
        getMessages();
    }

    /**
     * Drives the toolbar shown while messages are selected: which actions are visible, copying the
     * selection as text, editing a single own message and deleting own messages.
     */
    private class ToolbarActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.messages_selected, menu);
            return true;
        }

        /**
         * Scans messagesAll for selected ids: any foreign message hides edit and delete, edit also
         * needs exactly one selection, and forward stays hidden. selectedMessage ends up as the
         * last selected match, which is the only one when edit is visible.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            boolean isMine = true;
            if (messagesAdapter.getSelectedCount() > 0) {
                for (Message message : messagesAll) {
                    if (messagesAdapter.getSelectedItems().contains(message.getMessageId())) {
                        selectedMessage = message;
                        if (message.getUserId() != mainUserId) {
                            isMine = false;
                        }
                    }
                }
            }

            menu.findItem(R.id.actionEdit).setVisible(isMine && messagesAdapter.getSelectedCount() == 1);
            menu.findItem(R.id.actionDelete).setVisible(isMine);
            menu.findItem(R.id.actionForward).setVisible(false);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.actionForward:
                    break;
                case R.id.actionCopy:
                    if (messagesAdapter.getSelectedCount() > 0) {
                        StringBuilder text = new StringBuilder();
                        for (Message message : messagesAll) {
                            if (messagesAdapter.getSelectedItems().contains(message.getMessageId())) {
                                if(message.getType().equals("text")) {
                                    // messagesAll is newest first and each text is inserted at the
                                    // front, so the clipboard reads oldest first. Example: newest
                                    // N, then older O gives "O-name:\nO\n\nN-name:\nN".
                                    if (text.length() > 0) {
                                        text.insert(0, "\n\n");
                                    }
                                    text.insert(0, message.getMessageText()).insert(0, ":\n").insert(0, message.getUserName());
                                }
                            }
                        }

                        ClipboardManager clipboard = (ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("" + userId, text.toString());
                        clipboard.setPrimaryClip(clip);
                    }
                    break;
                case R.id.actionEdit:
                    // The position is looked up because the edit was not started from a row click,
                    // and the send button needs it to redraw the row.
                    selectedPosition = messagesAdapter.getPosition(selectedMessage);
                    setEditMessage(selectedMessage);
                    break;

                case R.id.actionDelete:
                    if (messagesAdapter.getSelectedCount() > 0) {
                        for (Long messageId : messagesAdapter.getSelectedItems()) {
                            deleteMessage(messageId);
                        }
                    }
                    break;
            }
            // Every action ends the mode; onDestroyActionMode then clears the selection.
            actionMode.finish();
            return false;
        }

        /**
         * Clearing actionMode lets the next selection start a new action mode in onSelect.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            messagesAdapter.clearSelection();
            actionMode = null;
        }
    }

    /**
     * Closes the chat only when the signed-in user left this chat's event; other join changes are
     * ignored.
     */
    @Override
    public void setJoin(int eventId, int userId, boolean join) {
        if (eventId == this.eventId && userId == mainUserId && !join) {
            mainActivity.onBackPressed();
        }
    }
}
