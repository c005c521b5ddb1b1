/*
 * Holds process-wide session and settings state in a single enum constant that other code reads
 * and writes through getters and setters. init restores the user, phone number, alias, push
 * config, token and the order-action display choices from SharedPreferenceUtil. logout clears the
 * login-related part of that state. Province, city and area lists are kept here for reuse but are
 * neither loaded nor cleared by this enum. Getters return the stored objects themselves, so a list
 * fetched here is shared with every other caller.
 */
package com.evsatro.global;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evsatro.bean.ProvinceJsonBean;
import com.evsatro.center.model.Tag;
import com.evsatro.model.User;
import com.evsatro.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public enum GlobalVariables{
    /**
     * The JVM creates the enum constant once, so every caller sees the same fields.
     */
    INSTANCE;
    private List<Tag> tags = new ArrayList<>(); //标签
    private String token;
    private double latitude;
    private double longitude;
    /**
     * Starts as an empty string, so getAlias returns non-null until a null is set.
     */
    private String alias = "";
    private boolean isGoToCenter = false; // login后的操作
    private boolean ttsInitSuc = false;
    /**
     * When true, the matching order step uses a swipe control instead of a click; init derives
     * this flag and the over and leave flags from stored type strings.
     */
    private boolean arriveSwipeButton;
    private boolean grabSwipeButton;  //抢单
    private boolean overSwipeButton; //完成订单
    private boolean leaveSwipeButton; //离开
    private boolean isDeliveryTime;
    /**
     * Kept as raw JSON text and parsed again on each getPushConfig call.
     */
    private String pushConfig; // 推送配置项
    private String blackApps = "";

    private Gson gson = new Gson();
    private List<ProvinceJsonBean> provinceItems = new ArrayList<>();// 省份
    /**
     * The element types add one level of nesting per step: city lists are grouped by province, and
     * area lists by province and then city; the name lists mirror that shape.
     */
    private List<List<ProvinceJsonBean.CityBean>> cityItems = new ArrayList<>();// 城市
    private List<List<String>> cityNameItems = new ArrayList<>();
    private List<List<List<ProvinceJsonBean.Area>>> areaItems = new ArrayList<>();// 地区
    private List<List<List<String>>> areaNameItems = new ArrayList<>();
    private String backup_contact_tel; 
    private String userTel;

    public List<List<String>> getCityNameItems() {
        return cityNameItems;
    }

    public void setCityNameItems(List<List<String>> cityNameItems) {
        this.cityNameItems = cityNameItems;
    }

    public List<List<List<String>>> getAreaNameItems() {
        return areaNameItems;
    }

    public void setAreaNameItems(List<List<List<String>>> areaNameItems) {
        this.areaNameItems = areaNameItems;
    }

    public Gson getGson() {
        return gson;
    }

    public List<ProvinceJsonBean> getProvinceItems() {
        return provinceItems;
    }

    public void setProvinceItems(List<ProvinceJsonBean> provinceItems) {
        this.provinceItems = provinceItems;
    }

    public List<List<ProvinceJsonBean.CityBean>> getCityItems() {
        return cityItems;
    }

    public void setCityItems(List<List<ProvinceJsonBean.CityBean>> cityItems) {
        this.cityItems = cityItems;
    }

    public List<List<List<ProvinceJsonBean.Area>>> getAreaItems() {
        return areaItems;
    }

    public void setAreaItems(List<List<List<ProvinceJsonBean.Area>>> areaItems) {
        this.areaItems = areaItems;
    }

    private User user; //用户信息

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        // Only a non-null user writes the grey-level flag, taken from the user's team alias;
        // logout's setUser(null) leaves the stored flag as it is.
        if(user != null)
           SharedPreferenceUtil.saveGreyLevelFlg(user.getTeam().getAlias());
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }


    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isGoToCenter() {
        return isGoToCenter;
    }

    public void setGoToCenter(boolean goToCenter) {
        isGoToCenter = goToCenter;
    }

    public boolean isArriveSwipeButton() {
        return arriveSwipeButton;
    }

    public void setArriveSwipeButton(boolean arriveSwipeButton) {
        this.arriveSwipeButton = arriveSwipeButton;
    }

    public boolean isLeaveSwipeButton() {
        return leaveSwipeButton;
    }

    public void setLeaveSwipeButton(boolean leaveSwipeButton) {
        this.leaveSwipeButton = leaveSwipeButton;
    }

    public boolean isOverSwipeButton() {
        return overSwipeButton;
    }

    public void setOverSwipeButton(boolean overSwipeButton) {
        this.overSwipeButton = overSwipeButton;
    }

    public boolean isDeliveryTime() {
        return isDeliveryTime;
    }

    public void setDeliveryTime(boolean deliveryTime) {
        isDeliveryTime = deliveryTime;
    }

    public boolean isGrabSwipeButton() {
        return grabSwipeButton;
    }

    public void setGrabSwipeButton(boolean grabSwipeButton) {
        this.grabSwipeButton = grabSwipeButton;
    }

    public JSONObject getPushConfig() {
        // Null or empty text yields a fresh empty object. Otherwise the text is parsed anew on
        // each call, so changes made to the returned object are not kept.
        if(TextUtils.isEmpty(pushConfig)){
            return new JSONObject();
        }else {
            return JSON.parseObject(pushConfig);
        }
    }

    public void setPushConfig(String pushConfig) {
        this.pushConfig = pushConfig;
    }

    public boolean isTtsInitSuc() {
        return ttsInitSuc;
    }

    public void setTtsInitSuc(boolean ttsInitSuc) {
        this.ttsInitSuc = ttsInitSuc;
    }

    public String getBackup_contact_tel() {
        return backup_contact_tel;
    }

    public void setBackup_contact_tel(String backup_contact_tel) {
        this.backup_contact_tel = backup_contact_tel;
    }

    public void init(){
        // The user is stored as JSON text under "user". userTel comes from the restored user, so
        // it is set only when that key has content.
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getString("user"))) {
            INSTANCE.setUser(JSON.parseObject(SharedPreferenceUtil.getString("user"), User.class));
            INSTANCE.setUserTel(INSTANCE.getUser().getTel());
        }
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getString("alias")))
            INSTANCE.setAlias(SharedPreferenceUtil.getString("alias"));
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getString("pushConfig")))
            INSTANCE.setPushConfig(SharedPreferenceUtil.getString("pushConfig"));
        // Unlike the keys above, the token is copied unconditionally, whatever
        // SharedPreferenceUtil returns for a missing key.
        INSTANCE.setToken(SharedPreferenceUtil.getString("token"));
        // The grab flag is stored as a boolean defaulting to false, while the other three swipe
        // flags are stored as type strings.
        INSTANCE.setGrabSwipeButton(SharedPreferenceUtil.getBoolean("swipeButton", false)); //默认为false
        // A missing key defaults to DELIVERY_TIME itself, so the delivery-time display is on
        // unless a different value was saved.
        INSTANCE.setDeliveryTime(SharedPreferenceUtil.getString(SPConst.LOAD_DELIVERY_ORDER_TIME_DISPLAY, SPConst.DELIVERY_TIME).equals(SPConst.DELIVERY_TIME));
        // Each of these three defaults to the click type, so its swipe flag is false unless the
        // swipe type was saved.
        INSTANCE.setArriveSwipeButton(SharedPreferenceUtil.getString(SPConst.ARRIVE_ORDER_TYPE, SPConst.ARRIVE_ORDER_CLICK_TYPE).equals(SPConst.ARRIVE_ORDER_SWIPE_TYPE));
        INSTANCE.setLeaveSwipeButton(SharedPreferenceUtil.getString(SPConst.LEAVE_ORDER_TYPE, SPConst.LEAVE_ORDER_CLICK_TYPE).equals(SPConst.LEAVE_ORDER_SWIPE_TYPE));
        INSTANCE.setOverSwipeButton(SharedPreferenceUtil.getString(SPConst.OVER_ORDER_TYPE, SPConst.OVER_ORDER_CLICK_TYPE).equals(SPConst.OVER_ORDER_SWIPE_TYPE));
    }

    /*
     * 退出登录要做的事
     */
    public void logout(){
        // Resets the login-related fields only. Swipe and delivery-time flags, the TTS flag, the
        // region lists, the backup contact, blackApps and the stored preferences are left
        // untouched.
        INSTANCE.setToken("");
        INSTANCE.setUser(null);
        INSTANCE.setUserTel("");
        INSTANCE.setLatitude(0);
        INSTANCE.setLongitude(0);
        INSTANCE.setAlias("");
        INSTANCE.setPushConfig("");
        // Clears the list in place, so any list a caller got earlier from getTags is emptied as
        // well.
        INSTANCE.tags.clear();
        INSTANCE.setGoToCenter(false);
    }

    public String getBlackApps() {
        return blackApps;
    }

    /**
     * Defaults to an empty string and is not touched by init or logout.
     */
    public void setBlackApps(String blackApps) {
        this.blackApps = blackApps;
    }
}
