/*
 * Shows saved celebrities as a list of round photos with names, newest first, and opens a details
 * screen when a photo is tapped. The constructor reverses the given list in place and opens a
 * database handle. Each bind uses that handle to look up the celebrity's image row, then reads the
 * image file from storage by that row's name plus ".jpg". The count, the binds and the click
 * extras all read the same list, so updateList refills and re-reverses it rather than replacing
 * it.
 */
package com.belmerex.eyeguess.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.activities.ShowDetailsActivity;
import com.belmerex.eyeguess.database.SQLiteDB;
import com.belmerex.eyeguess.pojo.Celebrity;
import com.belmerex.eyeguess.util.images.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    private Context mContext;
    ArrayList<Celebrity> celebrityArrayList;
    SQLiteDB sqLiteDB;

    /**
     * Reverses the caller's own list, not a copy, so the caller sees the new order too: for [A, B,
     * C] both now hold [C, B, A].
     */
    public HistoryAdapter(Context c, ArrayList<Celebrity> celebrityArrayList) {
        mContext = c;
        Collections.reverse(celebrityArrayList);
        this.celebrityArrayList = celebrityArrayList;
        this.sqLiteDB = new SQLiteDB(c);
        sqLiteDB.open();

    }
    public HistoryAdapter(Context c){

    }
    /**
     * Clears and refills the existing list, then reverses it, so [A, B] passed in is shown as [B,
     * A], the same order the constructor gives.
     */
    public void updateList(List<Celebrity> celebrities) {
        celebrityArrayList.clear();
        celebrityArrayList.addAll(celebrities);
        Collections.reverse(celebrityArrayList);
    }

    @Override
    public int getItemCount() {
        return celebrityArrayList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View linkView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_layout, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(linkView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int i) {
        ImageLoader imageLoader = new ImageLoader(mContext);
        // The image row is found through the celebrity's image id, and ".jpg" is appended to its
        // name to form the file name loaded below.
        final String imageName = sqLiteDB.getImage(celebrityArrayList.get(i).getCelebrityImageId()).getImageName() + ".jpg";
        Bitmap bitmap = imageLoader.loadImageFromStorage("", imageName);
        viewHolder.image.setImageBitmap(bitmap);

        for (int j = 0; j < celebrityArrayList.size(); j++) {
            Celebrity celebrity = celebrityArrayList.get(i);
            viewHolder.name.setText(celebrity.getCelebrityName());
        }

        // The tap sends the file name and the Celebrity at position i, the position captured when
        // this row was bound, as extras; putExtra accepts the Celebrity only because it is
        // Serializable or Parcelable.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ShowDetailsActivity.class);
                intent.putExtra("name",imageName);
                intent.putExtra("Celebrity",celebrityArrayList.get(i));
                mContext.startActivity(intent);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        TextView name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.android_gridview_image);
            name = itemView.findViewById(R.id.android_gridview_text);
        }
    }
}
