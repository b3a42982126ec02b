/*
 * Shows the comment report menus and sends the chosen report or block request, in two flows. The
 * first fetches claim types through CommentRetrofitClient and opens a CommentClaimDialog. From
 * there it either sends a block request for articleCode or posts a claim with a JSON body. The
 * second fetches options through CommentReportOption, shows a CommentReportDialog held in a static
 * field, and sends a CommentReport. Both wrap the fetch in the loading popup and report the
 * outcome to an ICommentReportListener, while the second keeps dialog and reportBtnPos as shared
 * static state until dismissReportOptionDialog clears them.
 */
package com.garredex.tv.comment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.popupView.NoticeWidePopup;
import com.garredex.tv.common.util.OnSingleClickListener;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.main.MainActivity;
import com.garredex.tv.manager.ViewControlManager;
import com.garredex.tv.network.api.CommentReport;
import com.garredex.tv.network.api.CommentReportOption;
import com.garredex.tv.network.apidata.CommentClaimData;
import com.garredex.tv.network.apidata.CommentReportOptionData;
import com.garredex.tv.network.retrofit.CommentRetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CommentOptionListUtil {
    /**
     * The one report dialog of the second flow, null when none is open; it is built only when null
     * and cleared by dismissReportOptionDialog.
     */
    private static CommentReportDialog dialog;

    /**
     * Type codes the report dialogs return; the second flow switches on all three, while the first
     * checks only for the block code.
     */
    public static final String TYPE_REPORT_COMMENT = "1";    // 댓글 신고
    public static final String TYPE_REPORT_USER = "2";       // 유저 신고
    public static final String TYPE_BLOCK_USER = "3";        // 차단
    public static final String OPTION_BLOCK_USER_ON = "on";  // 댓글 차단 타입
    public static final String OPTION_BLOCK_USER_OFF = "off";// 댓글 미차단 타입

    /**
     * Index of the chosen option in typeList, read when a report is sent; -1 means none chosen and
     * is restored on dismiss. It must hold a valid index at send time, since typeList.get uses it
     * directly.
     */
    public static int reportBtnPos = -1;

    // 신고하기 옵션 메뉴 Dialog
    public static void showReportOptionDialog(MainActivity context, String articleCode, ICommentReportListener listener) {
        LoggingUtil.INSTANCE.error();
        Util.startLoadingPopup(context);
        // The loading popup started above is stopped on both the success and the fail path before
        // any dialog is shown.
        CommentRetrofitClient.INSTANCE.requestClaimType(new CommentRetrofitClient.ResponseClaimList() {
            @Override
            public void success(ArrayList<CommentClaimData> data) {
                Util.stopLoadingPopup(context);
                // The dialog's callback supplies the chosen type, the selected claim entry and the
                // text the user typed; reportData and reportText are used only on the claim path.
                CommentClaimDialog claimDialog = new CommentClaimDialog(context, data, (type, reportData, reportText) -> {
                    if (type.equals(TYPE_BLOCK_USER)){
                        // 차단
                        CommentRetrofitClient.INSTANCE.requestBlockUser(articleCode, new CommentRetrofitClient.ResponseJsonElement() {
                            @Override
                            public void success(JsonElement data, String successMsg) {
                                listener.success(successMsg);
                            }

                            @Override
                            public void fail(boolean isLoginError, String failMsg) {
                                showCommentError(isLoginError, failMsg);
                                listener.fail();
                            }
                        });
                    }else {
                        // The claim body maps the entry's code to claimReasonType, its name to
                        // claimReason and the typed text to claimComment, then Gson turns the map
                        // into the JsonObject the request takes.
                        Map<String, Object>  mJsonMap = new HashMap<>();
                        mJsonMap.put("claimReasonType",reportData.getCode());
                        mJsonMap.put("claimReason",reportData.getName());
                        mJsonMap.put("claimComment",reportText);
                        CommentRetrofitClient.INSTANCE.requestClaimComment(articleCode,
                            new Gson().toJsonTree(mJsonMap).getAsJsonObject(),
                            new CommentRetrofitClient.ResponseJsonElement() {
                            @Override
                            public void success(JsonElement data, String successMsg) {
                                listener.success(successMsg);
                            }

                            @Override
                            public void fail(boolean isLoginError, String failMsg) {
                                showCommentError(isLoginError, failMsg);
                                listener.fail();
                            }
                        });
                    }
                });
                claimDialog.show();
            }
            @Override
            public void fail(boolean isLoginError, String failMsg) {
                Util.stopLoadingPopup(context);
                showCommentError(isLoginError, failMsg);
                listener.fail();
            }
            // 에러 처리
            public void showCommentError(boolean isLoginError, String msg){
                Util.stopLoadingPopup(context);
                if (isLoginError) {    // 로그인 에러 처리
                    // 로그인 뜨는 팝업
                    ViewControlManager.I.addButtonDialogView(context.getString(R.string.common_login_title),
                            context.getString(R.string.common_popup_login_needs_service), "", new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    ViewControlManager.I.addLoginView((context.getMainPlayerFrame().getVisibility() == View.VISIBLE), ()->{});
                                }
                            });
                } else {
                    // 네트워크 오류
                    if (Objects.equals(msg, "")){
                        ViewControlManager.I.addButtonDialogView("",
                            context.getString(R.string.common_api_network_error), "notice_popup_icon_type_message", null);
                    }else{
                        ViewControlManager.I.addButtonDialogView("",
                            msg, "notice_popup_icon_type_message", null);
                    }
                }
            }
        });
    }


    // 신고하기 옵션 메뉴 Dialog
    public static void showReportOptionDialog(MainActivity context, String contentID, int articleIdx, int commentIdx, ICommentReportListener listener) {
        Util.startLoadingPopup(context);
        new CommentReportOption(context).execute(new CommentReportOption.Callback() {
            @Override
            public void onSuccess(CommentReportOption.Response response) {
                LoggingUtil.INSTANCE.debug();
                // 로딩 종료
                Util.stopLoadingPopup(context);
                // 정보 셋팅
                ArrayList<String> optionList = new ArrayList<>();
                ArrayList<String> typeList = new ArrayList<>();

                // Labels and values are added in the same order, so the label at index i in
                // optionList corresponds to the value at index i in typeList.
                for (CommentReportOptionData data : response.reportOptionList) {
                    optionList.add(data.label);
                    typeList.add(data.value);
                }

                // 신고 메뉴 생성
                if(dialog == null) {
                    CommentReportDialog.OnClickListener l = (commentType, editText) -> {
                        LoggingUtil.INSTANCE.info(">> 신고 진입 = " + commentType);
                        String content = editText;

                        CommentReport request = null;
                        // User and comment reports share one constructor that also passes the
                        // type; a block puts OPTION_BLOCK_USER_ON first and omits articleIdx and
                        // commentType. Any other type leaves request null, so nothing is sent and
                        // the listener is not called.
                        switch (commentType) {
                            case TYPE_REPORT_USER:    // 유저신고  // 자세하게
                            case TYPE_REPORT_COMMENT: { // 댓글신고
                                request = new CommentReport(context, contentID, articleIdx + "", commentIdx + "", typeList.get(reportBtnPos), content, commentType
                                );
                                break;
                            }
                            case TYPE_BLOCK_USER: { // 차단
                                request = new CommentReport(context, OPTION_BLOCK_USER_ON, contentID, commentIdx + "", typeList.get(reportBtnPos), content
                                );
                                break;
                            }
                        }

                        // 결과 던지기
                        if (request != null) {
                            request.execute(new CommentReport.Callback() {
                                @Override
                                public void onSuccess(CommentReport.Response response) {
                                    // A retCd of "0" counts as success and shows the server's
                                    // message; the listener then receives retCd rather than that
                                    // message. Any other code shows the generic network error text
                                    // and reports failure.
                                    if (response.retCd.equals("0")) {
                                        NoticeWidePopup.startActivityForResult(context, response.message, "notice_popup_icon_type_notice");
                                        listener.success(response.retCd);
                                    } else {
                                        NoticeWidePopup.startActivityForResult(context, context.getString(R.string.common_api_network_error), "notice_popup_icon_type_notice");
                                        listener.fail();
                                    }
                                }
                                @Override
                                public void onNetworkError() {
                                    LoggingUtil.INSTANCE.error();
                                    listener.fail();
                                }
                            });
                        }
                    };
                    dialog = new CommentReportDialog(context, optionList, l);
                }
                // 다이얼로그가 dismiss 되었을때 인스턴스를 날리기 위하여 필수
                dialog.setOnDismissListener(dialog1 -> dismissReportOptionDialog());
                dialog.setOptionList();
                dialog.show();
            }

            @Override
            public void onNetworkError() {
                // A failed option fetch stops the loading popup and reports failure to the
                // listener without showing any message.
                LoggingUtil.INSTANCE.error();
                // 로딩 종료
                Util.stopLoadingPopup(context);
                listener.fail();
            }
        });
    }
    // 신고하기 폼 Dismiss
    public static void dismissReportOptionDialog(){
        // With no dialog held this does nothing, so a repeated call changes no state.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            reportBtnPos = -1;
        }
    }


}
