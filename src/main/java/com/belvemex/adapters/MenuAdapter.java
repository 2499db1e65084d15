/*
 * Renders a navigation menu from Menu entries and picks one of three row layouts by each entry's
 * id: regular entries with an icon, title and badge, a login row, and a profile header for any
 * other id. getItemViewType and onBindViewHolder both switch on the same id. The entry's object
 * field is read differently per row type: as a title for regular and login rows, and as a User for
 * the profile row. setProfile turns the first entry into the profile header, setBadge updates one
 * entry's counter, and clicks are routed to the MenuListener by row kind.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.MenuListener;
import com.belvemex.models.Menu;
import com.belvemex.models.Settings;
import com.belvemex.models.User;
import com.belvemex.utils.Constants;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private MenuListener listener;

    /**
     * The list is kept by reference; setProfile and setBadge change its entries in place.
     */
    private List<Menu> items = new ArrayList<>();
    private Integer displayWidth;

    public MenuAdapter(List<Menu> items, Context context, Integer displayWidth) {
        this.items = items;
        this.context = context;
        this.displayWidth = displayWidth;
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Type 0 is a regular entry, 27 the login row and 6 the profile header; other values leave
        // vh null.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_menu, parent, false);
            vh = new ViewItemHolder(view);
        } else if (viewType == 27) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_menu_login, parent, false);
            vh = new ViewItemLoginHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_menu_profile, parent, false);
            vh = new ViewItemProfileHolder(view);
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Each listed id maps to type 0 and LOGIN maps to 27. Every remaining id, such as PROFILE
        // after setProfile, falls to the profile layout 6.
        switch (items.get(position).id) {
            case FEED:
            case DATING:
            case CHAT:
            case FOLLOWING:
            case NOTIFICATIONS:
            case LOCATOR:
            case SETTINGS:
            case LOGOUT:
                return 0;
            case LOGIN:
                return 27;
            default:
                return 6;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItemHolder) {
            ViewItemHolder viewHolder = (ViewItemHolder) holder;
            // String.valueOf lets object hold any value here, while the login branch casts it to
            // String.
            viewHolder.titleTextView.setText(String.valueOf(items.get(position).object));

            // Picks a fixed icon per id. LOGOUT reuses the login icon, and ids outside this switch
            // keep whatever drawable the recycled view held.
            switch (items.get(position).id) {
                case FEED:
                    viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_menu_feed));
                    break;
                case DATING:
                    viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_menu_travelers));
                    break;
                case LOCATOR:
                    viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_menu_locator));
                    break;
                case CHAT:
                    viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chat));
                    break;
                case FOLLOWING:
                    viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_follow));
                    break;
                case NOTIFICATIONS:
                    viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_menu_notifications));
                    break;
                case SETTINGS:
                    viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_menu_settings));
                    break;
                case LOGOUT:
                    viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_menu_login));
                    break;
            }

            // A badge of 0 hides the counter, and any other value is shown as its number. Example:
            // setBadge(CHAT, 3) shows "3" next to the chat entry.
            if (items.get(position).badge.equals(0))
                viewHolder.badgeTextView.setVisibility(View.GONE);
            else {
                viewHolder.badgeTextView.setText(String.valueOf(items.get(position).badge));
                viewHolder.badgeTextView.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof ViewItemLoginHolder) {
            ViewItemLoginHolder viewHolder = (ViewItemLoginHolder) holder;
            viewHolder.titleTextView.setText((String) items.get(position).object);

            viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_menu_login));
        } else if (holder instanceof ViewItemProfileHolder) {

            Log.d("ID: APP", items.get(position).id.name());

            // Profile rows expect a User in object. With null, nothing is rebound, so the recycled
            // view keeps its earlier content.
            User user = (User) items.get(position).object;

            if (user != null) {

                // Paths starting with "http" are used directly; others are joined to
                // Constants.MEDIA_HOST.
                if (user.getUserPhoto().startsWith("http"))
                    ((ViewItemProfileHolder) holder).imageView.setImageURI(user.getUserPhoto());
                else ((ViewItemProfileHolder) holder).imageView.setImageURI(Constants.MEDIA_HOST + user.getUserPhoto());

                ViewItemProfileHolder profileHolder = (ViewItemProfileHolder) holder;
                profileHolder.idTextView.setText("ID:" + user.getUserId());
                profileHolder.nameTextView.setText(user.getUserName());
                // An age that is null or the literal string "false" gives an empty line.
                // Otherwise, for example with age 25, the text is "25 " followed by the years
                // string.
                if(user.getUserAge() == null || user.getUserAge().equals("false"))
                    profileHolder.yearTextView.setText("");
                else
                    profileHolder.yearTextView.setText(user.getUserAge() + " " + context.getString(R.string.years));
                profileHolder.cityTextView.setText(user.getUserResidence());
                profileHolder.verifyImageView.setImageResource(R.drawable.ic_no_verify);
                profileHolder.verifyImageView.setVisibility(View.GONE);
            }
        }
    }

    public Menu getItem(int position) {
        return this.items.get(position);
    }

    public void setProfile(User user, Settings settings) {

        // Overwrites the first entry, so the list must hold at least one item. The id change makes
        // getItemViewType return the profile type, and notifyItemChanged rebinds only that row
        // with the new layout.
        items.get(0).id = Menu.MenuItem.PROFILE;
        items.get(0).object = user;
        notifyItemChanged(0);
    }

    /**
     * Swaps in a new list reference and redraws every row.
     */
    public void setItems(List<Menu> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Updates only the first entry whose id matches and redraws just that row; with no match,
     * nothing changes.
     */
    public void setBadge(Menu.MenuItem item, Integer count) {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).id == item) {
                items.get(i).badge = count;
                notifyItemChanged(i);
                break;
            }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class ViewItemHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView badgeTextView;
        ImageView imageView;

        private ViewItemHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.titleTextView);
            badgeTextView = view.findViewById(R.id.badgeTextView);
            imageView = view.findViewById(R.id.imageView);
            // Tints every regular menu icon black, whatever the drawable's own colors are.
            imageView.setColorFilter(Color.BLACK);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the adapter position, which the listener can resolve with getItem;
                    // the position is NO_POSITION during pending updates.
                    listener.onClick(getAdapterPosition());
                }
            });
        }
    }

    private class ViewItemLoginHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        ImageView imageView;

        private ViewItemLoginHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.titleTextView);
            imageView = view.findViewById(R.id.imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The login row reports only the event, without a position.
                    listener.onLogin();
                }
            });
        }
    }

    private class ViewItemProfileHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        ImageView verifyImageView;
        TextView idTextView;
        TextView nameTextView;
        TextView yearTextView;
        TextView cityTextView;

        private ViewItemProfileHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            // Crops the profile photo to a circle once per holder.
            RoundingParams roundingParams = RoundingParams.asCircle();
            imageView.getHierarchy().setRoundingParams(roundingParams);
            verifyImageView = view.findViewById(R.id.verifyImageView);
            idTextView = view.findViewById(R.id.idTextView);
            nameTextView = view.findViewById(R.id.nameTextView);
            yearTextView = view.findViewById(R.id.yearTextView);
            cityTextView = view.findViewById(R.id.cityTextView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks on the profile header call onProfile without a position.
                    listener.onProfile();
                }
            });
        }
    }
}
