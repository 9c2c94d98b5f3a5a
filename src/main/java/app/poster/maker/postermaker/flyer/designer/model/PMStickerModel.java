/*
 * Holds a sticker catalogue read from JSON by Gson, with one list of String entries per category
 * key, and each key carries a numeric prefix such as "1_offer" or "28_Kitty". Gson fills the
 * fields by matching each @SerializedName string against the JSON keys, so field names and
 * declaration order play no part in reading. The class keeps no other state and does no work
 * beyond plain getters and setters. Any lookup by category happens in calling code through the
 * matching getter.
 */
package app.poster.maker.postermaker.flyer.designer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so the list initializers run
 * first. A category key absent from the JSON leaves its field as an empty list rather than null,
 * while a key present with a JSON null value still overwrites it with null.
 */
public class PMStickerModel {

    /**
     * The serialized name must match the JSON key character for character, including the capital
     * letter and the space in "10_Celebration day". Changing either leaves this category at its
     * empty default without any error.
     */
    @SerializedName("10_Celebration day")
    @Expose
    private List<String> _10CelebrationDay = new ArrayList<String>();
    @SerializedName("11_party")
    @Expose
    private List<String> _11Party = new ArrayList<String>();
    @SerializedName("12_love")
    @Expose
    private List<String> _12Love = new ArrayList<String>();
    @SerializedName("13_music")
    @Expose
    private List<String> _13Music = new ArrayList<String>();
    @SerializedName("14_Birthday")
    @Expose
    private List<String> _14Birthday = new ArrayList<String>();
    @SerializedName("15_Valentine")
    @Expose
    private List<String> _15Valentine = new ArrayList<String>();
    @SerializedName("16_festival")
    @Expose
    private List<String> _16Festival = new ArrayList<String>();
    @SerializedName("17_nature")
    @Expose
    private List<String> _17Nature = new ArrayList<>();
    /**
     * Although "1_offer" is declared among the teens, Gson pairs it by name, so moving the
     * declaration changes nothing when reading.
     */
    @SerializedName("1_offer")
    @Expose
    private List<String> _1Offer = new ArrayList<String>();
    @SerializedName("18_sport")
    @Expose
    private List<String> _18Sport = new ArrayList<String>();
    @SerializedName("19_car")
    @Expose
    private List<String> _19Car = new ArrayList<String>();
    @SerializedName("2_sale")
    @Expose
    private List<String> _2Sale = new ArrayList<String>();
    @SerializedName("20_emoji")
    @Expose
    private List<String> _20Emoji = new ArrayList<String>();
    @SerializedName("21_college")
    @Expose
    private List<String> _21College = new ArrayList<>();
    @SerializedName("22_coffee")
    @Expose
    private List<String> _22Coffee = new ArrayList<String>();
    @SerializedName("23_Halloween")
    @Expose
    private List<String> _23Halloween = new ArrayList<String>();
    /**
     * The key string must stay exactly as written here; the Java field name can change freely
     * because Gson reads only the annotation.
     */
    @SerializedName("24_black_stricker")
    @Expose
    private List<String> _24BlackStricker = new ArrayList<String>();
    @SerializedName("25_animal")
    @Expose
    private List<String> _25Animal =new ArrayList<>();
    @SerializedName("26_Butterfly")
    @Expose
    private List<String> _26Butterfly = new ArrayList<>();
    @SerializedName("27_cartton")
    @Expose
    private List<String> _27Cartton = new ArrayList<>();
    @SerializedName("28_Kitty")
    @Expose
    private List<String> _28Kitty =new ArrayList<>();
    @SerializedName("3_stricker")
    @Expose
    private List<String> _3Stricker = new ArrayList<String>();
    @SerializedName("4_banner")
    @Expose
    private List<String> _4Banner = new ArrayList<String>();
    @SerializedName("5_ribbon")
    @Expose
    private List<String> _5Ribbon = new ArrayList<String>();
    @SerializedName("6_arrow")
    @Expose
    private List<String> _6Arrow = new ArrayList<String>();
    @SerializedName("7_decoration")
    @Expose
    private List<String> _7Decoration = new ArrayList<>();
    @SerializedName("8_word")
    @Expose
    private List<String> _8Word = new ArrayList<String>();
    @SerializedName("9_vintage")
    @Expose
    private List<String> _9Vintage = new ArrayList<String>();

    /**
     * Each getter returns the stored list itself, not a copy, so adding to or clearing the
     * returned list changes this model for every other holder of it.
     */
    public List<String> get10CelebrationDay() {
        return _10CelebrationDay;
    }

    public List<String> get11Party() {
        return _11Party;
    }

    public List<String> get12Love() {
        return _12Love;
    }

    public List<String> get13Music() {
        return _13Music;
    }

    public List<String> get14Birthday() {
        return _14Birthday;
    }

    public List<String> get15Valentine() {
        return _15Valentine;
    }

