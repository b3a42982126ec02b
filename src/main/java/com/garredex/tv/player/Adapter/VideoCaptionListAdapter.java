/*
 * Builds the caption choice list for the player. The constructor always adds the "사용 안함" (off)
 * entry and adds "한국어" only when PlayerManager reports a caption. It also records once whether
 * captions are currently visible. onBindViewHolder marks the row that matches that visibility as
 * selected and shows its check button. A click on an unselected row passes the row string to the
 * OnClickListener given at construction. useCaption is read only in the constructor, so later
 * caption changes show only after a new adapter is built.
 */
package com.garredex.tv.player.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterVideoCaptionListBinding;
import com.garredex.tv.player.PlayerManager;

import java.util.ArrayList;

public class VideoCaptionListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<String> itemList;
    private boolean useCaption = false;

    private OnClickListener mOnClickListener = null;
    public interface OnClickListener {
        public void OnItemClick(String item);
    }

    public VideoCaptionListAdapter(Context context,
            OnClickListener onClickListener)
    {
        this.mContext = context;
        this.mOnClickListener = onClickListener;
        
        // The list always starts with the off entry, so it holds one or two items. If there is no
        // PlayerManager instance, or a call throws, only the off row is shown and useCaption stays
        // false.
        itemList = new ArrayList<String>();
        itemList.add("사용 안함");
        try {
            if(PlayerManager.I != null) {
                useCaption = PlayerManager.I.isCaptionVisible();
                if(PlayerManager.I.isCaption())
                    itemList.add("한국어");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AdapterVideoCaptionListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.adapter_video_caption_list, viewGroup, false);
        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final ListViewHolder holder = (ListViewHolder)viewHolder;
        
        if(holder==null || itemList == null)
            return;
        
        String item = itemList.get(position);
        holder.mBinding.txtVideoCaption.setText(item);

        
        // These strings must exactly match the ones added in the constructor. Any other string
        // skips both branches and leaves the row's selection state and button visibility as they
        // were.
        switch (item) {
            case "사용 안함":
                if(!useCaption) {
                    holder.mBinding.layoutRoot.setSelected(true);
                    holder.mBinding.btnSelect.setVisibility(View.VISIBLE);
                } else {
                    holder.mBinding.layoutRoot.setSelected(false);
                    holder.mBinding.btnSelect.setVisibility(View.INVISIBLE);
                }
                break;
            case "한국어":
                if(useCaption) {
                    holder.mBinding.layoutRoot.setSelected(true);
                    holder.mBinding.btnSelect.setVisibility(View.VISIBLE);
                } else {
                    holder.mBinding.layoutRoot.setSelected(false);
                    holder.mBinding.btnSelect.setVisibility(View.INVISIBLE);
                }
                break;
        }
        
        // The bound position is stored on the row view under key -1000 and read back on click to
        // choose the item string.
        holder.mBinding.layoutRoot.setTag(-1000, position);
        holder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                int clickPosition = (int)v.getTag(-1000);
                // Clicking the row that is already selected does nothing, so the callback fires
                // only when the choice changes.
                if (v.isSelected()) {
                    return;
                } else {
                    // 새로운 caption 선택
                    mOnClickListener.OnItemClick(itemList.get(clickPosition));
                }
            }
        });
    }

    
    @Override
    public int getItemCount() {
        if(itemList!=null) {
            return itemList.size();
        }
        return 0;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change what the adapter shows.
     */
    public ArrayList<String> getList() {
        return itemList;
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's text, root layout and select
     * button.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public AdapterVideoCaptionListBinding mBinding;
        public ListViewHolder(AdapterVideoCaptionListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
