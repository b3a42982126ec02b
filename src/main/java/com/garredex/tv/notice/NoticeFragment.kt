/*
 * Runs the notice screen: it loads the notice list from the board API when the view is created and
 * on pull-to-refresh, and builds a NoticeAdapter from the first non-empty response.
 * requestNoticeList is the one loading path. On success it either creates the adapter through
 * setList or hands the new list to the existing adapter, and it ends by closing the loading popup
 * and the refresh spinner. On failure it shows a login prompt or a message popup. The scroll
 * listener keeps isShowScrollBtn so the show animation starts only once each time the list leaves
 * the top.
 */
package com.garredex.tv.notice

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garredex.commonlib.util.FirebaseAnalyticsUtil
import com.garredex.commonlib.util.LoggingUtil
import com.garredex.tv.R
import com.garredex.tv.common.baseFragment.BaseFragment
import com.garredex.tv.common.popupView.NoticePopup
import com.garredex.tv.common.util.OnSingleClickListener
import com.garredex.tv.common.util.Util
import com.garredex.tv.common.view.RecyclerViewScrollListener
import com.garredex.tv.databinding.FragmentNoticeBinding
import com.garredex.tv.main.MainActivity
import com.garredex.tv.manager.ViewControlManager
import com.garredex.tv.network.apidata.NoticeListData
import com.garredex.tv.network.retrofit.BbsApiRetrofitClient

class NoticeFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by every later method, so none of them may run before the view
     * exists.
     */
    private lateinit var noticeBinding: FragmentNoticeBinding
    /**
     * Stays uninitialized until a non-empty list arrives, which is why the refresh path catches
     * UninitializedPropertyAccessException around its use.
     */
    internal lateinit var noticeAdapter: NoticeAdapter
    private var isShowScrollBtn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentNoticeBinding>(inflater, R.layout.fragment_notice, container, false)
        noticeBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The buttons and the refresh listener are set up before the first request so they are
        // ready when data comes back.
        setUiResource()
        setLayoutRefresh()
        requestNoticeList(0)

        // Firebase Analytics
        Util.sendFAScreen(activity, "notice")
    }

    private fun setUiResource() {
        // Moves the button down by the same distance the scroll listener uses for its hidden
        // state, so it starts out of view.
        noticeBinding.btnScrollToTop.translationY = activity!!.resources.getDimension(R.dimen.main_scroll_top_button_distance)

        //상단으로 이동
        noticeBinding.btnScrollToTop.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Firebase Analytics
                FirebaseAnalyticsUtil.logEvent("Button_Click", "Going_Top", "Y")

                noticeBinding.listView.smoothScrollToPosition(0)
            }
        })

        // 뒤로가기
        noticeBinding.btnBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Back navigation goes through ViewControlManager's back stack rather than the
                // fragment manager.
                ViewControlManager.I.popBackStack()
            }
        })
    }


    /* 공지사항 리스트 가져오기 (requestType 0: 최초 조회, 1: 새로고침) */
    private fun requestNoticeList(requestType: Int) {

        LoggingUtil.debug()

        // Only the first load shows the blocking popup; a refresh already shows the swipe spinner.
        if(requestType == 0)
            Util.startLoadingPopup(activity)

        BbsApiRetrofitClient.requestNoticeList(object : BbsApiRetrofitClient.ResponseNoticeList {
           override fun success(list: ArrayList<NoticeListData>?) {

               when (requestType) {
                   // A null or empty first response leaves the adapter unset and the list blank.
                   0 -> if (list != null && list.size > 0) setList(list)
                   1 -> {

                       //LoadMore는 리스트가 초기화됐어야 하는데, 리스트가 없으면 list를 set해준다.

                       if (list != null && list.size > 0) {

                           try{
                               // Reuses the adapter when it exists. If the first load was empty,
                               // the property is still uninitialized, and the catch builds the
                               // adapter instead.
                               noticeAdapter.updateItemList(list)
                           }catch (e: UninitializedPropertyAccessException){
                                setList(list)
                            }
                       }
                   }
                   else -> {
                   }
               }

               // Runs for every request type, including an empty result, so neither indicator is
               // left running.
               Util.stopLoadingPopup(activity)
               noticeBinding.layoutRefresh.setRefreshing(false)
           }

           override fun fail(isLogin: Boolean, msg: String) {
               // Both indicators are stopped before the context check, so a failure that arrives
               // after the fragment detaches still clears them.
               Util.stopLoadingPopup(context as Activity?)
               noticeBinding.layoutRefresh.setRefreshing(false)
               if (context == null) return
               if (isLogin) {
                   /* 팝업에서 로그인 처리 */
                   ViewControlManager.I.addButtonDialogView(context!!.getString(R.string.common_login_title), context!!.getString(R.string.common_popup_login_needs_service), "", object : OnSingleClickListener() {
                       override fun onSingleClick(v: View) {
                           // Tells the login view whether the main player frame is currently
                           // visible.
                           ViewControlManager.I.addLoginView((context as MainActivity).mainPlayerFrame.visibility == View.VISIBLE) { }
                       }
                   })
               } else {
                   // An empty message falls back to the generic network error text.
                   if (msg == "") {
                       NoticePopup.startActivityForResult(context as MainActivity?, context!!.getString(R.string.common_api_network_error), "notice_popup_icon_type_message")
                   } else {
                       NoticePopup.startActivityForResult((context as MainActivity?), msg, "notice_popup_icon_type_message")
                   }
               }
           }
       })
    }

    internal fun setList(noticeList: ArrayList<NoticeListData>) {

        val scrollListener = object : RecyclerViewScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Only the first completely visible item counts, so the button hides only when row
                // 0 is fully on screen.
                val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()

                // activity!! throws once the fragment is detached; the catch only prints that
                // error and leaves the scroll callback running.
                try {
                    // The hide animation restarts on every scroll event at the top. The show
                    // animation is gated by isShowScrollBtn, so scrolling further down does not
                    // restart it.
                    if (firstVisible == 0) {
                        isShowScrollBtn = false
                        ObjectAnimator.ofFloat(noticeBinding.btnScrollToTop, "translationY", activity!!.resources.getDimension(R.dimen.main_scroll_top_button_distance)).setDuration(300).start()
                    } else if (!isShowScrollBtn) {
                        isShowScrollBtn = true
                        ObjectAnimator.ofFloat(noticeBinding.btnScrollToTop, "translationY", 0f).setDuration(300).start()
                    }

                } catch (e: Exception) {e.printStackTrace()}
            }

            override fun onLoadMore() {}

            override fun onScrollDown() {}

            override fun onScrollUp() {}
        }
        // Builds a new adapter from this list; later refreshes pass their lists to it through
        // updateItemList.
        noticeAdapter = NoticeAdapter(noticeList)

        noticeBinding.listView.apply {
            layoutManager = LinearLayoutManager(activity)
            addOnScrollListener(scrollListener)
            adapter = noticeAdapter
        }
    }

    private fun setLayoutRefresh(){
        // A refresh uses request type 1, which skips the loading popup and can still create the
        // adapter if the first load was empty.
        noticeBinding.layoutRefresh.setOnRefreshListener { requestNoticeList(1) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LoggingUtil.debug()
        // View 제거
        val view = noticeBinding.root
        // The nullable cast makes removal a no-op when the root no longer has a parent.
        val parent = view.parent as ViewGroup?

        parent?.removeView(view)
    }
}
