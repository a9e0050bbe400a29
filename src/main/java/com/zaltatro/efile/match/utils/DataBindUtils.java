/*
 * Static helpers that put a match's logo, score and status into views. A score1 of -1 marks a
 * match with no score yet and is shown as dashes, a blank or an on-time label. Status 0 with a
 * score means either a running match, shown as its minute, or a finished one when the minute is 0.
 * Status codes 1 to 4 map straight to string resources, and any other code leaves the text
 * unchanged.
 */
package com.zaltatro.efile.match.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.Matches;

public class DataBindUtils {

    /**
     * logo
     * @param iv_logo
     * @param image_url
     */
    public static void setImagView(ImageView iv_logo, String image_url) {
        // Glide loads the url in the background and sets the image on the same view.
        Glide.with(iv_logo).load(image_url).into(iv_logo);

    }


    /**
     * 比分
     * @param txt
     * @param matches
     */
    public static void setMatchScore(TextView txt, Matches matches){
        // For example, scores 2 and 1 show as "( 2 : 1 )"; only score1 is checked for -1.
        txt.setText(matches.getScore1()==-1?"( - : - )" : "( " + matches.getScore1() + " : "+ matches.getScore2() + " )");
    }

    /**
     * 比分（VS 格式）
     * @param txt
     * @param matches
     */
    public static void setMatchScoreAlphasat(TextView txt, Matches matches){
        // A non-null preformatted score string wins; otherwise scores 2 and 1 give "2   VS   1",
        // and a score1 of -1 gives dashes.
        txt.setText(matches.getScore()!=null?matches.getScore():matches.getScore1()==-1?"-   VS   -" : matches.getScore1() + "   VS   "+ matches.getScore2() );
    }

    /**
     * 状态
     *
     * @param txt
     * @param matches
     */
    public static void setMatchStatus(TextView txt, Matches matches) {
        int status = matches.getStatus();
        switch (status){
            case 0:
                if (matches.getScore1() == -1) {
                    txt.setText("");
                } else {
                    // A non-zero minute means play is under way, so for example 67 shows as 67'.
                    if (matches.getCurrent_minute() != 0)
                        txt.setText(matches.getCurrent_minute() + "'");
                    else {
                        txt.setText(R.string.status_end);
                    }
                }
                break;
            case 1:
                txt.setText(R.string.status_1);
                break;
            case 2:
                txt.setText(R.string.status_2);
                break;
            case 3:
                txt.setText(R.string.status_3);
                break;
            case 4:
                txt.setText(R.string.status_4);
                break;

        }
    }

    /**
     * Same as setMatchStatus, except that a match with status 0 and no score shows the on-time
     * label instead of an empty string.
     */
    public static void setMatchStatusPublic(TextView txt, Matches matches) {
        int status = matches.getStatus();
        switch (status){
            case 0:
                if (matches.getScore1() == -1) {
                    txt.setText(R.string.status_ontime);
                } else {
                    if (matches.getCurrent_minute() != 0)
                        txt.setText(matches.getCurrent_minute() + "'");
                    else {
                        txt.setText(R.string.status_end);
                    }
                }
                break;
            case 1:
                txt.setText(R.string.status_1);
                break;
            case 2:
                txt.setText(R.string.status_2);
                break;
            case 3:
                txt.setText(R.string.status_3);
                break;
            case 4:
                txt.setText(R.string.status_4);
                break;

        }
    }
}
