package com.garredex.tv.network.apidata;

import java.util.ArrayList;

/**
 * 턴요 댓글 신고 사유 코드 정보
 *
 */
public class CommentReportOptionData {
    public class OptionCode {
        /**
         * code is package-private, so only classes in this package can read it.
         */
        String code = "";
    }

    public String value = "";   // 코드 value
    public String label = "";   // 레이블: 신고 사유 텍스트
    public String status = null;
    public ArrayList<OptionCode> optionCodeList = null;
}
