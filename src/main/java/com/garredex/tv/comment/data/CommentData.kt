package com.garredex.tv.comment.data

import com.garredex.tv.JTBCNowApplication
import com.garredex.tv.R
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * 댓글 데이터
 */
data class CommentData(
    val commentArticleList: CommentArticleList? = null,
    val topFixList: ArrayList<CommentItem> = arrayListOf(),
    val commentReactionList: ArrayList<CommentItem> = arrayListOf(),
    val type: String = "",
    val allCount: Int = 0
) {
    /**
     * 댓글 아이템 데이터 클래스
     */
    data class CommentItem(
        val commentArticleSeq: String = "",
        val depth: Int = 0,
        val parentArticleSeq: String = "", // 부모 댓글 seq
        val contentId: String = "",
        var status: String = "",  // DELETE 삭제된 댓글
        val regUserId: String = "",

        val regUserName: String = "",
        val regUserType: String = "JTBC",    // JTBC, FACEBOOK, TWITTER, APPLE, NAVER, KAKAO, JOINS

        val regDt: String = "",          // 긴 날짜 형태
        val regDtStr: String = "",        // 표시용 날짜 문자열

        var content: String = "",
        val isBlockWriter: Boolean = false, // 작성자 차단

        var isClaim: Boolean = false, // 신고 여부
        var recommendCnt: Int = 0, // 추천 수
        var isTopFixed: Boolean = false,
        var isShowRecommend: Boolean = false // 추천 보기 or 보기 해제
    ) {

        /**
         * 날짜(str) 포맷 변경
         */
        fun strToDateFormat() : String {
            // "2023-11-28T16:27:57.684"
            val inputFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")

            // "2023-11-28T16:27:57"
            val inputFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

            // "2023-11-28 16:27:57"
            val outputFormat = SimpleDateFormat(if (isTopFixed) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm:ss")

            // Top-fixed comments show only the date; all others also show the time.
            return try {
                val date = inputFormat1.parse(regDt)
                // 변환된 날짜를 원하는 형식으로 포맷팅합니다.
                outputFormat.format(date) ?: regDtStr
            } catch (e: ParseException) {
                // If regDt contains a dot but did not parse with milliseconds, the seconds-only
                // pattern is not tried and the preformatted regDtStr is shown instead.
                val indexOfDot = regDt.indexOf('.')
                if(indexOfDot == -1) {
                    try {
                        val date = inputFormat2.parse(regDt)
                        // 변환된 날짜를 원하는 형식으로 포맷팅합니다.
                        outputFormat.format(date) ?: regDtStr
                    } catch (e2: ParseException) {
                        regDtStr
                    }
                }
                else {
                    regDtStr
                }
            }
        }

        /**
         * 유저 타입에 따른 이미지 반환
         */
        fun userTypeToImgResource(): Int {
            // Unknown or empty user types fall back to the JTBC icon.
            return when(regUserType) {
                "FACEBOOK" -> R.drawable.comment_ic_fb
                "TWITTER" -> R.drawable.comment_ic_twitter
                "APPLE" -> R.drawable.comment_ic_apple
                "NAVER" -> R.drawable.comment_ic_naver
                "KAKAO" -> R.drawable.comment_ic_kakao
                "JOINS" -> R.drawable.comment_ic_joins
                else -> R.drawable.comment_ic_jtbc
            }
        }

        /**
         * 삭제 여부
         * 리스트에 DELETE로 표시된 값들은 삭제 처리된 댓글
         */
        fun isDeleted() : Boolean {
            return status == "DELETE"
        }

        /** 추천 가리기 */
        fun isHideRecommended() : Boolean {
            // Once isShowRecommend is set, the item is never hidden, even if deleted, claimed or
            // blocked.
            if(isShowRecommend) return false
            return isDeleted() || isClaim || isBlockWriter
        }

        /** 댓글 숨김 */
        fun isHideComment() : Boolean{
            // Same conditions as isHideRecommended, but isShowRecommend does not override them.
            return isDeleted() || isClaim || isBlockWriter
        }

        /** 세팅 버튼 가리기*/
        fun isShowSetting() : Boolean{
            // True only when settingStatus has no label.
            return settingStatus() == ""
        }

        /** 세팅 버튼 status 정의 */
        fun settingStatus() : String{
            // Order matters: the user's own comment always gets "삭제", even if it is claimed or its
            // writer is blocked, and a claim is checked before a block.
            return if(regUserId == JTBCNowApplication.getInstance().userId_2){
                "삭제"
            }
            else if(isClaim && isShowRecommend){
                "닫기"
            }
            else if(isClaim){
                "내용 보기"
            }
            else if(isBlockWriter){
                "차단 해제"
            }
            else{
                ""
            }
        }

        /** 추천 하기 이벤트 */
        fun recommend(cnt:Int, isSelected:Boolean){
            // Replaces the count with the caller's total rather than adding to it.
            recommendCnt = cnt

            isShowRecommend = isSelected
        }

        /** 신고 하기 이벤트*/
        fun claim() {
            // Toggles, so a second call undoes the claim.
            isClaim = !isClaim
        }

        /** 삭제 하기 이벤트*/
        fun delete() {
            // The item stays in the list; only its status and content change, and isDeleted
            // matches this exact string.
            status = "DELETE"
            content = "이 글은 작성자 또는 관리자에 의해 삭제된 댓글입니다."
        }
    }

    /**
     * 추천 데이터 클래스
     */
    data class RecommendData(val isRecommend: Boolean, val count: Int)

    /**
     * 댓글 리스트 데이터 클래스
     */
    data class CommentArticleList(
        val page: Int = 0,
        val size: Int = 0,
        val offset: Int = 0,
        val totalPage: Int = 0,
        val totalCount: Int = 0,
        val data: ArrayList<CommentItem> = arrayListOf(),
        val existNext: Boolean = false
    )
}
