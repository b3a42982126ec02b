/*
 * Runs a search screen: a list of popular programs loaded on open, a text box that swaps between a
 * stored search-history panel and a server suggestion panel as the user types, and either a result
 * grid or a direct jump to one program once a search is submitted. Typed text flows from the
 * TextWatcher and the focus listener into requestAutoCompleteList, whose reply shows suggestions
 * or falls back to selectDb. The search key, a history tap and a suggestion tap each end in
 * requestSearchResultList. History lives in a Realm opened in init and closed in onDestroyView,
 * and selectDb, insertDb, deleteDb and deleteAllDb share that instance and the mHistoryList built
 * from it. Showing history, and saving typed searches and suggestion picks, depend on the
 * auto-save preference read through SharedPreferencesManager.
 */
package com.garredex.tv.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garredex.commonlib.util.FirebaseAnalyticsUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.baseFragment.BaseFragment;
import com.garredex.tv.common.define.ApiConstants;
import com.garredex.tv.common.objectData.SearchHistoryData;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.FragmentSearchBinding;
import com.garredex.tv.manager.FragmentStackManager;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.PopProgramList;
import com.garredex.tv.network.api.SearchAutoCompletList;
import com.garredex.tv.network.api.SearchResultList;
import com.garredex.tv.network.apidata.ProgramData;
import com.garredex.tv.network.apidata.VodData;
import com.garredex.tv.search.adapter.AutoCompleteListAdapter;
import com.garredex.tv.search.adapter.HistoryErrorListAdapter;
import com.garredex.tv.search.adapter.HistoryListAdapter;
import com.garredex.tv.search.adapter.PopProgramListAdapter;
import com.garredex.tv.search.adapter.SearchResultListAdapter;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

/**
 * onCreateView builds the binding, onViewCreated opens storage and wires listeners before the
 * first network call, and onDestroyView cancels, closes and detaches; methods that use mRealm
 * expect to run between those points.
 */
public class SearchFragment extends BaseFragment {

    /**
     * Data-binding object for fragment_search; every view reference goes through it, so it must be
     * set in onCreateView before any listener can fire.
     */
    private FragmentSearchBinding           mBinding;
    private PopProgramListAdapter           mPopProgramListAdapter;
    private HistoryListAdapter              mHistoryListAdapter;
    private HistoryErrorListAdapter         mHistoryErrorListAdapter;
    private AutoCompleteListAdapter         mAutoCompleteListAdapter;
    private SearchResultListAdapter         mSearchResultListAdapter;

    /**
     * Glide request manager from the fragment's context, handed to the result grid adapter for
     * loading images.
     */
    private RequestManager                  mRequestManager;
    /**
     * Realm holding SearchHistoryData rows; opened in init and closed in onDestroyView, which is
     * why selectDb checks isClosed before using it.
     */
    private Realm                           mRealm;
    /**
     * Source of the history auto-save flag; it is read again on each use, so toggling it from the
     * history panel takes effect on the next selectDb.
     */
    private SharedPreferencesManager        mPm;
    /**
     * Latest suggestion request, kept so it can be cancelled when a newer query starts, when a
     * keyword is picked, or when the view is destroyed.
     */
    private SearchAutoCompletList           mSearchAutoRequest;

    /**
     * Keywords currently shown in the history panel, rebuilt in place by selectDb; deleteDb
     * indexes it with adapter positions, so its order must match what the adapter shows.
     */
    private ArrayList<String>               mHistoryList = null;
    /**
     * Last suggestion list received; replaced on each successful reply.
     */
    private ArrayList<String>               mAutoComplteList = null;

    /**
     * Character limit for the search box, enforced by the TextWatcher and quoted in the alert
     * message.
     */
    private final int maxLength = 100;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is added by the fragment framework.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        View view = mBinding.getRoot();

        mRequestManager = Glide.with(getContext());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must run first: the listeners wired next can call selectDb and insertDb, which need
        // mRealm and mPm.
        init();
        setUiResourse();

        // Popular programs are fetched once per view creation and stay as the default content
        // until a result list hides them.
        requestPopProgramList();

