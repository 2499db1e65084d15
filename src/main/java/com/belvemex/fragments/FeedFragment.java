package com.belvemex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;

/**
 * The FEED screen of the drawer: its bar with the drawer button. The feed itself has no source
 * (the getUserFeed reply is not handled), so nothing is requested here.
 */
public class FeedFragment extends WrapperFragment {

    private MainActivity mainActivity;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity.fragment = this;
        mainActivity.initToolbar();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_feed, container, false);
            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.drawerLayout.openDrawer(Gravity.START);
                }
            });
        }
        return view;
    }

    @Override
    protected void init() {
    }

    @Override
    public void initUI() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }
}
