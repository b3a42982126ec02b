/*
 * Shows a list of Calendar dates, each labelled with "MM.dd" and a localized weekday name, with
 * one item highlighted. The caller supplies the initially highlighted index. A tap reports the
 * item's Calendar and position to the listener, then moves the highlight and rebinds every item.
 * makeDayText and makeDayWeekText build the two labels during each bind.
 */
package com.garredex.tv.schedule.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garredex.tv.R;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.databinding.AdapterWeeklyTableDateListBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeeklyTableDateListAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * Seeded by the constructor without a range check, so an index outside the list highlights no
     * item until a tap.
     */
    private int mSelectedPosition;
    /**
     * May be null, in which case getItemCount reports zero items.
     */
    private final ArrayList<Calendar> mArrayDate;
    private OnItemClickListener mOnItemClickListener;

    public WeeklyTableDateListAdapter(Context context, ArrayList<Calendar> arrayDate, int selectedPosition, OnItemClickListener onItemClickListener) {
        mContext = context;
        mArrayDate = arrayDate;
        mSelectedPosition = selectedPosition;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if(mArrayDate != null)
            return mArrayDate.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterWeeklyTableDateListBinding binding = (AdapterWeeklyTableDateListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_weekly_table_date_list, parent, false);
        return new ListViewHoler(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHoler listViewHolder = (ListViewHoler)holder;
        if(listViewHolder != null)
        {
            // Both branches set a colour because a recycled view would otherwise keep the
            // background from its previous position.
            if(mSelectedPosition == position)
                listViewHolder.mBinding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_5e2880));
            else
                listViewHolder.mBinding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_bb50ff));
            // Declared final so the click handler captures this item's Calendar along with the
            // bind-time position.
            final Calendar calendar = mArrayDate.get(position);
            listViewHolder.mBinding.txtDateDay.setText(makeDayText(calendar));
            listViewHolder.mBinding.txtDateWeek.setText(makeDayWeekText(calendar));

            listViewHolder.mBinding.layoutItem.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The listener is told first, so during the callback mSelectedPosition still
                    // holds the previous index.
                    if(mOnItemClickListener != null)
                        mOnItemClickListener.OnItemClick(calendar, position);
                    mSelectedPosition = position;
                    // Rebinding all items repaints both the previously highlighted item and the
                    // newly tapped one.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public class ListViewHoler extends RecyclerView.ViewHolder {

        AdapterWeeklyTableDateListBinding mBinding;

        public ListViewHoler(AdapterWeeklyTableDateListBinding dataBinding) {
            super(dataBinding.getRoot());
            mBinding = dataBinding;
        }
    }

    /**
     * Month and day are zero-padded to two digits and joined with a dot, so March 5 gives "03.05".
     */
    private String makeDayText(Calendar calendar)
    {
        Date date = calendar.getTime();
        CharSequence month = DateFormat.format("MM", date);
        CharSequence day = DateFormat.format("dd", date);
        String dateStr = month + "." + day;
        return dateStr;
    }

    private String makeDayWeekText(Calendar calendar)
    {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), and each value maps to its own string
        // resource.
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        String day_of_the_week;
        switch (week)
        {
            case Calendar.SUNDAY:
                day_of_the_week = mContext.getString(R.string.day_of_the_week_sunday);
                break;
            case Calendar.MONDAY:
                day_of_the_week = mContext.getString(R.string.day_of_the_week_monday);
                break;
            case Calendar.TUESDAY:
                day_of_the_week = mContext.getString(R.string.day_of_the_week_tuesday);
                break;
            case Calendar.WEDNESDAY:
                day_of_the_week = mContext.getString(R.string.day_of_the_week_wednesday);
                break;
            case Calendar.THURSDAY:
                day_of_the_week = mContext.getString(R.string.day_of_the_week_thursday);
                break;
            case Calendar.FRIDAY:
                day_of_the_week = mContext.getString(R.string.day_of_the_week_friday);
                break;
            case Calendar.SATURDAY:
                day_of_the_week = mContext.getString(R.string.day_of_the_week_saturday);
                break;
            // Any value outside SUNDAY through SATURDAY leaves the weekday label empty.
            default:
                day_of_the_week = "";
                break;
        }

        return day_of_the_week;
    }

    /**
     * Receives the tapped date and its position, before the adapter moves its highlight.
     */
    public interface OnItemClickListener {
        public void OnItemClick(Calendar calendar, int position);
    }
}
