package com.garredex.tv.common.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 리스트 끝까지 내리면 onLoadMore 를 한 번 부른다. 아이템 수가 늘어난 뒤에야 다시 부른다.
 * 새로고침으로 리스트를 비울 때는 onDataCleared 를 불러 처음 상태로 돌린다.
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private int mPreviousTotal = 0;     // 마지막으로 확인한 아이템 수
    private boolean mIsLoading = true;  // 더 불러오는 중 (아이템 수가 늘기를 기다림)

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();

        if (mIsLoading && totalItemCount > mPreviousTotal) {
            mIsLoading = false;
            mPreviousTotal = totalItemCount;
        }

        if (dy > 0) {
            onScrollDown();

            if (!mIsLoading && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
                mIsLoading = true;
                onLoadMore();
            }
        } else if (dy < 0) {
            onScrollUp();
        }
    }

    public void onDataCleared() {
        mPreviousTotal = 0;
        mIsLoading = true;
    }

    public abstract void onLoadMore();

    public abstract void onScrollUp();

    public abstract void onScrollDown();
}
