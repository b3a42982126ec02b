/*
 * Shows screens as fragments layered in the R.id.main_frame container and keeps a static list of
 * FragmentInfo entries for back navigation. Each fragment is added on top of those already there
 * and tagged with its full class name, so it can later be found by class or by container. A
 * replace first removes any attached fragment with the same tag. Removal methods take a fragment
 * out of the container and prune the matching or the last list entry, and the back and
 * self-replace methods show MainFragment when the container is empty. Every transaction uses
 * commitAllowingStateLoss, so it runs asynchronously and does not throw after state has been
 * saved.
 */
package com.garredex.tv.manager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garredex.tv.R;
import com.garredex.tv.main.fragment.MainFragment;

import java.util.ArrayList;

/**
 * Fragment 스택 관리
 */
public class FragmentStackManager {

    /**
     * Stack entry that pairs a name key with a fragment: findRemoveFragmentStack matches entries
     * by m_sClassUnicName against a fragment's tag, and exclusionHomeRemoveAllFragmentStack
     * removes m_Fragment from the container.
     */
    public static final class FragmentInfo {
        public Fragment m_Fragment;
        public String m_sClassUnicName;

        FragmentInfo(String classUnicName, Fragment fragment) {
            m_Fragment = fragment;
            m_sClassUnicName = classUnicName;
        }
    }

    // 이전 버튼을 위해 스택에 쌓아주자
    public static ArrayList<FragmentInfo> mFragmentStack;

    public static FragmentStackManager I;

    private FragmentActivity mContext;

    private boolean mDeleteFlag = false;

    public FragmentStackManager(FragmentActivity context)
    {
        this.mContext = context;
        // The list is static, so constructing a new manager empties the stack shared by every
        // instance.
        mFragmentStack = new ArrayList<FragmentInfo>();
    }

    public Fragment getCurFragment()
    {
        // findFragmentById returns the most recently added fragment still in main_frame, which
        // with add-on-top layering is the top screen; it returns null when the container is empty.
        Fragment curFragment = mContext.getSupportFragmentManager().findFragmentById(R.id.main_frame);

        return curFragment;
    }

    public MainFragment getMainFragment() {
        // Looks up by the class-name tag that addFragment assigns, and returns null unless a
        // MainFragment is currently added under that tag.
        Fragment fragment = mContext.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        if (fragment != null && fragment instanceof MainFragment) {
            return (MainFragment)fragment;
        }
        return null;
    }

    /**
     * 화면교체.
     *
     * @param cls
     * @param bundle
     * @param bgBlack
     */
    public void replaceFragment(Class<?> cls, Bundle bundle, Boolean bgBlack) {
        // An instance already added under this class's tag is removed first, together with its
        // stack entry, so the new instance does not sit on top of an old copy of the same screen.
        // The remove and the add are separate transactions, committed in that order.
        Fragment fragment = mContext.getSupportFragmentManager().findFragmentByTag(cls.getName());

        if(fragment != null && !fragment.isDetached())
            removefragment(fragment);

        addFragment(cls, bundle);
    }

    /**
     * 화면교체.
     *
     * @param cls
     * @param bundle
     * @param bgBlack
     */
    public void replaceFragment(Class<?> cls, Bundle bundle, Boolean bgBlack, boolean isBottomToTop) {
        // Same as the three-argument version, but the new fragment is added with the slide
        // animations chosen by isBottomToTop.
        Fragment fragment = mContext.getSupportFragmentManager().findFragmentByTag(cls.getName());

        if(fragment != null && !fragment.isDetached())
            removefragment(fragment);

        addFragment(cls, bundle, isBottomToTop);
    }

