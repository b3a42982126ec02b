/*
 * Tracks open Activity instances in one process-wide list held by a lazily created singleton. add
 * skips an activity already listed, delete finishes an activity and drops it, remove only drops
 * it, and allfiniah finishes every listed activity without emptying the list. Membership is by
 * object identity, while isExist matches on exact runtime class.
 */
package com.garredex.tv.common.manager;

import android.app.Activity;

import com.garredex.commonlib.util.LoggingUtil;

import java.util.ArrayList;

public class ProcessManager {

    private static ProcessManager mInstance;
    private ArrayList<Activity> mActivityList = null;

    private ProcessManager()
    {
        mActivityList = new ArrayList<>();
    }

    /**
     * Null is checked outside and again inside the class lock, so a thread that waited on the lock
     * reuses the instance another thread has just created.
     */
    public static ProcessManager getInstance()
    {
        if (mInstance == null)
        {
            synchronized(ProcessManager.class)
            {
                if (mInstance == null)
                {
                    mInstance = new ProcessManager();
                }
            }
        }
        return mInstance;
    }

    public void add(Activity add)
    {
        if (!isActivity(add))
        {
            mActivityList.add(add);
        }
    }

    public void delete(Activity remove)
    {
        if(isActivity(remove)) {
            remove.finish();
            mActivityList.remove(remove);
        }
    }
    public void remove(Activity remove)
    {
        if(isActivity(remove)) {
            mActivityList.remove(remove);
        }
    }

    public boolean isActivity(Activity add_activity)
    {
        for (Activity activity : mActivityList)
        {
            if (activity == add_activity)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares getClass() with ==, so a subclass instance does not count as a match.
     */
    public boolean isExist(Class add_class)
    {
        for (Activity activity : mActivityList)
        {
            if (add_class == activity.getClass())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Finished activities stay in the list; an exception from any finish() ends the loop early and
     * is logged.
     */
    public void allfiniah()
    {
        try
        {
            for(Activity activity: mActivityList)
            {
                if(activity != null)
                {
                    activity.finish();
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
            LoggingUtil.INSTANCE.error();
        }
    }

}
