/*
 * Logs each lifecycle callback it overrides to the "ScreenLifecycle" logger tag, prefixed with the
 * runtime subclass name, and offers an optional RequestListener hook. Subclasses call
 * callRequestStart and callRequestFinish around their own work, and both calls do nothing until
 * setRequestListener has stored a listener.
 */
package com.garredex.tv.common.baseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.orhanobut.logger.Logger;

public class BaseFragment extends Fragment {

    private final String TAG = "ScreenLifecycle";

    public BaseFragment() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getClass() resolves to the concrete subclass, so a line reads like "BaseWebViewFragment
        // onViewCreated" rather than naming this base class.
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onViewCreated");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onAttach");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onPause");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.t(TAG).d(this.getClass().getSimpleName() + " onDestroyView");
    }

    /**
     * Holds at most one listener; a later setRequestListener call replaces it, and passing null
     * turns both notifications off again.
     */
    private RequestListener requestListener = null;

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void callRequestStart() {
        if (requestListener != null) {
            requestListener.onStart();
        }
    }

    public void callRequestFinish() {
        if (requestListener != null) {
            requestListener.onFinish();
        }
    }

    public interface RequestListener {
        void onStart();

        void onFinish();
    }


}
