/*
 * Stores app settings and user data as key/value pairs in the application's default
 * SharedPreferences through one lazily created shared instance. Each setter writes one key with
 * apply(), which updates the in-memory map at once and writes to disk in the background without
 * reporting failure. Each getter reads that key and returns a fixed default when nothing is
 * stored. Several methods take the key from the caller, so those values share one key space with
 * the named constants.
 */
package com.welmelix.photo.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.welmelix.photo.common.MyApplication;

public class PrefsUtils {

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static PrefsUtils instance;

    private SharedPreferences prefs;

    /**
     * These strings are the keys saved on disk, so changing one leaves values stored under the old
     * text unreachable; a constant's name and its stored text can differ.
     */
    private static final String LANGUAGE = "lang";
    private static final String USER_TOKEN = "user_token";
    private static final String FIRTS_TIME_NEW_USER = "newuserReigiseradsytu";
    private static final String USER_BLOCKED = "userBLOCKED";
    private static final String USER_CLICKED_COUNT = "userCounts";
    private static final String USER_CLICKED_BANNAR = "userCountsBannar";
    private static final String USER_ID = "user_id";
    private static final String CITY_NAME = "city";
    private static final String COUNTRY_NAME = "country";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    private static final String STUDENT_FULL_NAME = "full_name";
    private static final String ID = "id";
    private static final String PROFILE_IMAGE_CONTAINS = "profile_image";
    private static final String ADMIN = "admin";
    private static final String NIGHT_MODE_STATUS = "night_mode_status";
    private static final String CHANGE_FRIDAY_STATUS = "change_friday_s";
    private static final String NOTIFICATION_STATUS = "notification_status";
    private static final String ATHKAR_STATUS = "athkar_status";
    private static final String SHOW_ADS = "ads_full_screen";
    private static final String TEXT_SIZE = "text_size";

    /**
     * The key text and the defaults returned by the time getters are separate literals; the key
     * only identifies the entry and is never returned as a time.
     */
    private static final String TIME_ATHKAR_SABAH = "6:00 ص";
    private static final String TIME_ATHKAR_MASA = "7:00 م";

    private static final String DOWNLOAD_AD = "download_ad";

    private static final String NAMES_REBETER = "names";
    /**
     * getAyaPos returns "0" for a sura with no stored position.
     */
    private static final String QURAN_POSITION_DEFAULT = "0";
    private static final String TODAY_POSITION = "TODAY_POISTION";

    private static final String IS_SABAH_TIME_CHANGED = "sabah_time_changed";
    private static final String IS_MASA_TIME_CHANGED = "masa_time_changed";
    private static final String SERVICE_STATUS = "service_status";


