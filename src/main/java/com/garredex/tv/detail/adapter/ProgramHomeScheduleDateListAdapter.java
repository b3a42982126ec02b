/*
 * Draws a horizontal strip of days where position n is n days after today, read from the device
 * clock when the row is bound. The item count is Integer.MAX_VALUE, so the strip has no practical
 * end. A single selected position is highlighted. A tap reports the day's index and a compact date
 * string to the listener, then moves the highlight there and rebinds the strip. The starting
 * selection comes from the caller.
 */
package com.garredex.tv.detail.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterProgramHomeScheduleDateListBinding;

import java.util.Calendar;
import java.util.Date;

public class ProgramHomeScheduleDateListAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * Index of the highlighted day, where 0 is today. It is set by the constructor and changed on
     * every tap.
     */
    private int mSelectedPosition;
    /**
     * May be null; the click handler checks it first.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position, String date);
    }

    public ProgramHomeScheduleDateListAdapter(Context context, int position, OnItemClickListener onItemClickListener) {
        mContext  =  context;
        mSelectedPosition = position;
        mOnItemClickListener = onItemClickListener;
    }

    // effectively endless list: each position is a day offset from today
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterProgramHomeScheduleDateListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_program_home_schedule_date_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListViewHoler holer = (ListViewHoler) holder;

        if (holer == null)
            return;

        // Only the first day shows the scroll-edge left spacer in place of the item's own left
        // margin. The scroll-edge right spacer is hidden in both branches.
        if(position == 0) {
            holer.mBinding.layoutScrollLeftMargin.setVisibility(View.VISIBLE);
            holer.mBinding.layoutItemLeftMargin.setVisibility(View.GONE);
            holer.mBinding.layoutItemRightMargin.setVisibility(View.VISIBLE);
            holer.mBinding.layoutScrollRightMargin.setVisibility(View.GONE);
        } else {
            holer.mBinding.layoutScrollLeftMargin.setVisibility(View.GONE);
            holer.mBinding.layoutItemLeftMargin.setVisibility(View.VISIBLE);
            holer.mBinding.layoutItemRightMargin.setVisibility(View.VISIBLE);
            holer.mBinding.layoutScrollRightMargin.setVisibility(View.GONE);
        }

        // The selected day uses color_bb50ff and the medium font, and the others use color_000000
        // and the regular font. Both branches set the colour and font so a recycled holder loses
        // its old highlight. The weekday text changes colour only, not font.
        if(mSelectedPosition == position) {
            holer.mBinding.txtDateDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_bb50ff));
            holer.mBinding.txtDateWeek.setTextColor(ContextCompat.getColor(mContext, R.color.color_bb50ff));

            holer.mBinding.txtDateDay.setTypeface(ResourcesCompat.getFont(mContext, R.font.roboto_medium));
        } else {
            holer.mBinding.txtDateDay.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
            holer.mBinding.txtDateWeek.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));

            holer.mBinding.txtDateDay.setTypeface(ResourcesCompat.getFont(mContext, R.font.roboto_regular));
        }

        // Built fresh from the current time on every bind. For example, position 3 shows the date
        // three days ahead, and Calendar.add rolls over month and year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, position);

        holer.mBinding.txtDateDay.setText(makeDayText(calendar));
        holer.mBinding.txtDateWeek.setText(makeDayWeekText(calendar));

        holer.mBinding.layoutItem.setTag(-1000, position);
        holer.mBinding.layoutItem.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The index comes from the tag set at bind time, matching the position whose label
                // was drawn.
                int index = (int) v.getTag(-1000);

                // The date is recomputed from the clock at tap time rather than reused from the
                // bind.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, index);

                if(mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(index, makeDateText(calendar));
                }

                // Stores the tapped position, then rebinds every visible row through
                // notifyDataSetChanged, which clears the old highlight and draws the new one.
                mSelectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Formats year, month and day as digits followed by the space in the pattern; the listener
     * receives that exact string.
     */
    private String makeDateText(Calendar calendar) {
        return DateFormat.format("yyyyMMdd ", calendar.getTime()).toString();
    }

    /**
     * Joins two-digit month and day with a dot; the fifth of March gives "03.05".
     */
    private String makeDayText(Calendar calendar) {
        Date date = calendar.getTime();
        return DateFormat.format("MM", date) + "." + DateFormat.format("dd", date);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to localized string
     * resources. Any other value returns an empty string.
     */
    private String makeDayWeekText(Calendar calendar) {
        String week = "";
        int day = calendar.get(Calendar.DAY_OF_WEEK);

        switch (day) {
            case 1:
                week = mContext.getString(R.string.day_of_the_week_sunday);
                break;
            case 2:
                week = mContext.getString(R.string.day_of_the_week_monday);
                break;
            case 3:
                week = mContext.getString(R.string.day_of_the_week_tuesday);
                break;
            case 4:
                week = mContext.getString(R.string.day_of_the_week_wednesday);
                break;
            case 5:
                week = mContext.getString(R.string.day_of_the_week_thursday);
                break;
            case 6:
                week = mContext.getString(R.string.day_of_the_week_friday);
                break;
            case 7:
                week = mContext.getString(R.string.day_of_the_week_saturday);
                break;
            default:
        }
        return week;
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {
        AdapterProgramHomeScheduleDateListBinding mBinding;

        public ListViewHoler(AdapterProgramHomeScheduleDateListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
