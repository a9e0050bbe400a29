/*
 * Receives the start, the detail map and the failure code of a movie detail request.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import java.util.Map;

public interface MovieDetailView {

    void onReqMovieDetailStart();

    void onReqMovieDetailInfo(Map<String, String> movieMap);

    void onReqMovieDetailFailed(int failCode);
}
