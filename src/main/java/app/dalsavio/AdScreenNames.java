/*
 * Holds a flat table of string labels, one per screen or ad slot, each read as a static field with
 * no object needed. The labels are grouped by their leading word: Interstitial_, Native_, Banner_
 * and Reward_. Most field names are a camel-case form of their value.
 */
package app.dalsavio;

/**
 * Declared abstract so it cannot be instantiated directly; nothing here needs an instance, since
 * every member is static.
 */
public abstract class AdScreenNames {

    /**
     * None of these fields is final, so any code can reassign a label at runtime and every later
     * reader sees the new text; treat them as fixed unless a change is meant to reach all readers.
     */
    public static String interstitialBackOfDetailViewPoster = "Interstitial_Back_Of_Detail_View_Poster_Screen";
    public static String interstitialBackOfBackgroundCollection = "Interstitial_Back_Of_Background_Collection_Screen";
    public static String interstitialBackOfBackgroundChooser = "Interstitial_Back_Of_Background_Chooser_Screen";
    public static String interstitialBackOfFontCollection = "Interstitial_Back_Of_Font_Collection_Screen";
    public static String interstitialBackOfMusicCollection = "Interstitial_Back_Of_Music_Collection_Screen";
    public static String interstitialBackOfFontChooser = "Interstitial_Back_Of_Font_Chooser_Screen";
    public static String interstitialBackOfMusicChooser = "Interstitial_Back_Of_Music_Chooser_Screen";
    public static String interstitialBackOfStickerCollection = "Interstitial_Back_Of_Sticker_Collection_Screen";
    public static String interstitialBackOfStickerChooser = "Interstitial_Back_Of_Sticker_Chooser_Screen";
    public static String interstitialBackOfThemeFontsCollection = "Interstitial_Back_Of_Theme_Fonts_Collection_Screen";
    public static String interstitialBackOfThemeFontsChooser = "Interstitial_Back_Of_Theme_Fonts_Chooser_Screen";
    public static String interstitialBackOfPremium = "Interstitial_Back_Of_Premium_Screen";
    public static String interstitialBackOfPosterAnimation = "Interstitial_Back_Of_Poster_Animation_Screen";
    /**
     * Every interstitial label above this one contains Back_Of; this language label does not, so
     * code matching on that part will not catch it.
     */
    public static String interstitialLanguage = "Interstitial_Language_Screen";

    /**
     * Native labels share no fixed ending: some end in _Screen, some in _Bottom and others in
     * neither, so code that builds or parses these strings cannot rely on a common suffix.
     */
    public static String nativeGallery = "Native_Gallery";
    public static String nativeNewHome = "Native_New_Home";
    public static String nativeEditPoster = "Native_Edit_Poster";
    public static String nativeSearch = "Native_Search";
    public static String nativeSearchPosters = "Native_Search_Posters";
    public static String nativeCategoryList = "Native_Category_List";
    public static String nativeMyPosterList = "Native_My_Poster_List";
    public static String nativeMyDraftList = "Native_My_Draft_List";
    public static String nativeShareScreen = "Native_Share_Screen";
    public static String nativeSeeAllScreen = "Native_See_All_Screen";
    public static String nativeBannerDetailViewPoster = "Native_Banner_Detail_View_Poster_Screen";
    public static String nativeWelcome = "Native_Welcome_Screen";
    public static String nativeSelectSize = "Native_Select_Size_Screen";

    /**
     * From here on, labels of different kinds are interleaved in pairs rather than grouped, so a
     * field's prefix, not its position, tells its kind.
     */
    public static String interstitialHomePosterListActivity = "Interstitial_Home_Poster_List_Activity";

    public static String nativeBackgroundChooseCategoryBottom = "Native_Background_Choose_Category_Bottom";
    public static String interstitialHomeLogoActivity = "Interstitial_Home_Logo_Activity";

    public static String nativeStickerChooseCategoryBottom = "Native_Sticker_Choose_Category_Bottom";
    public static String interstitialHomeProfileActivity = "Interstitial_Home_Profile_Activity";

    public static String nativeFontChooseCategoryBottom = "Native_Font_Choose_Category_Bottom";
    public static String interstitialHashTag = "Interstitial_HashTag";