    /**
     * 화면 추가
     * @param cls
     * @param bundle
     */
    public void addFragment(Class<?> cls, Bundle bundle)
    {
        // Fragment.instantiate creates the class by reflection and sets bundle as its arguments,
        // so cls must be a Fragment subclass with a public no-argument constructor.
        Fragment replacefragment = Fragment.instantiate(mContext, cls.getName(), bundle);
        FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction();
        // add, not replace: earlier fragments stay in the container beneath this one, which lets
        // popBackStack reveal them by removing only the top one.
        transaction.add(R.id.main_frame, replacefragment, cls.getName());
        transaction.commitAllowingStateLoss();
        mDeleteFlag = false;
    }

    public void addFragment(Class<?> cls, Bundle bundle, boolean isBottomToTop)
    {
        Fragment replacefragment = Fragment.instantiate(mContext, cls.getName(), bundle);
        FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction();
        if (isBottomToTop) {
            // setCustomAnimations must come before add in the transaction to apply to it; the
            // first resource of each pair animates the added fragment in.
            transaction.setCustomAnimations(R.anim.anim_slide_in_up, R.anim.anim_slide_out_down);
        } else {
            transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        }

        transaction.add(R.id.main_frame, replacefragment, cls.getName());
        transaction.commitAllowingStateLoss();
        mDeleteFlag = false;
    }

    /**
     * 과거 프레그먼트를 삭제(화면에 노출되거나, 뒤에 깔려있던 프레그먼트 삭제)
     * @param fragmentdustbin
     */
    public void removefragment(Fragment fragmentdustbin)
    {
        // A null fragment is ignored, and both the container and the stack stay untouched.
        if(fragmentdustbin == null)
        {
            return;
        }

        mDeleteFlag = true;
        FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction();
        transaction.remove(fragmentdustbin);
        transaction.commitAllowingStateLoss();
        // Drops the stack entry matching this fragment's tag right away, even though the queued
        // removal commit runs later.
        findRemoveFragmentStack(fragmentdustbin);
    }

