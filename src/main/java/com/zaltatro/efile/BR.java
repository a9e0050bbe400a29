/*
 * Gives each name a distinct int constant, numbered 0 through 183 with no gaps or repeats, so
 * other code can refer to an entry by a small integer key instead of by its string name. Apart
 * from _all at 0, the names run in case-sensitive ASCII order, with uppercase letters before
 * lowercase, and that position alone fixes each number. The class holds no state and no methods,
 * and callers only read these fields.
 */
package com.zaltatro.efile;

/**
 * Each field is a static final int set from a literal, so Java copies its value into every class
 * compiled against it. Renumbering here without recompiling those callers leaves them using the
 * old numbers.
 */
public class BR {
  /**
   * _all holds 0 and sits ahead of every sorted name, so each named entry gets a key of 1 or more.
   */
  public static final int _all = 0;

  /**
   * Matches comes second only because uppercase sorts before lowercase. Inserting a new name that
   * sorts before it, for example one starting with a capital A, would push every later value up by
   * one.
   */
  public static final int Matches = 1;

  /**
   * accountInfo and accountinfo differ only in the case of one letter, yet they are separate keys,
   * 2 and 3. Both are plain ints, so passing the wrong one targets a different entry without any
   * compile error.
   */
  public static final int accountInfo = 2;

  public static final int accountinfo = 3;

  public static final int allProList = 4;

  public static final int appslist = 5;

  public static final int audioList = 6;

  public static final int categoryAdapter = 7;

  public static final int categorys = 8;

  public static final int channelAdapter = 9;

  public static final int currAccountTitle = 10;

  public static final int currAccountViewType = 11;

  public static final int currAudio = 12;

  public static final int currCategory = 13;

  public static final int currChannelListTitle = 14;

  public static final int currDate = 15;

  public static final int currEmailName = 16;

  public static final int currEmailPwd = 17;

  public static final int currEpgData = 18;

  public static final int currEpgDate = 19;

  public static final int currEpgInfo = 20;

  public static final int currEpgProgram = 21;

  public static final int currEpgTime = 22;

  public static final int currEpgTimeListTitle = 23;

  public static final int currHomeCategory = 24;

  public static final int currHomeEpg = 25;

  public static final int currHomeProgram = 26;

  /**
   * focusableItem1 to focusableItem6 are six consecutive keys, 59 through 64, so the key for item
   * n is 58 + n; for example, item 4 gives 62. That arithmetic holds only while no new name sorts
   * between them.
   */
  public static final int currLive = 27;

  public static final int currLoginEmailName = 28;

  public static final int currLoginEmailPwd = 29;

  public static final int currLoginViewType = 30;

  public static final int currPlaybackProgress = 31;

  public static final int currPlayingEpgProgram = 32;

  public static final int currProgram = 33;

  public static final int currQrUrl = 34;

  public static final int currSearchListAdapter = 35;

  public static final int currSearchProgram = 36;

  public static final int currSearchText = 37;

  public static final int currSelectEpgData = 38;

  public static final int currShowingEpgProgram = 39;

  public static final int currSubtitle = 40;

  public static final int currType = 41;

  public static final int currUrl = 42;

  public static final int currVersion = 43;

  public static final int currVodProgram = 44;

  public static final int date = 45;

  public static final int datelist = 46;

  /**
   * isShowItem sorts directly before isShowItem1 because a shorter prefix comes first. That gives
   * it 99, followed by 100 through 105 for items 1 to 6.
   */
  public static final int epgAllList = 47;

  public static final int epgDataList = 48;

  public static final int epgDateAdapter = 49;

  public static final int epgDateList = 50;

  public static final int epgInfo = 51;

  public static final int epgList = 52;

  public static final int epgSelectDate = 53;

  public static final int epgSelectProgram = 54;

  public static final int epgTimeAdapter = 55;

  public static final int epgTimeItem = 56;

  public static final int epgTimeList = 57;

  public static final int favList = 58;

  /**
   * isshowloading (123) and isShowLoading (106) are separate keys 17 apart, because the lowercase
   * s sorts after every capital letter.
   */
  public static final int focusableItem1 = 59;

  public static final int focusableItem2 = 60;

  public static final int focusableItem3 = 61;

  public static final int focusableItem4 = 62;

  public static final int focusableItem5 = 63;

  public static final int focusableItem6 = 64;

  public static final int hisList = 65;

  public static final int homeCateList = 66;

  /**
   * myEpgDate1 to myEpgDate4 take 139 through 142 in digit order, so the key for date n is 138 +
   * n.
   */
  public static final int homeCategorys = 67;

  public static final int homeLiveProgramItem = 68;

  public static final int homeProgramItem = 69;

  public static final int homeProgramList = 70;

  public static final int indexEpgPage = 71;

  public static final int inforBarClick = 72;

  public static final int isDelStatus = 73;