        Util.sendFAScreen(getActivity(), "search_main");
    }

    private void init() {
        try {
            // If the default Realm cannot be opened, this falls back to a configuration that
            // deletes the stored database when its schema needs migration, so saved history is
            // lost rather than the screen failing.
            mRealm = Realm.getDefaultInstance();
        } catch (Exception e) {
            mRealm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        }

        mPm = new SharedPreferencesManager(getContext());
    }

    private void setUiResourse() {
        // Back goes through the shared view controller's back stack.
        mBinding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewControlManager.I.popBackStack();
            }
        });

        mBinding.btnDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing the text runs through the TextWatcher, which hides this button and
                // shows history.
                mBinding.editSearch.setText("");
            }
        });

        // Built once here and reused each time afterTextChanged trims overlong input.
        AlertDialog dialog = maxLengthAlertDialog();

        mBinding.editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Over the limit: drop the newly typed part and restore the cursor
                if (s.length() > maxLength) {
                    // Example with maxLength 100: pasting 5 characters at position 98 of a
                    // 98-character query gives start 98, count 5 and length 103, so characters 98
                    // to 102 are removed, the text returns to 98 characters and the cursor to 98.
                    // The setText call re-enters this watcher with the shorter text.
                    try {
                        Editable newEdit = Editable.Factory.getInstance().newEditable(s.toString()).
                                delete(start, start + count);

                        mBinding.editSearch.setText(newEdit);
                        mBinding.editSearch.setSelection(start);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Empty text shows stored history; any other text starts a suggestion request,
                // once per change.
                if (s.toString().isEmpty()) {
                    mBinding.btnDelete.setVisibility(View.GONE);
                    selectDb();
                } else {
                    mBinding.btnDelete.setVisibility(View.VISIBLE);
                    requestAutoCompleteList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Backstop for text still over the limit here: everything from index 100 on is cut
                // and the limit dialog is shown.
                if (s.length() > maxLength) {
                    s.delete(maxLength, s.length());
                    dialog.show();
                }
            }
        });

        // Makes the keyboard offer a search action, which the editor listener below checks for.
        mBinding.editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Blank or whitespace-only input returns false and leaves the key to default
                // handling; otherwise the action is consumed even when it is not the search
                // action.
                if (!mBinding.editSearch.getText().toString().trim().equals("")) {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        FirebaseAnalyticsUtil.INSTANCE.logEvent("Search", "Search_text", v.getText().toString());
                        hideKeyBoard();
                        // The untrimmed text is searched, then focus is cleared; when auto-save is
                        // on, insertDb reads the box again, which still holds the same text.
                        requestSearchResultList(v.getText().toString());

                        mBinding.editSearch.clearFocus();
                        if (mPm.getSearchHistoryAutoSaveState()) {
                            insertDb(mBinding.editSearch.getText().toString());
                        }
                    }

                    return true;

                }

                return false;
            }
        });

        mBinding.editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus matters; the clearFocus calls elsewhere reach here with
                // hasFocus false and change nothing.
                if (hasFocus) {
                    // Same split as the TextWatcher: an empty box shows history, otherwise
                    // suggestions for the current text.
                    if (mBinding.editSearch.length() == 0) {
                        mBinding.btnDelete.setVisibility(View.INVISIBLE);
                        selectDb();
                    } else {
                        mBinding.btnDelete.setVisibility(View.VISIBLE);
                        requestAutoCompleteList(mBinding.editSearch.getText().toString());
                    }
                }
            }
        });

        // Starting a drag on either overlay list hides the keyboard.
        mBinding.listSearchHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyBoard();
                }
            }
        });

        mBinding.listSearchAutoComple.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyBoard();
                }
            }
        });

        // Tapping the history overlay's layout hides it and the keyboard.
        mBinding.layoutSearchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutSearchHistory.setVisibility(View.GONE);
                hideKeyBoard();
            }
        });

        // Same for the suggestion overlay.
        mBinding.layoutSearchAutoComple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutSearchAutoComple.setVisibility(View.GONE);
                hideKeyBoard();
            }
        });
    }

    private void requestPopProgramList() {
        // The loading popup is stopped on every outcome, including a null response and a network
        // error.
        Util.startLoadingPopup(getActivity() );
        PopProgramList request = new PopProgramList((BaseActivity) getActivity());
        request.execute(new PopProgramList.Callback() {
            @Override
            public void onSuccess(PopProgramList.Response response) {
                if (response != null) {
                    // A missing or empty list goes to setEmptyPopProgramList, which does nothing,
                    // so the list stays empty.
                    if (response.popProgramList != null && response.popProgramList.size() > 0) {
                        setPopProgramList(response.popProgramList);
                    } else {
                        setEmptyPopProgramList();
                    }
                }
                Util.stopLoadingPopup(getActivity() );
            }

            @Override
            public void onNetworkError() {
                Util.stopLoadingPopup(getActivity() );
            }
        });
    }

    private void setPopProgramList(ArrayList<ProgramData> list) {
        // A new adapter is built per load, laid out as a single vertical column.
        mPopProgramListAdapter = new PopProgramListAdapter(getContext(), list);

        mBinding.listPopProgram.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listPopProgram.setAdapter(mPopProgramListAdapter);
    }

    private void setEmptyPopProgramList() {

    }

    private void setHistoryList() {
        // The adapter receives mHistoryList itself, the same list object selectDb later clears and
        // refills.
        mHistoryListAdapter = new HistoryListAdapter(getContext(), mHistoryList, new HistoryListAdapter.OnClickListener() {
            @Override
            public void onItemClick(String keyword) {
                // Order matters: setText fires the TextWatcher, which starts a suggestion request,
                // so it is cancelled right after to keep suggestions from opening over the
                // results; the box is also filled before insertDb, which stores the box's text for
                // a new row.
                mBinding.editSearch.setText(keyword);
                if (mSearchAutoRequest != null) {
                    mSearchAutoRequest.cancel();
                }
                hideKeyBoard();
                // A tapped history keyword is saved without checking the auto-save flag; since it
                // came from stored history, insertDb normally only refreshes its time.
                insertDb(keyword);
                mBinding.editSearch.clearFocus();
                requestSearchResultList(keyword);
            }

            @Override
            public void onDelete(int pos) {
                // pos indexes mHistoryList, which selectDb filled in display order.
                deleteDb(pos);
            }

            @Override
            public void onSaveOnOff() {
                // Re-reads the preference so the panel switches between history and the disabled
                // notice.
                selectDb();
            }

            @Override
            public void onAllDelete() {
                deleteAllDb();
            }

            @Override
            public void onClose() {
                mBinding.layoutSearchHistory.setVisibility(View.GONE);
                mBinding.editSearch.clearFocus();
            }
        });

        mBinding.listSearchHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listSearchHistory.setAdapter(mHistoryListAdapter);
    }

    /**
     * state tells the adapter why nothing is listed: selectDb passes 0 when auto-save is off and 1
     * when it is on but no recent entries exist.
     */
    private void setHistoryErrorList(int state) {
        mBinding.layoutSearchAutoComple.setVisibility(View.GONE);
        mBinding.layoutSearchHistory.setVisibility(View.VISIBLE);
        mHistoryErrorListAdapter = new HistoryErrorListAdapter(getContext(), state, new HistoryErrorListAdapter.OnClickListener() {
            @Override
            public void onSaveOnOff() {
                selectDb();
            }

            @Override
            public void onClose() {
                mBinding.layoutSearchHistory.setVisibility(View.GONE);
                mBinding.editSearch.clearFocus();
            }
        });

        mBinding.listSearchHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listSearchHistory.setAdapter(mHistoryErrorListAdapter);
    }

    /**
     * Shows the suggestion panel in place of history and hands searchWord to the adapter along
     * with the rows.
     */
    private void setAutoCompleteList(String searchWord, ArrayList<String> list){
        mBinding.layoutSearchAutoComple.setVisibility(View.VISIBLE);
        mBinding.layoutSearchHistory.setVisibility(View.GONE);

        mAutoCompleteListAdapter = new AutoCompleteListAdapter(getContext(), searchWord, list, new AutoCompleteListAdapter.OnClickListener() {
            @Override
            public void onItem(String keyWord) {
                // Like a history tap: the search starts, then setText fires the TextWatcher and
                // its new suggestion request is cancelled; the keyword is saved only with
                // auto-save on, after the box holds it, since insertDb stores the box's text for
                // new rows.
                hideKeyBoard();
                requestSearchResultList(keyWord);
                mBinding.editSearch.setText(keyWord);
                if (mSearchAutoRequest != null) {
                    mSearchAutoRequest.cancel();
                }
                if (mPm.getSearchHistoryAutoSaveState()) {
                    insertDb(keyWord);
                }
            }

            @Override
            public void onClose() {
                mBinding.layoutSearchAutoComple.setVisibility(View.GONE);
            }
        });

        mBinding.listSearchAutoComple.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.listSearchAutoComple.setAdapter(mAutoCompleteListAdapter);
    }

    private void requestAutoCompleteList(String searchWord) {
        // Only the latest request is kept; the previous one is cancelled first.
        if (mSearchAutoRequest != null) {
            mSearchAutoRequest.cancel();
        }

        mSearchAutoRequest = new SearchAutoCompletList((BaseActivity) getActivity(), searchWord);
        mSearchAutoRequest.execute(new SearchAutoCompletList.Callback() {
            @Override
            public void onSuccess(SearchAutoCompletList.Response response) {
                // A null response changes nothing on screen.
                if (response != null) {
                    mAutoComplteList = response.searchResultList;

                    // Suggestions appear only if some arrived and the box is still non-empty when
                    // the reply comes back, so clearing the box before the reply keeps history on
                    // screen; an empty reply falls back to history.
                    if (mAutoComplteList != null && mAutoComplteList.size() > 0) {
                        if (mBinding.editSearch.getText().toString() != null && !mBinding.editSearch.getText().toString().equals("")) {
                            setAutoCompleteList(searchWord, mAutoComplteList);
                        }
                    } else {
                        selectDb();
                    }
                }
            }

            @Override
            public void onNetworkError() {
                // On network failure the history panel is shown instead.
                selectDb();
            }
        });
    }

    private void requestSearchResultList(String keyword) {
        // The loading popup is stopped on every path, including a null response and no matches.
        Util.startLoadingPopup(getActivity());
        SearchResultList request = new SearchResultList((BaseActivity) getActivity(), keyword);
        request.execute(new SearchResultList.Callback() {
            @Override
            public void onSuccess(SearchResultList.Response response) {

                if (response != null) {
                    ArrayList<VodData> programListByPopularity = response.programListByPopularity;
                    ArrayList<VodData> programList = response.programList;
                    int totalCount = response.totalCount;

                    // Precedence: direct matches first; exactly one match skips the result page
                    // and opens that program; several fill the grid with totalCount; with none,
                    // popular programs fill it as a fallback with count 0; if both lists are empty
                    // nothing changes.
                    if (programList != null && programList.size() > 0) {
                        if(programList.size() == 1){

                            // SMR programs open in the main fragment's TV clips tab at
                            // BASE_TVCLIPS plus v1/smr/program/info/ and the program id, then this
                            // screen is popped; errors in that navigation are only printed.
                            if (programList.get(0).programType.equals("SMR")) {
                                try {
                                    ViewControlManager.I.changeMainFragmentTab();
                                    FragmentStackManager.I.getMainFragment().goTVClipsDetail(String.format(ApiConstants.BASE_TVCLIPS + "v1/smr/program/info/%s", programList.get(0).programId));
                                    ViewControlManager.I.popBackStack();

                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                            }else {
                                // Other types open the program detail view on top of this screen
                                // using the id and contentsDiv.
                                ViewControlManager.I.addProgramDetailView(programList.get(0).programId,  programList.get(0).contentsDiv);
                            }

                        }else{
                            setSearchResultList(programList, totalCount, true);
                        }
                    } else if (programListByPopularity != null && programListByPopularity.size() > 0) {
                        setSearchResultList(programListByPopularity, 0, false);
                    }
                }
                Util.stopLoadingPopup(getActivity());
            }

            @Override
            public void onNetworkError() {
                Util.stopLoadingPopup(getActivity());
            }
        });
    }

    /**
     * isMatch picks the header: true shows the success title with the count, false shows the fail
     * title and fixed text for the popularity fallback.
     */
    private void setSearchResultList(ArrayList<VodData> list, int totalCount, boolean isMatch){
        // No code sets listPopProgram visible again, so once results appear the popular list stays
        // hidden for this view.
        mBinding.layoutSearchHistory.setVisibility(View.GONE);
        mBinding.layoutSearchAutoComple.setVisibility(View.GONE);
        mBinding.listPopProgram.setVisibility(View.GONE);
        mBinding.layoutSearchResult.setVisibility(View.VISIBLE);

        if(isMatch){
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format(getContext().getString(R.string.search_result_data_success_sub_title), totalCount));
            int color = ContextCompat.getColor(getContext(), R.color.color_bb50ff);
            // Colors the count, relying on the formatted string placing it at index 2: for
            // totalCount 42 the two digits give a span from 2 to 4, covering characters 2 and 3.
            builder.setSpan(new ForegroundColorSpan(color), 2, String.valueOf(totalCount).length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            mBinding.txtSearchResultSuccessTitle.setVisibility(View.VISIBLE);
            mBinding.txtSearchResultFailTitle.setVisibility(View.GONE);
            mBinding.txtSearchResultSubTitle.setText(builder);
        }else{
            mBinding.txtSearchResultSuccessTitle.setVisibility(View.GONE);
            mBinding.txtSearchResultFailTitle.setVisibility(View.VISIBLE);
            mBinding.txtSearchResultSubTitle.setText(getContext().getString(R.string.search_result_data_fail_sub_title)); }

        mSearchResultListAdapter = new SearchResultListAdapter(getContext(), mRequestManager, list, new SearchResultListAdapter.OnClickListener() {
            @Override
            public void onItem(VodData item) {
                // Here the screen is popped before switching tabs, the reverse of the single-match
                // path in requestSearchResultList.
                if (item.programType.equals("SMR")) {
                    try {
                        ViewControlManager.I.popBackStack();
                        ViewControlManager.I.changeMainFragmentTab();
                        FragmentStackManager.I.getMainFragment().goTVClipsDetail(String.format(ApiConstants.BASE_TVCLIPS + "v1/smr/program/info/%s", item.programId));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    ViewControlManager.I.addProgramDetailView(item.programId, item.contentsDiv );
                }
            }
        });
        // Results are laid out in a three-column grid.
        mBinding.listSearchResult.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.listSearchResult.setAdapter(mSearchResultListAdapter);

        // Logged each time a result list is shown, apart from the search_main event sent when the
        // view opens.
        Util.sendFAScreen(getActivity(), "search_result");
    }

    // DB 정보 불러오기
    private void selectDb() {

        // A suggestion reply, or the failure that the cancel in onDestroyView reports, can arrive
        // after the Realm is closed.
        if (mRealm.isClosed()) {
            // With the Realm closed, nothing on screen is changed.
            return;
        }

        // History replaces suggestions whenever this runs, even when only the disabled or empty
        // notice follows.
        mBinding.layoutSearchHistory.setVisibility(View.VISIBLE);
        mBinding.layoutSearchAutoComple.setVisibility(View.GONE);

        if (mPm.getSearchHistoryAutoSaveState()) {
            // Sorted newest first, so the loop below keeps the most recent entries.
            RealmResults<SearchHistoryData> realmResult = mRealm.where(SearchHistoryData.class).findAll().sort("insertTime", Sort.DESCENDING);
            int cnt = 0;

            // Together with the check below, the first call creates the list; later calls clear
            // and refill the same object the current adapter holds.
            if (mHistoryList == null) {
                mHistoryList = new ArrayList<>();
            }

            if (realmResult != null) {

                if (mHistoryList == null) {
                    mHistoryList = new ArrayList<>();
                } else {
                    mHistoryList.clear();
                }

                // Newest entries from the last month, at most 10
                for (SearchHistoryData data : realmResult) {

                    // Rows older than Util.getBeforeMonth() are skipped, not deleted, so they stay
                    // in the database. After the tenth keyword is added, cnt is 10 and 10 > 9
                    // breaks the loop.
                    if (data.realmGet$insertTime() < Util.getBeforeMonth()) {
                        continue;
                    }

                    mHistoryList.add(data.realmGet$keyword());
                    cnt++;

                    if (cnt > 9) {
                        break;
                    }
                }
            }

            // A filter that drops every row leads to the empty notice, state 1, the same as an
            // empty database.
            if (mHistoryList != null && mHistoryList.size() > 0) {
                setHistoryList();
            } else {
                setHistoryErrorList(1);
            }

        } else {
            // With auto-save off the database is not read; state 0 shows the disabled notice.
            setHistoryErrorList(0);
        }
    }

    // DB 추가
    private void insertDb(String keyword) {

        // A keyword that is already stored is not inserted again; its insertTime is refreshed so
        // it moves to the top of the history order.
        RealmResults realmResults = mRealm.where(SearchHistoryData.class).equalTo("keyword", keyword).findAll();

        // The lookup uses the keyword argument, and only the first match has its time refreshed.
        if (realmResults != null && realmResults.size() != 0) {
            mRealm.beginTransaction();
            ((SearchHistoryData) realmResults.get(0)).realmSet$insertTime(System.currentTimeMillis());
            mRealm.commitTransaction();
            return;
        }

        mRealm.beginTransaction();
        SearchHistoryData searchHistoryData = new SearchHistoryData();
        // The stored keyword comes from the search box, not the argument; each caller has already
        // placed the same text in the box.
        searchHistoryData.realmSet$keyword(mBinding.editSearch.getText().toString());
        // The insert time drives both the newest-first order and the one-month cutoff in selectDb.
        searchHistoryData.realmSet$insertTime(System.currentTimeMillis());
        mRealm.insert(searchHistoryData);
        mRealm.commitTransaction();

    }
    // DB 삭제
    private void deleteDb(int position) {
        // The keyword at this position is looked up again, and only the first matching row is
        // removed.
        RealmResults realmResults = mRealm.where(SearchHistoryData.class).equalTo("keyword", mHistoryList.get(position)).findAll();

        if (realmResults == null) {
            return;
        }

        mRealm.beginTransaction();
        ((SearchHistoryData) realmResults.get(0)).deleteFromRealm();
        mRealm.commitTransaction();

        // Reloads history so the panel and the positions in mHistoryList reflect the deletion.
        selectDb();
    }

    // DB 전체삭제
    private void deleteAllDb() {
        // All history rows go in one transaction; selectDb then shows the empty notice when
        // auto-save is on, or the disabled notice when it is off.
        RealmResults realmResults = mRealm.where(SearchHistoryData.class).findAll();
        mRealm.beginTransaction();
        realmResults.deleteAllFromRealm();
        mRealm.commitTransaction();

        selectDb();
    }

    /**
     * Hides the soft keyboard for the search box's window and drops its focus; the focus listener
     * ignores focus loss, so no panel changes here.
     */
    public void hideKeyBoard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mBinding.editSearch.getWindowToken(), 0);
        mBinding.editSearch.clearFocus();
    }

    private AlertDialog maxLengthAlertDialog () {
        // Uses the root view's context, so it must be called after onCreateView has set mBinding.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mBinding.getRoot().getContext());
        // Not cancelable, so only the confirm button closes it.
        alertDialog .setCancelable(false);
        // The message includes maxLength, so a changed limit is reflected in the text.
        alertDialog .setMessage("검색어는 " + maxLength +"자까지 입력 가능합니다.");
        alertDialog .setPositiveButton("확인", (dialogInterface, i) -> dialogInterface.dismiss());

        return alertDialog.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The pending suggestion request is cancelled before the Realm is closed.
        if (mSearchAutoRequest != null) {
            mSearchAutoRequest.cancel();
        }
        // Closes the instance opened in init; a new one is opened when the view is created again.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }

        // Detaches the root view from its parent, if it still has one.
        if (mBinding != null && mBinding.getRoot() != null) {
            View view = mBinding.getRoot();
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
        }
    }

}