    public static String nativeThemeFontChooseCategoryBottom = "Native_Theme_Font_Choose_Category_Bottom";
    public static String interstitialProfileSetting = "Interstitial_Profile_Setting";

    public static String nativeMusicChooseCategoryBottom = "Native_Music_Choose_Category_Bottom";
    public static String interstitialGradientBackground = "Interstitial_Gradient_Background";

    public static String nativeDownloadVideoPosterBottom = "Native_Download_Video_Poster_Bottom";
    public static String interstitialSticker = "Interstitial_Sticker";

    public static String nativeLanguageBottom = "Native_Language_Bottom";
    public static String interstitialSplashScreen = "Interstitial_Splash_Screen";

    /**
     * Banner values end in lowercase _activity, while interstitial values such as
     * Interstitial_Home_Logo_Activity use _Activity; any exact string comparison has to keep this
     * casing.
     */
    public static String bannerCropActivity = "Banner_Crop_activity";
    public static String interstitialMainScreen = "Interstitial_Main_Screen";

    public static String bannerNewHomeActivity = "Banner_New_Home_activity";
    public static String interstitialTemplateScreen = "Interstitial_Template_Screen";
    public static String bannerNewPosterListActivity = "Banner_New_Poster_List_activity";
    public static String interstitialSavePosterScreen = "Interstitial_Save_Poster_Screen";

    public static String bannerCutOutActivity = "Banner_Cut_Out_activity";
    public static String interstitialCropDoneScreen = "Interstitial_Crop_Done_Screen";

    public static String bannerPosterActivity = "Banner_Poster_activity";
    public static String interstitialInnerCropScreen = "Interstitial_Inner_Crop_Screen";

    public static String bannerSearchPosterActivity = "Banner_Search_Poster_activity";
    public static String interstitialFragmentTemplate = "Interstitial_Fragment_Template";

    public static String bannerEditProfileActivity = "Banner_Edit_Profile_activity";
    public static String interstitialDraftAndPosterFragment = "Interstitial_Draft_And_Poster_Fragment";

    public static String bannerCreateLogoActivity = "Banner_Create_Logo_activity";
    public static String interstitialShareImageActivity = "Interstitial_Share_Image_Activity";

    public static String bannerBackgroundActivity = "Banner_Background_activity";
    public static String interstitialBackOfSelectSize = "Interstitial_Back_Of_Select_Size_Screen";

    public static String bannerFontActivity = "Banner_Font_activity";
    public static String interstitialBackOfSearchPoster = "Interstitial_Back_Of_Search_Poster_Screen";

    public static String bannerMusicActivity = "Banner_Music_activity";
    public static String interstitialBackOfSeeAll = "Interstitial_Back_Of_See_All_Screen";

    public static String bannerStickerActivity = "Banner_Sticker_activity";
    public static String interstitialBackOfSearch = "Interstitial_Back_Of_Search_Screen";

    public static String bannerThemeFontActivity = "Banner_Theme_Font_activity";
    public static String interstitialBackOfCreateProfile = "Interstitial_Back_Of_Create_Profile_Screen";

    public static String bannerSeeAllScreenBottom = "Banner_See_All_Screen_Bottom";
    public static String interstitialBackOfPoster = "Interstitial_Back_Of_Poster_Screen";

    public static String bannerPosterAnimationScreenBottom = "Banner_Poster_Animation_Screen_Bottom";
    public static String interstitialBackOfShare = "Interstitial_Back_Of_Share_Screen";

    /**
     * Reward labels are the smallest group, with only two fields: this one and
     * rewardPosterAnimationScreen.
     */
    public static String rewardPosterSave = "Reward_Poster_Save";
    public static String interstitialBackOfFragmentTemplate = "Interstitial_Back_Of_Fragment_Template_Screen";

    public static String rewardPosterAnimationScreen = "Reward_Poster_Animation_Screen";
    public static String interstitialBackOfCreateLogo = "Interstitial_Back_Of_Create_Logo_Screen";

    /**
     * This label, interstitialCropDoneScreen and interstitialInnerCropScreen hold three different
     * strings, so picking the wrong crop field quietly names a different slot.
     */
    public static String interstitialBackOfCrop = "Interstitial_Back_Of_Crop_Screen";

}