  /**
   * recCate1 to recCate3 take 153 through 155, and recCatelist follows at 156 because a letter
   * sorts after a digit.
   */
  public static final int isEditMode = 74;

  public static final int isFav = 75;

  public static final int isHidden = 76;

  public static final int isHideAppMobile = 77;

  /**
   * The three seekBar names with a capital B come first at 161 to 163. seekbarCurr and seekbarMax
   * follow at 164 and 165 because a lowercase b sorts after every capital letter.
   */
  public static final int isHideEmailLogin = 78;

  public static final int isHideExpTip = 79;

  public static final int isHideRenew = 80;

  public static final int isHideSupport = 81;

  public static final int isLock = 82;

  public static final int isLocked = 83;

  public static final int isPhone = 84;

  public static final int isPlayContinue = 85;

  public static final int isPlaying = 86;

  public static final int isSeries = 87;

  public static final int isShowCategoryIcon = 88;

  /**
   * vodRecommedItemProgram is the last and highest key, 183, so an array indexed by these values
   * needs 184 slots.
   */
  public static final int isShowCategoryList = 89;

  public static final int isShowChannelList = 90;

  public static final int isShowCodeView = 91;

  public static final int isShowDetails = 92;

  public static final int isShowEpgInforbar = 93;

  public static final int isShowEpgList = 94;

  public static final int isShowEpgNoDate = 95;

  public static final int isShowIndex = 96;

  public static final int isShowIndexAndName = 97;

  public static final int isShowInforbar = 98;

  public static final int isShowItem = 99;

  public static final int isShowItem1 = 100;

  public static final int isShowItem2 = 101;

  public static final int isShowItem3 = 102;

  public static final int isShowItem4 = 103;

  public static final int isShowItem5 = 104;

  public static final int isShowItem6 = 105;

  public static final int isShowLoading = 106;

  public static final int isShowNumbers = 107;

  public static final int isShowOkList = 108;

  public static final int isShowPlayTrailer = 109;

  public static final int isShowPlayback = 110;

  public static final int isShowQrbt = 111;

  public static final int isShowRecommeds = 112;

  public static final int isShowSearchView = 113;

  public static final int isShowSubList = 114;

  public static final int isShowTest1Day = 115;

  public static final int isShowVodInforbar = 116;

  public static final int isShowVodLoading = 117;

  public static final int isShowVodMenu = 118;

  public static final int isSkip = 119;

  public static final int isSub = 120;

  public static final int isSubscribe = 121;

  public static final int isVodFav = 122;

  public static final int isshowloading = 123;

  public static final int itemVodList = 124;

  public static final int league = 125;

  public static final int leaguelist = 126;

  public static final int loadingFlowRate = 127;

  public static final int mac = 128;

  public static final int matchlist = 129;

  public static final int maxEpgPage = 130;

  public static final int maxPlaybackProgress = 131;

  public static final int maxSize = 132;

  public static final int menutype = 133;

  public static final int minuteCurr = 134;

  public static final int moreList = 135;

  public static final int movie = 136;

  public static final int myAppsItem = 137;

  public static final int myEpgData = 138;

  public static final int myEpgDate1 = 139;

  public static final int myEpgDate2 = 140;

  public static final int myEpgDate3 = 141;

  public static final int myEpgDate4 = 142;

  public static final int myPlayingProgram = 143;

  public static final int myProgram = 144;

  public static final int myShowingProgram = 145;

  public static final int nextEpgData = 146;

  public static final int okListCategory = 147;

  public static final int okListClick = 148;

  public static final int okListLive = 149;

  public static final int playIndex = 150;

  public static final int playTrailerPath = 151;

  public static final int programList = 152;

  public static final int recCate1 = 153;

  public static final int recCate2 = 154;

  public static final int recCate3 = 155;

  public static final int recCatelist = 156;

  public static final int reclist = 157;

  public static final int recommedAdapter = 158;

  public static final int recordtime = 159;

  public static final int removeAdaptor = 160;

  public static final int seekBarCurrValue = 161;

  public static final int seekBarMaxValue = 162;

  public static final int seekBarText = 163;

  public static final int seekbarCurr = 164;

  public static final int seekbarMax = 165;

  public static final int skipAllProgramItem = 166;

  public static final int skipProList = 167;

  public static final int skipProgramItem = 168;

  public static final int subtitleList = 169;

  public static final int suporteQrUrl = 170;

  public static final int textProList = 171;

  public static final int textSkipList = 172;

  public static final int type = 173;

  public static final int updateInfo = 174;

  public static final int updateSizeCurr = 175;

  public static final int updateSizeMax = 176;

  public static final int updateSizePer = 177;

  public static final int urlPlay = 178;

  public static final int videoIndex = 179;

  public static final int videoName = 180;

  public static final int vodCategoryAdapter = 181;

  public static final int vodProgramListAdapter = 182;

  public static final int vodRecommedItemProgram = 183;
}