    private PrefsUtils() {
        // Uses the application-wide context from MyApplication, so getInstance must not run before
        // that context is available.
        Context context = MyApplication.getInstance();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * synchronized makes the null check and the construction one step, so concurrent first callers
     * share one instance instead of each creating their own.
     */
    public static synchronized PrefsUtils getInstance() {
        if (instance == null) {
            instance = new PrefsUtils();
        }
        return instance;
    }

    public String getLanguage() {
        // Returns "ar" until setLanguage stores another value.
        return prefs.getString(LANGUAGE, "ar");
    }

    public void setLanguage(String language) {
        prefs.edit().putString(LANGUAGE, language).apply();
    }

    /**
     * Passing null makes the editor remove the key, after which getUserToken returns its
     * placeholder again.
     */
    public void setUserToken(String token) {
        prefs.edit().putString(USER_TOKEN, token).apply();
    }

    /**
     * Like getFirtsTimeNewUser, getUserId and getUserBlocked, this returns a non-empty placeholder
     * instead of null when unset, so a caller can detect absence only by comparing with that exact
     * literal.
     */
    public String getUserToken() {
        return prefs.getString(USER_TOKEN, "Nadir");
    }

    public void setFirtsTimeNewUser(String firtsTimeNewUser) {
        prefs.edit().putString(FIRTS_TIME_NEW_USER, firtsTimeNewUser).apply();
    }

    public String getFirtsTimeNewUser() {
        return prefs.getString(FIRTS_TIME_NEW_USER, "FIRTS_TIME_NEW_USER");
    }

    public void setUserId(String userId) {
        prefs.edit().putString(USER_ID, userId).apply();
    }

    public String getUserId() {
        return prefs.getString(USER_ID, "userID");
    }

    public void setUserBlocked(String userBlocked) {
        prefs.edit().putString(USER_BLOCKED, userBlocked).apply();
    }

    public String getUserBlocked() {
        return prefs.getString(USER_BLOCKED, "user_blocked");
    }

    public String getCityName() {
        // Empty string when no city has been saved; getCountryName behaves the same.
        return prefs.getString(CITY_NAME, "");
    }

    public void setCityName(String cityName) {
        prefs.edit().putString(CITY_NAME, cityName).apply();
    }

    public String getCountryName() {
        return prefs.getString(COUNTRY_NAME, "");
    }

    public void setCountryName(String countryName) {
        prefs.edit().putString(COUNTRY_NAME, countryName).apply();
    }

    /**
     * The coordinate is stored as text and parsed on each read, so a stored "31.5" returns 31.5;
     * until setLatitude has stored a number string, the empty default makes Double.parseDouble
     * throw NumberFormatException, and getLongitude behaves the same.
     */
    public double getLatitude() {
        return Double.parseDouble(prefs.getString(LATITUDE, ""));
    }

    /**
     * Takes a String rather than a double, so the value must be text that Double.parseDouble
     * accepts, such as "-7.25".
     */
    public void setLatitude(String latitude) {
        prefs.edit().putString(LATITUDE, latitude).apply();
    }

    public double getLongitude() {
        return Double.parseDouble(prefs.getString(LONGITUDE, ""));
    }

    public void setLongitude(String longitude) {
        prefs.edit().putString(LONGITUDE, longitude).apply();
    }

    /**
     * Primitive boolean, false when the key is missing.
     */
    public boolean isAdmin() {
        return prefs.getBoolean(ADMIN, false);
    }

    public void setAdmin(boolean isAdmin) {
        prefs.edit().putBoolean(ADMIN, isAdmin).apply();
    }

    public String getStudentName() {
        return prefs.getString(STUDENT_FULL_NAME, "اسم المستخدم");
    }

    public void setStudentName(String fullName) {
        prefs.edit().putString(STUDENT_FULL_NAME, fullName).apply();
    }

    public String getId() {
        return prefs.getString(ID, "غير معروف!");
    }

    public void setId(String id) {
        prefs.edit().putString(ID, id).apply();
    }

    public String getTimeAthkarSabah() {
        return prefs.getString(TIME_ATHKAR_SABAH, "6:30 ص");
    }

    public void setTimeAthkarSabah(String time) {
        prefs.edit().putString(TIME_ATHKAR_SABAH, time).apply();
    }

    public String getTimeAthkarMasa() {
        return prefs.getString(TIME_ATHKAR_MASA, "7:30 م");
    }

    public void setTimeAthkarMasa(String time) {
        prefs.edit().putString(TIME_ATHKAR_MASA, time).apply();
    }

    /**
     * Returns a boxed Boolean; the matching setters unbox their argument for putBoolean, so
     * passing null to any of these Boolean setters throws NullPointerException.
     */
    public Boolean getIsSabahTimeChanged() {
        return prefs.getBoolean(IS_SABAH_TIME_CHANGED, false);
    }

    public void setIsSabahTimeChanged(Boolean isChanged) {
        prefs.edit().putBoolean(IS_SABAH_TIME_CHANGED, isChanged).apply();
    }

    public Boolean getIsMasaTimeChanged() {
        return prefs.getBoolean(IS_MASA_TIME_CHANGED, false);
    }

    public void setIsMasaTimeChanged(Boolean isChanged) {
        prefs.edit().putBoolean(IS_MASA_TIME_CHANGED, isChanged).apply();
    }

    /**
     * Notifications and athkar default to enabled (true), while night mode and both time-changed
     * flags default to false.
     */
    public Boolean getNotificationStatus() {
        return prefs.getBoolean(NOTIFICATION_STATUS, true);
    }

    public void setNotificationStatus(Boolean status) {
        prefs.edit().putBoolean(NOTIFICATION_STATUS, status).apply();
    }

    public Boolean getAthkarStatus() {
        return prefs.getBoolean(ATHKAR_STATUS, true);
    }

    public void setAthkarStatus(Boolean status) {
        prefs.edit().putBoolean(ATHKAR_STATUS, status).apply();
    }

    public Boolean getNightModeStatus() {
        return prefs.getBoolean(NIGHT_MODE_STATUS, false);
    }

    public void setNightModeStatus(Boolean isNight) {
        prefs.edit().putBoolean(NIGHT_MODE_STATUS, isNight).apply();
    }

    public int getFridayStatus() {
        return prefs.getInt(CHANGE_FRIDAY_STATUS, 0);
    }

    public void setFridayStatus(int status) {
        prefs.edit().putInt(CHANGE_FRIDAY_STATUS, status).apply();
    }

    public Boolean getProfileImageContains() {
        return prefs.getBoolean(PROFILE_IMAGE_CONTAINS, false);
    }

    public void setProfileImageContains(Boolean contains) {
        prefs.edit().putBoolean(PROFILE_IMAGE_CONTAINS, contains).apply();
    }

    /**
     * Defaults to 1, not 0 like most int settings here.
     */
    public int getTextSize() {
        return prefs.getInt(TEXT_SIZE, 1);
    }

    public void setTextSize(int textSize) {
        prefs.edit().putInt(TEXT_SIZE, textSize).apply();
    }

    /**
     * Getter and setter names differ (getUserClickedAdsCount and setUserClickedCount) but both use
     * USER_CLICKED_COUNT.
     */
    public int getUserClickedAdsCount() {
        return prefs.getInt(USER_CLICKED_COUNT, 0);
    }

    public void setUserClickedCount(int userClickedAdsCount) {
        prefs.edit().putInt(USER_CLICKED_COUNT, userClickedAdsCount).apply();
    }

    public int getUserClickedBannar() {
        return prefs.getInt(USER_CLICKED_BANNAR, 0);
    }

    public void setUserClickedBannar(int userClickedAdsBannar) {
        prefs.edit().putInt(USER_CLICKED_BANNAR, userClickedAdsBannar).apply();
    }

    public int getShowAds() {
        return prefs.getInt(SHOW_ADS, 0);
    }

    public void setShowAds(int value) {
        prefs.edit().putInt(SHOW_ADS, value).apply();
    }

    /**
     * The caller's suraID is the key itself, with no prefix; a string written here and later read
     * as an int by getSura, getMarked or getListViewCount under the same key, or the reverse,
     * makes SharedPreferences throw ClassCastException.
     */
    public String getAyaPos(String suraID) {
        return prefs.getString(suraID, QURAN_POSITION_DEFAULT);
    }

    public void setAyaPos(String suraID, String ayaID) {
        prefs.edit().putString(suraID, ayaID).apply();
    }

    /**
     * Same body as getMarked: both read an int at the caller's key with default 0, so equal
     * passIDs return the same stored value.
     */
    public int getSura(String passID) {
        return prefs.getInt(passID, 0);
    }

    /**
     * Overwrites whatever setMarked or setListViewCount stored under the same key.
     */
    public void setSura(String passID, int suraID) {
        prefs.edit().putInt(passID, suraID).apply();
    }

    public int getMarked(String passID) {
        return prefs.getInt(passID, 0);
    }

    public void setMarked(String passID, int position) {
        prefs.edit().putInt(passID, position).apply();
    }

    /**
     * The literal key "0123" is separate from QURAN_POSITION_DEFAULT. It collides only if a caller
     * passes "0123" as a suraID or passID.
     */
    public String getQuranPos() {
        return prefs.getString("0123", "0");
    }

    /**
     * Stores the position as text, so callers must parse it; getQuranPos returns "0" before any
     * save.
     */
    public void setQuranPos(String position) {
        prefs.edit().putString("0123", position).apply();
    }

    /**
     * Another caller-keyed int, 0 for a fragmentID that was never saved.
     */
    public int getListViewCount(String fragmentID) {
        return prefs.getInt(fragmentID, 0);
    }

    public void setListViewCount(String fragmentID, int ViewCount) {
        prefs.edit().putInt(fragmentID, ViewCount).apply();
    }

    /**
     * Uses the fixed NAMES_REBETER key and returns 0 until setNames_Rebter stores a position.
     */
    public int getNames_Rebter() {
        return prefs.getInt(NAMES_REBETER, 0);
    }

    public void setNames_Rebter(int position) {
        prefs.edit().putInt(NAMES_REBETER, position).apply();
    }

    /**
     * Returns 0 until setTodayPosition has stored a value.
     */
    public int getTodayPosition() {
        return prefs.getInt(TODAY_POSITION, 0);
    }

    public void setTodayPosition(int position) {
        prefs.edit().putInt(TODAY_POSITION, position).apply();
    }

    /**
     * Defaults to 7 when unset, the only int getter here with that default.
     */
    public int getDownloadAd() {
        return prefs.getInt(DOWNLOAD_AD, 7);
    }

    public void setDownloadAd(int position) {
        prefs.edit().putInt(DOWNLOAD_AD, position).apply();
    }

}
