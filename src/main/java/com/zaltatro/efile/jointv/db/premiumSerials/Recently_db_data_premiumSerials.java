/*
 * Adds only a readable toString to the favourite row; all state and getters come from
 * Fav_db_data_premiumSerials, and the constructor passes its twelve arguments through unchanged
 * and in the same order.
 */
package com.zaltatro.efile.jointv.db.premiumSerials;

/**
 * One history row of a series (account_premium_Serials, and the per-episode marks of
 * records_premium_Serials2): the same fields as a favourite row.
 */
public class Recently_db_data_premiumSerials extends Fav_db_data_premiumSerials {

    public Recently_db_data_premiumSerials(String name, String logo, String stream, String plot, String item1, String item2, String item3,
            String item4, String item5, String lastPlayPart, String lastPlayEpisode, String lastPlayProgress) {
        super(name, logo, stream, plot, item1, item2, item3, item4, item5, lastPlayPart, lastPlayEpisode, lastPlayProgress);
    }

    @Override
    public String toString() {
        // Built from the getters because the parent's fields are private; a null field prints as
        // null inside the quotes, and the timestamp uses Date's own toString, which follows the
        // device's default time zone.
        return "Recently_db_data_premiumSerials{" +
                "name='" + getName() + '\'' +
                ", logo='" + getLogo() + '\'' +
                ", stream='" + getStream() + '\'' +
                ", plot='" + getPlot() + '\'' +
                ", item1='" + getItem1() + '\'' +
                ", item2='" + getItem2() + '\'' +
                ", item3='" + getItem3() + '\'' +
                ", item4='" + getItem4() + '\'' +
                ", item5='" + getItem5() + '\'' +
                ", lastPlayPart='" + getLastPlayPart() + '\'' +
                ", lastPlayEpisode='" + getLastPlayEpisode() + '\'' +
                ", lastPlayProgress='" + getLastPlayProgress() + '\'' +
                ", lastPlayTimestamp='" + getLastPlayTimestamp() + '\'' +
                '}';
    }
}
