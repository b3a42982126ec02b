/*
 * Shows the player settings menu, with one row for each title in the list given to the
 * constructor. Each row gets an icon and, where one applies, the current value in parentheses. On
 * every bind, the saved quality and speed are read from SharedPreferencesManager according to the
 * play type given at construction. ONAIR uses the live quality, and ARCHIVE, VOD and CLIP use the
 * VOD quality and the speed. The caption row reads PlayerManager's current visibility instead. A
 * click passes the row title to the OnClickListener, and the caller decides what to do. Values are
 * read at bind time, so rebinding after a setting changes shows the new values.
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
import com.garredex.tv.common.define.Constants;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.databinding.AdapterVideoSettingListBinding;
import com.garredex.tv.player.PlayerManager;

import java.util.ArrayList;

public class VideoSettingListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<String> mItemList;
    private int mPlayType = 0;
    private OnClickListener mOnClickListener = null;

    public interface OnClickListener {
        public void OnItemClick(final String title);
    }

    public VideoSettingListAdapter(Context context,
                                   ArrayList<String> list,
                                   int playerType,
                                   OnClickListener onClickListener)
    {
        mContext = context;
        mOnClickListener = onClickListener;
        mItemList = list;
        mPlayType = playerType;
    }
    
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AdapterVideoSettingListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.adapter_video_setting_list, viewGroup, false);
        return new ListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // These empty defaults stay in place for play types outside the switch. In that case a
        // "화질" row shows "()". Speed is also never read for ONAIR, so a "배속" row there shows "()"
        // as well.
        String quality = "";
        String speed = "";
        // Preferences are read again for every bound row, including rows that show neither value.
        switch (mPlayType) {
        case Constants.PLAY_TYPE_ONAIR:
            quality = new SharedPreferencesManager(mContext).getVideoQuality();       // 저장된 유저 설정 storage 값
            break;
        case Constants.PLAY_TYPE_ARCHIVE:
        case Constants.PLAY_TYPE_VOD:
        case Constants.PLAY_TYPE_CLIP:
            quality = new SharedPreferencesManager(mContext).getVodVideoQuality();    // 저장된 유저 설정 storage 값
            speed = new SharedPreferencesManager(mContext).getVideoSpeed();        // 저장된 유저 설정 storage 값
            break;
        default:
            break;
        }

        final ListViewHolder holder = (ListViewHolder)viewHolder;
        if(holder!=null && mItemList!=null) {

            if ( mItemList.size() > 0 ) {

                String item = mItemList.get(position);
                holder.mBinding.txtTitle.setText(item);
                // The subtitle is set only for quality, caption and speed. Share and unmatched
                // titles show an empty subtitle.
                switch (item) {
                    case "화질":
                        holder.mBinding.btnIcon.setImageResource(R.drawable.resolution);
                        holder.mBinding.txtSubTitle.setText("(" + quality + ")");
                        break;
                    case "자막":
                        holder.mBinding.btnIcon.setImageResource(R.drawable.subtitles);
                        // The caption value comes from the player's live state rather than from
                        // saved preferences. Its wording matches the entries of the caption list.
                        if(PlayerManager.I.isCaptionVisible()) {
                            holder.mBinding.txtSubTitle.setText("(한국어)");
                        } else {
                            holder.mBinding.txtSubTitle.setText("(사용 안함)");
                        }
                        break;
                    case "공유":
                        holder.mBinding.btnIcon.setImageResource(R.drawable.share);
                        holder.mBinding.txtSubTitle.setText("");
                        break;
                    case "배속":
                        holder.mBinding.btnIcon.setImageResource(R.drawable.icon_speed);
                        holder.mBinding.txtSubTitle.setText("(" + speed + ")");
                        break;
                    default:
                        // Clearing the icon and subtitle keeps a reused row from showing values
                        // left over from a title it displayed earlier.
                        holder.mBinding.btnIcon.setImageDrawable(null);
                        holder.mBinding.txtSubTitle.setText("");
                        break;
                }
                
                // The position is stored on the row and read back on click, so the title is looked
                // up in mItemList at the moment of the click.
                holder.mBinding.layoutRoot.setTag(-1000, position);
                holder.mBinding.layoutRoot.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Exceptions from the lookup or from the caller's callback are printed and
                        // swallowed, so a failing action does not propagate out of the click.
                        try {
                            int clickPosition = (int)v.getTag(-1000);
                            String strTitle = mItemList.get(clickPosition);
                            mOnClickListener.OnItemClick(strTitle);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    
    @Override
    public int getItemCount() {
        if(mItemList!=null) {
            return mItemList.size();
        }
        return 0;
    }

    /**
     * Returns the list passed to the constructor, so the caller and the adapter share it.
     */
    public ArrayList<String> getList() {
        return mItemList;
    }
    
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public AdapterVideoSettingListBinding mBinding;
        public ListViewHolder(AdapterVideoSettingListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
