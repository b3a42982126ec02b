/*
 * Shows a list of PlaylistItem entries as RecyclerView rows, each with a thumbnail, a title, a
 * play time and a selected marker. onCreateViewHolder inflates playlist_item, and PlayListHolder
 * looks up the row's child views once. onBindViewHolder then fills those views from the item at
 * the given position. Thumbnails load through Util.loadGlideImageList with a Glide request manager
 * made from the context. Row clicks go to the PlayItemListener given to setPlayItemListener, and
 * only the row matching playingPos, which is fixed at construction, shows the marker.
 */
package com.garredex.jtbcplayer2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.jtbcplayer2.R;
import com.garredex.jtbcplayer2.data.PlaylistItem;
import com.garredex.jtbcplayer2.util.Util;

import java.util.List;

public class PlaylistHorizontalAdapter extends RecyclerView.Adapter<PlaylistHorizontalAdapter.PlayListHolder> {

    /**
     * The list is kept by reference, so getItemCount and binding see later changes made to it
     * elsewhere. The adapter itself never adds or removes items, and the list must be non-null
     * before the first count.
     */
    private List<PlaylistItem> playlistItems;
    private Context mContext;
    private PlayItemListener playItemListener;
    /**
     * Index of the row marked as playing; it is set only in the constructor.
     */
    private int playingPos;
    private RequestManager requestManager;

    public PlaylistHorizontalAdapter(Context mContext, List<PlaylistItem> playlistItems, RequestManager requestManager, int playingPos) {
        this.mContext = mContext;
        this.playlistItems = playlistItems;
        this.playingPos = playingPos;
        this.requestManager = Glide.with(mContext);
    }

    @NonNull
    @Override
    public PlayListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item, parent, false);
        PlayListHolder holder = new PlayListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PlayListHolder holder, final int position) {
        Util.loadGlideImageList(mContext, this.requestManager, holder.playitemImage, playlistItems.get(position).getImageUrl());

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the click happens, so a listener set after
                // binding still receives clicks. The position passed on is the one captured when
                // the row was bound.
                playItemListener.onPlayItemClick(view, position);
            }
        });

        holder.playitemTitle.setText(playlistItems.get(position).getTitle());
        holder.playitemTime.setText(playlistItems.get(position).getPlayTime());

        // The else branch is needed because holders are recycled. A holder that showed the marker
        // for row 1 must hide it when rebound to row 3 while playingPos is 1.
        if(this.playingPos == position)
            holder.imgSelected.setVisibility(View.VISIBLE);
        else
            holder.imgSelected.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.playlistItems.size();
    }

    public class PlayListHolder extends RecyclerView.ViewHolder {

        public FrameLayout root;
        public ImageView playitemImage;
        public TextView playitemTitle;
        public TextView playitemTime;

        public ImageView imgSelected;

        public PlayListHolder(@NonNull View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root);
            playitemImage = itemView.findViewById(R.id.playitem_image);
            playitemTitle = itemView.findViewById(R.id.playitem_title);
            playitemTime = itemView.findViewById(R.id.playitem_time);

            imgSelected = itemView.findViewById(R.id.img_selected);
        }
    }

    public interface PlayItemListener {
        void onPlayItemClick(View v, int position);
    }

    public void setPlayItemListener(PlayItemListener playItemListener) {
        this.playItemListener = playItemListener;
    }
}
