package com.zaltatro.efile.data;

/**
 * Constants in an interface reach implementing classes unqualified. Most values equal the Android
 * KeyEvent codes of the same key, so these compare directly against a key event's code.
 * KEYCODE_EXIT is 4, the platform back key, so handling EXIT also handles back. The file has no
 * check that the values are unique.
 */
public interface DtvKeyDefines {

    /** Key code constant: '0' key.
     * <i>Key code constant value: 7</i>. */
    public static final int KEYCODE_0 = 7;
    /** Key code constant: '1' key.
     * <i>Key code constant value: 8</i>. */
    public static final int KEYCODE_1 = 8;
    /** Key code constant: '2' key.
     * <i>Key code constant value: 9</i>. */
    public static final int KEYCODE_2 = 9;
    /** Key code constant: '3' key.
     * <i>Key code constant value: 10</i>. */
    public static final int KEYCODE_3 = 10;
    /** Key code constant: '4' key.
     * <i>Key code constant value: 11</i>. */
    public static final int KEYCODE_4 = 11;
    /** Key code constant: '5' key.
     * <i>Key code constant value: 12</i>. */
    public static final int KEYCODE_5 = 12;
    /** Key code constant: '6' key.
     * <i>Key code constant value: 13</i>. */
    public static final int KEYCODE_6 = 13;
    /** Key code constant: '7' key.
     * <i>Key code constant value: 14</i>. */
    public static final int KEYCODE_7 = 14;
    /** Key code constant: '8' key.
     * <i>Key code constant value: 15</i>. */
    public static final int KEYCODE_8 = 15;
    /** Key code constant: '9' key.
     * <i>Key code constant value: 16</i>. */
    public static final int KEYCODE_9 = 16;
    /** Key code constant: Menu key.
     * <i>Key code constant value: 82</i>. */
    public static final int KEYCODE_MENU = 82;
    /** Key code constant: Page up key.
     * <i>Key code constant value: 92</i>. */
    public static final int KEYCODE_PAGE_UP = 92;
    /** Key code constant: On/Off key.
     * <i>Key code constant value: 26</i>. */
    public static final int KEYCODE_POWER = 26;
    /** Key code constant: Return key.
     * <i>Key code constant value: 4</i>. */
    public static final int KEYCODE_EXIT = 4;
    /** Key code constant: Select key.
     * <i>Key code constant value: 23</i>. */
    public static final int KEYCODE_OK = 23;
    /** Key code constant: Direction Up key.
     * <i>Key code constant value: 19</i>. */
    public static final int KEYCODE_UP = 19;
    /** Key code constant: Direction Down key.
     * <i>Key code constant value: 20</i>. */
    public static final int KEYCODE_DOWN = 20;
    /** key code contant for arrow left.
     * <i>Key code constant value: 21</i>. */
    public static final int KEYCODE_LEFT = 21;
    /** key code contant for arrow right.
     * <i>Key code constant value: 22</i>. */
    public static final int KEYCODE_RIGHT = 22;
    /** Key code constant: Play/Pause key.
     * <i>Key code constant value: 85</i>. */
    public static final int KEYCODE_MEDIA_PLAY_PAUSE = 85;
    /** Key code constant: Forward key.
     * <i>Key code constant value: 90</i>. */
    public static final int KEYCODE_MEDIA_FAST_FORWARD = 90;
    /** Key code constant: Volume mute key.
     * <i>Key code constant value: 91</i>. */
    public static final int KEYCODE_MUTE = 91;
    /** Key code constant: Rewind key.
     * <i>Key code constant value: 89</i>. */
    public static final int KEYCODE_MEDIA_REWIND = 89;
    /** Key code constant: Next key.
     * <i>Key code constant value: 87</i>. */
    public static final int KEYCODE_MEDIA_NEXT = 87;
    /** Key code constant: Previous key.
     * <i>Key code constant value: 88</i>. */
    public static final int KEYCODE_MEDIA_PREVIOUS = 88;
    /** Key code constant: Stop key.
     * <i>Key code constant value: 86</i>. */
    public static final int KEYCODE_MEDIA_STOP = 86;
    /** Key code constant: Volume up key.
     * <i>Key code constant value: 24</i>. */
    public static final int KEYCODE_VOLUME_UP = 24;
    /** Key code constant: Volume down key.
     * <i>Key code constant value: 25</i>. */
    public static final int KEYCODE_VOLUME_DOWN = 25;
    /** Key code constant: Page down key.
     * <i>Key code constant value: 93</i>. */
    public static final int KEYCODE_PAGE_DOWN = 93;

    /** Key code constant: Red key.
     * <i>Key code constant value: 183</i>. */
    public static final int KEYCODE_RED = 183;
    /** Key code constant: Green key.
     * <i>Key code constant value: 184</i>. */
    public static final int KEYCODE_GREEN = 184;
    /** Key code constant: Yellow key.
     * <i>Key code constant value: 185</i>. */
    public static final int KEYCODE_YELLOW = 185;
    /** Key code constant: Blue key.
     * <i>Key code constant value: 186</i>. */
    public static final int KEYCODE_BLUE = 186;
    /** Key code constant: CH Down key.
     * <i>Key code constant value: 167</i>. */
    public static final int KEYCODE_CHANNEL_DOWN = 167;
    /** Key code constant: CH UP key.
     * <i>Key code constant value: 166</i>. */
    public static final int KEYCODE_CHANNEL_UP = 166;
    /** Key code constant: Default Fav.
     * <i>Key code constant value: 76</i>. */
    public static final int KEYCODE_FAV = 76;
    /** Key code constant: Delete.
     * <i>Key code constant value: 67</i>. */
    public static final int KEYCODE_DEL = 67;
    /** Key code constant: Info.
     * <i>Key code constant value: 165</i>. */
    public static final int KEYCODE_INFO = 165;
    /** Key code constant: Record List.
     * <i>Key code constant value: 74</i>. */
    public static final int KEYCODE_RECORD_LIST = 74;
    /** Key code constant: ReCall.
     * <i>Key code constant value: 75</i>. */
    public static final int KEYCODE_RECALL = 75;
    /** Key code constant: Sat.
     * <i>Key code constant value: 55</i>. */
    public static final int KEYCODE_SAT = 55;
    /** Key code constant: Audio.
     * <i>Key code constant value: 56</i>. */
    public static final int KEYCODE_AUDIO = 56;
    /**
     * The EPG code stands alone: no other constant here shares 172.
     */
    public static final int KEYCODE_EPG = 172;
    // The following share their codes with the colour keys
    public static final int KEYCODE_RECORD = 185;
    /**
     * TIMESHIFT equals BLUE (186) and RECORD equals YELLOW (185). A switch cannot list both names
     * of a pair as separate cases, because duplicate case labels do not compile.
     */
    public static final int KEYCODE_TIMESHIFT = 186;
    /**
     * SUBTITLE equals GREEN (184). In an if/else chain, whichever name is tested first takes every
     * press of that code. The key code alone cannot tell the two meanings apart.
     */
    public static final int KEYCODE_SUBTITLE = 184;
    /**
     * TELETEXT equals RED (183). Changing any colour value also moves its paired function key, and
     * the reverse.
     */
    public static final int KEYCODE_TELETEXT = 183;
}
