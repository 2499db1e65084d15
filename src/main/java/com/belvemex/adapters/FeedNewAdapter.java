/*
 * Drives the RecyclerView grid of a new-post editor, where each Item's id doubles as its view
 * type: 13 for the text field, 12 for the add-media cell (stored as a null entry), 14 for the
 * social-network checkboxes, and 15 or 16 for a photo or video thumbnail. The list belongs to the
 * caller and is edited in place by addAttachment, showKeyboard, the text watcher and the delete
 * button, each followed by notify calls so the grid rebinds. The text Item must sit at position 0
 * and the add cell just before the last entry, because those positions are addressed directly.
 * User actions are reported through the FeedNewListener, which must be set before any cell is
 * touched.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.FeedNewListener;
import com.belvemex.models.Attachment;
import com.belvemex.models.Item;
import com.belvemex.utils.Constants;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
* Адаптер для списка добавления нового поста
 */
public class FeedNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "FeedNewAdapter";
    /**
     * The constructor replaces this with the caller's list, so every edit made here is visible to
     * the caller and the other way round.
     */
    private List<Item<String>> items = new ArrayList<>();
    /**
     * Side in pixels of one square grid cell; the add cell may span three of these.
     */
    private int width;
    private Context context;
    private FeedNewListener listener;
    /**
     * Per-network switch keyed by "twitter", "facebook" and "instagram"; a false value disables
     * that checkbox when the social cell is created.
     */
    private Map<String, Boolean> status_share;

    public FeedNewAdapter(List<Item<String>> items, int width, Context context, Map<String, Boolean> status_share) {
        this.items = items;
        this.context = context;
        this.width = width;
        this.status_share = status_share;

        Log.d(LOG_TAG, "Constructor " + items);
    }

    public void setListener(FeedNewListener listener) {
        // Must be called before the user interacts with any cell, since every click, edit and
        // check handler calls the listener without a check.
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 12 to 16 leaves this null, so every Item id in the list must be
        // one of those five values.
        RecyclerView.ViewHolder viewHolder = null;

        //view для фото и видео
        if (viewType == 15 || viewType == 16) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_feed_add, parent, false);
            viewHolder = new ViewItemHolder(v);
            //view для текста
        } else if (viewType == 13) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_feed_add_text, parent, false);
            viewHolder = new ViewItemTextHolder(v);
            //view для добавления
        } else if (viewType == 12) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_feed_add_photo, parent, false);
            viewHolder = new ViewItemAddHolder(v);
            //view для соцсетей
        } else if (viewType == 14) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_feed_add_social, parent, false);
            viewHolder = new ViewItemSocialHolder(v);
        }


        return viewHolder;
    }

    @Override
    public int getItemViewType(int pos) {
        // For example a list of [text (13), null, social (14)] yields view types 13, 12 and 14.
        if (items.get(pos) == null) {
            return 12; //null это добавление фото или видео
        } else {
            return items.get(pos).getId(); //используем id как номер типа
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Log.d(LOG_TAG, "onBindViewHolder " + position);

        if (holder instanceof ViewItemHolder) {

            // Relative paths are prefixed with Constants.MEDIA_HOST; values that already start
            // with "http" are used unchanged.
            String url = items.get(position).getObject();//обьект это url фото

            if (url.startsWith("http")) {
                ((ViewItemHolder) holder).imageView.setImageURI(url);
            } else {
                url = Constants.MEDIA_HOST + url;
                ((ViewItemHolder) holder).imageView.setImageURI(url);
            }

            //показываем кнопку воспроизведения если это видео
            if (items.get(position).getId() == 16) {                  //видео
                ((ViewItemHolder) holder).playLayout.setVisibility(View.VISIBLE);
            } else {
                ((ViewItemHolder) holder).playLayout.setVisibility(View.GONE);
            }

            Log.d(LOG_TAG, "ViewItemHolder width=" + holder.itemView.getWidth());
            Log.d(LOG_TAG, "ViewItemHolder height=" + holder.itemView.getHeight());

        } else if (holder instanceof ViewItemTextHolder) {

            ((ViewItemTextHolder) holder).editText.setText(items.get(position).getObject());//обьект это текст

            //показываем клавиатуру после вызова showKeyboard
            if (items.get(position).getIndex() == 1) {
                // Resetting the flag before posting keeps later rebinds of this position from
                // reopening the keyboard; only another showKeyboard call sets it again.
                items.get(position).setIndex(0);  //обрабатываем только один раз
                ((ViewItemTextHolder) holder).editText.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewItemTextHolder) holder).editText.requestFocus();
                        // Runs from the posted Runnable, after onBindViewHolder has returned, so
                        // the EditText is attached when focus and the soft keyboard are requested.
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(((ViewItemTextHolder) holder).editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        } else if (holder instanceof ViewItemAddHolder) {

            // Requires the RecyclerView to use a GridLayoutManager, whose LayoutParams this cast
            // expects.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

            Log.d(LOG_TAG, "onBindViewHolder width=" + width);

            //при большом числе элементов ячейка квадратная
            if (items.size() > 3) {
                layoutParams.width = width;
                layoutParams.height = width;
                holder.itemView.setLayoutParams(layoutParams);
                //иначе на ширину трёх ячеек
            } else {
                layoutParams.width = 3 * width;
                layoutParams.height = width;
                holder.itemView.setLayoutParams(layoutParams);
            }
            Log.d(LOG_TAG, "onBindViewHolder height=" + layoutParams.height);
        }
    }


    /**
     * Expects the add cell at size()-2 and the social cell last. Example: [text, null, social]
     * becomes [text, photo, social] with position 1 changed, then [text, photo, null, social] with
     * position 2 inserted, so a new add cell always follows the latest attachment.
     */
    public void addAttachment(Attachment attachment) {

        //заменяем ячейку добавления перед последним элементом вложением
        if (attachment.getType().equals("photo")) {
            // Any type other than "photo" is stored as a video Item (16); the thumbnail path, not
            // the media path, becomes the Item object.
            items.set(items.size() - 2, new Item<>(15, attachment.getThumbPath())); //фото
        } else {
            items.set(items.size() - 2, new Item<>(16, attachment.getThumbPath())); //видео
        }

        notifyItemChanged(items.size() - 2);

        //вставляем ячейку добавления перед последним элементом
        items.add(items.size() - 1, null);
        // After the add, size()-2 is the index of the inserted null, so this signals exactly the
        // new add cell.
        notifyItemInserted(items.size() - 2);

        Log.d(LOG_TAG, "addAttachment " + items);
    }

    /**
     * Uses the index of the Item at position 0 as a one-shot flag read by onBindViewHolder;
     * position 0 must hold the text Item.
     */
    public void showKeyboard() {
        items.get(0).setIndex(1);  //клавиатура покажется при следующей привязке
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    //View ViewItemHolder фото или видео
    private class ViewItemHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        ImageView deleteImageView;
        LinearLayout playLayout;


        /**
         * Sizes each photo or video cell to width by width once in the constructor, so the square
         * holds across rebinds; the delete button is wired here as well.
         */
        private ViewItemHolder(View v) {
            super(v);

            playLayout = v.findViewById(R.id.playLayout);
            imageView = v.findViewById(R.id.imageView);

            deleteImageView = v.findViewById(R.id.deleteImageView);
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier deletions shift indexes;
                    // NO_POSITION means the holder is no longer tied to an item.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener receives the Item before it leaves the list, so it can still
                    // read its id and path.
                    listener.onDelete(items.get(position));
                    items.remove(position);
                    notifyItemRemoved(position);
                    // Rebinding everything lets the add cell repeat its size check, for example
                    // widening back to three cells when the list drops to three entries.
                    notifyDataSetChanged();
                    notifyItemRangeChanged(position, getItemCount() - position);

                    Log.d(LOG_TAG, "onDelete " + String.valueOf(items));
                }
            });

            //делаем квадратом
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) v.getLayoutParams();

            layoutParams.width = width;
            layoutParams.height = width;
            v.setLayoutParams(layoutParams);

        }
    }

    private class ViewItemTextHolder extends RecyclerView.ViewHolder {
        EditText editText;

        private ViewItemTextHolder(View v) {
            super(v);

            editText = v.findViewById(R.id.editText);
            // Every keystroke writes the full text into the Item at position 0 and forwards it to
            // the listener, so the list keeps the current post text even when the view is
            // recycled.
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    items.get(0).setObject(String.valueOf(s));  //0-текст может быть только первым
                    listener.onEdit(String.valueOf(s));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void afterTextChanged(Editable s) {}
            });

            // A newly created text holder takes focus and shows the keyboard right away; later
            // showings go through showKeyboard and the index flag.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    private class ViewItemSocialHolder extends RecyclerView.ViewHolder {
        AppCompatCheckBox twCheckBox, fbCheckBox, inCheckBox;

        private ViewItemSocialHolder(View v) {
            super(v);

            // Each change is passed to the listener as a network name and the new state; no
            // checked state is kept in the adapter, and onBindViewHolder does not set it.
            twCheckBox = v.findViewById(R.id.twCheckBox);
            twCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.onSocial("twitter", isChecked);
                }
            });

            fbCheckBox = v.findViewById(R.id.fbCheckBox);
            fbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onSocial("facebook", isChecked);
                }
            });

            inCheckBox = v.findViewById(R.id.inCheckBox);
            inCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onSocial("instagram", isChecked);
                }
            });

            //блокируем недоступные сети
            if (!status_share.get("twitter")) {
                // All three keys must be present in status_share, since each Boolean is unboxed by
                // these checks.
                twCheckBox.setEnabled(false);
            }
            if (!status_share.get("facebook")) {
                fbCheckBox.setEnabled(false);
            }
            if (!status_share.get("instagram")) {
                inCheckBox.setEnabled(false);
            }

            TextView linkTextView = v.findViewById(R.id.linkTextView);
            String text = "<u>Натисніть, щоб налаштувати постинг\nу інших соціальних мережах</u>";
            // The link text is underlined through HTML markup instead of a span.
            linkTextView.setText(Html.fromHtml(text));
        }
    }
    //ячейка добавления фото или видео
    private class ViewItemAddHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;

        private ViewItemAddHolder(View v) {
            super(v);

            // Tapping anywhere in the add cell asks the listener to choose new media.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChoose();
                }
            });

            rootLayout = v.findViewById(R.id.rootLayout);

            //делаем квадратом
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            // Squares the inner rootLayout, whose parent must be a RelativeLayout, while
            // onBindViewHolder sizes the outer cell, so in the three-wide case the square sits
            // inside a wider cell.
            layoutParams.height = width;
            layoutParams.width = width;
            rootLayout.setLayoutParams(layoutParams);
        }
    }

}
