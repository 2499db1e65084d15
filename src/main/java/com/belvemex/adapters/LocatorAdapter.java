/*
 * Lists map markers as rows of a single layout, each wrapping either a User or a Place, showing
 * photo, ID, name, details and distance from the current position. onBindViewHolder and the click
 * handler both branch on whether the marker's object is a User, casting anything else to Place, so
 * the list must hold only these two kinds. setMyLocation supplies the reference point for
 * distances, and setItems refills the shared list from a marker collection. Taps are forwarded to
 * the LocatorListener with the unwrapped User or Place.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.LocatorListener;
import com.belvemex.models.CustomClusterItem;
import com.belvemex.models.Place;
import com.belvemex.models.User;
import com.belvemex.utils.Constants;
import com.belvemex.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/*
* Адаптер списка пользователей и мест
 */
public class LocatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "LocatorAdapter";
    /**
     * The constructor stores the caller's list itself; setItems clears and refills it, so the
     * caller's list changes too.
     */
    private List<CustomClusterItem> items = new ArrayList<>();
    private Context context;
    private LocatorListener listener;
    /**
     * Reference point for every distance; until setMyLocation is called it holds the default
     * coordinates of a new Location.
     */
    private Location myLocation = new Location("my");

    public LocatorAdapter(List<CustomClusterItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(LocatorListener listener) {
        this.listener = listener;
    }

    public void setMyLocation(Location myLocation)
    {
        // Does not rebind rows; distances already on screen change only when those rows are bound
        // again.
        this.myLocation = myLocation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locator_list, parent, false);
        viewHolder = new ViewItemHolder(v);

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewItemHolder) {

            if (items.get(position).getObject() instanceof User) {

                User user = (User) items.get(position).getObject();

                // Users and places share the same URL rule: a value starting with "http" is used
                // directly, others are prefixed with Constants.MEDIA_HOST.
                String url = user.getUserPhoto();
                if (url.startsWith("http")) {
                    ((ViewItemHolder) holder).imageView.setImageURI(url);
                } else {
                    url = Constants.MEDIA_HOST + url;
                    ((ViewItemHolder) holder).imageView.setImageURI(url);
                }

                ((ViewItemHolder) holder).idTextView.setText("ID:" + user.getUserId());
                ((ViewItemHolder) holder).nameTextView.setText(user.getUserName());
                ((ViewItemHolder) holder).infoTextView.setText(user.getUserAge() + " " + context.getString(R.string.years) + ", " + Utils.capWords(user.getUserCity() + ", " + user.getUserCountry()));
                ((ViewItemHolder) holder).distanceTextView.setText(distanceToMe(user));
            } else {

                // Any object that is not a User is cast to Place here.
                Place place = (Place) items.get(position).getObject();

                String url = place.getMainPhoto();

                if (url.startsWith("http")) {
                    ((ViewItemHolder) holder).imageView.setImageURI(url);
                } else {
                    url = Constants.MEDIA_HOST + url;
                    ((ViewItemHolder) holder).imageView.setImageURI(url);
                }

                ((ViewItemHolder) holder).idTextView.setText("ID:" + place.getPlaceId());
                ((ViewItemHolder) holder).nameTextView.setText(place.getName().toUpperCase());
                ((ViewItemHolder) holder).infoTextView.setText(place.getAddress());
                ((ViewItemHolder) holder).distanceTextView.setText(distanceToMe(place));
            }
        }
    }

    /**
     * Copies the markers into the existing list instead of replacing it, then redraws all rows; an
     * empty collection leaves the list empty.
     */
    public void setItems(Collection<CustomClusterItem> markers)
    {
        items.clear();
        items.addAll(markers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String distanceToMe(User user) {
        return distanceToMe(myLocation.distanceTo(getLocation(user)));
    }

    public String distanceToMe(Place place) {
        return distanceToMe(myLocation.distanceTo(getLocation(place)));
    }

    /**
     * Rounds to the nearest tenth of a kilometre and prints it with a comma: 1234 m gives 12.34 +
     * 0.5 = 12.84, truncated to 12, shown as "1,2 km"; 1250 m gives 13.0, shown as "1,3 km".
     */
    private String distanceToMe(float meters) {
        int distance = (int) (0.5 + (float) (meters / 100));
        return distance / 10 + "," + distance % 10 + " km";
    }

    /**
     * Builds a Location from the user's stored coordinates so Location.distanceTo can measure from
     * myLocation.
     */
    private Location getLocation(User user) {
        Location location = new Location("user");
        location.setLatitude(user.getUserLocationLat());
        location.setLongitude(user.getUserLocationLng());
        return location;
    }

    private Location getLocation(Place place) {
        Location location = new Location("place");
        location.setLatitude(place.getLat());
        location.setLongitude(place.getLng());
        return location;
    }


    private class ViewItemHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imageView;
        TextView idTextView;
        TextView nameTextView;
        TextView infoTextView;
        TextView distanceTextView;


        private ViewItemHolder(View v) {
            super(v);

            imageView = v.findViewById(R.id.imageView);

            idTextView = v.findViewById(R.id.idTextView);
            nameTextView = v.findViewById(R.id.nameTextView);
            infoTextView = v.findViewById(R.id.infoTextView);
            distanceTextView = v.findViewById(R.id.distanceTextView);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Ignores taps while the holder has no adapter position; the same
                    // User-or-Place test as in binding then picks which listener overload is
                    // called.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (items.get(getAdapterPosition()).getObject() instanceof User) {
                        User user = (User) items.get(getAdapterPosition()).getObject();
                        listener.onClick(user);

                    } else {
                        Place place = (Place) items.get(getAdapterPosition()).getObject();
                        listener.onClick(place);
                    }
                }
            });
        }
    }
}