    public List<String> get16Festival() {
        return _16Festival;
    }

    public List<String> get17Nature() {
        return _17Nature;
    }

    /**
     * For example, calling get1Offer().add(x) and then get1Offer() again yields a list that
     * already contains x.
     */
    public List<String> get1Offer() {
        return _1Offer;
    }

    public List<String> get18Sport() {
        return _18Sport;
    }

    public List<String> get19Car() {
        return _19Car;
    }

    public List<String> get2Sale() {
        return _2Sale;
    }

    public List<String> get20Emoji() {
        return _20Emoji;
    }

    public List<String> get21College() {
        return _21College;
    }

    public List<String> get22Coffee() {
        return _22Coffee;
    }

    public List<String> get23Halloween() {
        return _23Halloween;
    }

    public List<String> get24BlackStricker() {
        return _24BlackStricker;
    }

    public List<String> get25Animal() {
        return _25Animal;
    }

    public List<String> get26Butterfly() {
        return _26Butterfly;
    }

    public List<String> get27Cartton() {
        return _27Cartton;
    }

    public List<String> get28Kitty() {
        return _28Kitty;
    }

    public List<String> get3Stricker() {
        return _3Stricker;
    }

    public List<String> get4Banner() {
        return _4Banner;
    }

    public List<String> get5Ribbon() {
        return _5Ribbon;
    }

    public List<String> get6Arrow() {
        return _6Arrow;
    }

    public List<String> get7Decoration() {
        return _7Decoration;
    }

    public List<String> get8Word() {
        return _8Word;
    }

    /**
     * Returns null only if null was parsed for "9_vintage" or passed to set9Vintage; otherwise it
     * returns at least the empty list from the initializer.
     */
    public List<String> get9Vintage() {
        return _9Vintage;
    }

    /**
     * Setters store the given reference as is, with no null check and no copy. A null argument
     * makes the matching getter return null, and later changes the caller makes to the passed list
     * show through this model.
     */
    public void set10CelebrationDay(List<String> _10CelebrationDay) {
        this._10CelebrationDay = _10CelebrationDay;
    }

    public void set11Party(List<String> _11Party) {
        this._11Party = _11Party;
    }

    public void set12Love(List<String> _12Love) {
        this._12Love = _12Love;
    }

    public void set13Music(List<String> _13Music) {
        this._13Music = _13Music;
    }

    public void set14Birthday(List<String> _14Birthday) {
        this._14Birthday = _14Birthday;
    }

    public void set15Valentine(List<String> _15Valentine) {
        this._15Valentine = _15Valentine;
    }

    public void set16Festival(List<String> _16Festival) {
        this._16Festival = _16Festival;
    }

    public void set17Nature(List<String> _17Nature) {
        this._17Nature = _17Nature;
    }

    public void set1Offer(List<String> _1Offer) {
        this._1Offer = _1Offer;
    }

    public void set18Sport(List<String> _18Sport) {
        this._18Sport = _18Sport;
    }

    public void set19Car(List<String> _19Car) {
        this._19Car = _19Car;
    }

    public void set2Sale(List<String> _2Sale) {
        this._2Sale = _2Sale;
    }

    public void set20Emoji(List<String> _20Emoji) {
        this._20Emoji = _20Emoji;
    }

    public void set21College(List<String> _21College) {
        this._21College = _21College;
    }

    public void set22Coffee(List<String> _22Coffee) {
        this._22Coffee = _22Coffee;
    }

    public void set23Halloween(List<String> _23Halloween) {
        this._23Halloween = _23Halloween;
    }

    public void set24BlackStricker(List<String> _24BlackStricker) {
        this._24BlackStricker = _24BlackStricker;
    }

    public void set25Animal(List<String> _25Animal) {
        this._25Animal = _25Animal;
    }

    public void set26Butterfly(List<String> _26Butterfly) {
        this._26Butterfly = _26Butterfly;
    }

    public void set27Cartton(List<String> _27Cartton) {
        this._27Cartton = _27Cartton;
    }

    /**
     * Replacing a list here does not touch the other categories; each of the 28 fields is
     * independent.
     */
    public void set28Kitty(List<String> _28Kitty) {
        this._28Kitty = _28Kitty;
    }

    public void set3Stricker(List<String> _3Stricker) {
        this._3Stricker = _3Stricker;
    }

    public void set4Banner(List<String> _4Banner) {
        this._4Banner = _4Banner;
    }

    public void set5Ribbon(List<String> _5Ribbon) {
        this._5Ribbon = _5Ribbon;
    }

    public void set6Arrow(List<String> _6Arrow) {
        this._6Arrow = _6Arrow;
    }

    public void set7Decoration(List<String> _7Decoration) {
        this._7Decoration = _7Decoration;
    }

    public void set8Word(List<String> _8Word) {
        this._8Word = _8Word;
    }

    public void set9Vintage(List<String> _9Vintage) {
        this._9Vintage = _9Vintage;
    }
}
