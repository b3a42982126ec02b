/*
 * Gson target for one page of comments: the request's content id and the comment entries.
 */
package com.garredex.tv.network.apidata;

import java.util.ArrayList;

public class CommentListData {
    public class Parameters {
        public String contentId = "";       // 게시글 Id
    }

    public Parameters parameters = null;    // 리스트 매개변수
    public ArrayList<CommentData> data = null;
}
