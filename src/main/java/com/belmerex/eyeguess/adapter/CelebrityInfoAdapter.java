/*
 * Grid adapter that turns a list of Celebrity link entries into icon-and-label cells. Tapping a
 * cell opens that entry's url in WebActivity.
 */
package com.belmerex.eyeguess.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.activities.WebActivity;
import com.belmerex.eyeguess.pojo.Celebrity;

import java.util.ArrayList;

/**
 * Grid of a celebrity's links, used when there are too many for the icon row. Each item holds the
 * icon in getImageId(), the site in getCelebrityName() and the link in getUrl().
 */
public class CelebrityInfoAdapter extends BaseAdapter {

    private Context mContext;
    ArrayList<Celebrity> links;

    /**
     * Keeps the given list object itself; getCount and getView read from it on each call.
     */
    public CelebrityInfoAdapter(Context c, ArrayList<Celebrity> links) {
        mContext = c;
        this.links = links;
    }

    public int getCount() {
        return links.size();
    }

    /**
     * Cells read their data straight from links in getView, so getItem and getItemId return fixed
     * placeholders.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not reused, so each cell carries
        // only its own position's icon, text and listener.
        View gridView = LayoutInflater.from(mContext).inflate(R.layout.celebrity_info_item, parent, false);
        ((ImageView) gridView.findViewById(R.id.icon)).setImageResource(links.get(position).getImageId());
        ((TextView) gridView.findViewById(R.id.text)).setText(links.get(position).getCelebrityName());
        // position is final, so each listener keeps its own cell's index: a tap on the third cell
        // opens the url of links.get(2).
        gridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", links.get(position).getUrl());
                mContext.startActivity(intent);
            }
        });
        return gridView;
    }
}