    /**
     * 스택에서 해당 프레그먼트 정보를 찾아 삭제
     * @param fragmentdustbin
     */
    public void findRemoveFragmentStack(Fragment fragmentdustbin)
    {
        if(fragmentdustbin == null)
            return;

        try
        {
            int nCount = 0;
            FragmentInfo fragmentInfo = null;
            // Scans from the bottom of the stack and removes only the first match. Example: with
            // stack [Main, A, B], a fragment tagged B removes index 2 and leaves [Main, A].
            for(nCount = 0; nCount < mFragmentStack.size(); nCount++)
            {
                //스택목록중 최대한 닫으려는 프레그먼트와 같은 프레그먼트 정보를 선택한다.
                fragmentInfo = mFragmentStack.get(nCount);
                // A fragment with a null tag throws a NullPointerException here; the catch prints
                // it and the stack is left unchanged.
                if(fragmentdustbin.getTag().equalsIgnoreCase(fragmentInfo.m_sClassUnicName))
                {
                    mFragmentStack.remove(nCount);
                    return;
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  이전 프레그먼트로 이동 하기 위해  제거
     * @param fragmentdustbin
     */
    public void removeFragmentStack(Fragment fragmentdustbin)
    {
        try
        {
            // 이전버튼 눌렀을경우 스택의 마지막 프레그먼트 지우고 전프레그먼트로 이동
            if(fragmentdustbin != null && mFragmentStack.size() > 0)
            {
                // Always drops the top entry, whatever fragment was passed; the argument only has
                // to be non-null. Example: [Main, A, B] becomes [Main, A].
                mFragmentStack.remove(mFragmentStack.size()-1);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  프레그먼트 스택 초기
     */
    public void removeAllFragmentStack()
    {
        try
        {
            // Removes entries from the last index down to 0; this clears only the list, and
            // fragments in the container are not touched.
            int curidx = mFragmentStack.size() -1;
            while(curidx >= 0)
            {
                FragmentInfo info = mFragmentStack.get(curidx);
                mFragmentStack.remove(curidx);
                curidx--;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears every stack entry except those named exactly as MainFragment's full class name, and
     * also removes and detaches each cleared entry's fragment in its own transaction.
     */
    public void exclusionHomeRemoveAllFragmentStack()
    {
        try
        {
            // Walking from the end keeps the indexes of entries not yet visited valid after each
            // removal. Example: [Main, A, B] removes B at 2 and A at 1, and keeps Main at 0.
            int curidx = mFragmentStack.size() -1;
            while(curidx >= 0)
            {
                FragmentInfo info = mFragmentStack.get(curidx);
                // This comparison is case-sensitive, unlike the tag match in
                // findRemoveFragmentStack.
                if(!"com.garredex.tv.main.fragment.MainFragment".equals(info.m_sClassUnicName))
                {
                    mFragmentStack.remove(curidx);
                    if(info.m_Fragment != null) {
                        FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction();

                        transaction.remove(info.m_Fragment);
                        transaction.detach(info.m_Fragment);
                        transaction.commitAllowingStateLoss();
                    }
                }
                curidx--;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    public FragmentInfo getFragmentStack(int nPosition )
    {
        try
        {
            // Valid positions run from 0 to size-1. For a position equal to size, or a negative
            // one, get throws IndexOutOfBoundsException, which is caught, so null is returned then
            // too. Example: with size 3, position 3 gives null.
            if(mFragmentStack.size() >= nPosition) {
                return mFragmentStack.get(nPosition);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  이전으로 이동하지 않고 나의 아이디만 제거하고 대체한다.
     * @param cls
     * @param bundle
     * @param bgBlack
     */
    public void selfDestroyandReplaceFragment(Class<?> cls, Bundle bundle, Boolean bgBlack)
    {
        // With an empty container this shows MainFragment instead, ignoring cls and bundle.
        if(getCurFragment() == null)
        {
            replaceFragment(MainFragment.class,null,false);
            return;
        }

        Fragment curfragment = mContext.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        if(curfragment == null)
        {
            return;
        }

        FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction();
        // The current screen and the top stack entry are removed before cls is added, so back
        // navigation from the new screen does not return to the one it replaced.
        transaction.remove(curfragment);
        transaction.commitAllowingStateLoss();
        removeFragmentStack(curfragment);

        // From here on this is the same as replaceFragment: an attached copy of cls is removed
        // before a fresh one is added.
        Fragment fragment = mContext.getSupportFragmentManager().findFragmentByTag(cls.getName());
        if(fragment != null && !fragment.isDetached())
            removefragment(fragment);

        addFragment(cls, bundle);
    }

    /**
     * 이전 화면 이동(백버튼 눌렀을때 해당 프래그먼트 destroy시키고 스택에서 지운다.
     */
    public void popBackStack()
    {
        if(getCurFragment() == null)
        {
            replaceFragment(MainFragment.class,null,false);
            return;
        }

        Fragment curfragment = mContext.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        if(curfragment == null)
        {
            return;
        }
        // This overload never pops the home screen, so a back press on MainFragment does nothing.
        if (curfragment instanceof MainFragment)
            return;

        FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction();
        transaction.remove(curfragment);
        // The top stack entry is dropped before the commit; because fragments are layered with
        // add, the fragment beneath becomes the top of main_frame once the removal runs.
        removeFragmentStack(curfragment);

        transaction.commitAllowingStateLoss();

    }

    /**
     * Animated variant. Unlike popBackStack(), it has no MainFragment check, so it also removes
     * MainFragment when that is the current fragment.
     */
    public void popBackStack(boolean isBottomToTop) {
        if(getCurFragment() == null)
        {
            replaceFragment(MainFragment.class,null,false);
            return;
        }

        Fragment curfragment = mContext.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        if(curfragment == null)
        {
            return;
        }

        FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction();
        // With remove, the second (exit) animation of each pair is the one played: slide out down,
        // or slide out left.
        if (isBottomToTop) {
            transaction.setCustomAnimations(R.anim.anim_slide_in_up, R.anim.anim_slide_out_down);
        } else {
            transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        }
        transaction.remove(curfragment);
        removeFragmentStack(curfragment);

        transaction.commitAllowingStateLoss();

    }


}
