/*
 * Holds one signed-in user's profile, point and money balances, and access and refresh tokens as a
 * Room row. Room reads and writes every annotated field through its getter and setter pair. The id
 * is the primary key, so each user id has at most one row, and UserDao.insertOrUpdate chooses
 * insert or update by looking that id up.
 */
package com.lanlelin.wtch.module.room;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The logged-in user as stored in user_table. The field names equal the keys of the server's user
 * object, because login and the splash screen fill it with ConvertUtils.mapToObject, which sets
 * every declared field from the map entry of the same name. The columns must stay as
 * AppRoomDatabase_Impl creates them.
 */
@Entity(tableName = "user_table")
public class User {
    @PrimaryKey
    @ColumnInfo(name = "id")
    private Integer userId;

    @ColumnInfo(name = "cid")
    private String cid;

    @ColumnInfo(name = "head_image_url")
    private String headImageUrl;

    @ColumnInfo(name = "nick_name")
    private String nickName;

    @ColumnInfo(name = "mobile")
    private String mobile;

    @ColumnInfo(name = "auth_flag")
    private String authFlag;

    @ColumnInfo(name = "person_type")
    private Integer personType;

    @ColumnInfo(name = "points")
    private Integer points;

    @ColumnInfo(name = "totalPoints")
    private Integer totalPoints;

    /**
     * The boxed Integer and Float fields can hold null. The primitive int and long fields read 0
     * until they are set.
     */
    @ColumnInfo(name = "total_money")
    private Float totalMoney;

    @ColumnInfo(name = "left_money")
    private Float leftMoney;

    // Milliseconds of the last login; the newest row is the user restored at start.
    @ColumnInfo(name = "user_login_time")
    private long loginTime;

    /**
     * Room makes this column NOT NULL, yet setToken accepts any String, so a user whose token is
     * null cannot be saved.
     */
    @NonNull
    @ColumnInfo(name = "token")
    private String token;

    // Epoch seconds.
    @ColumnInfo(name = "token_expire_time")
    private int tokenExpireTime;

    /**
     * The NOT NULL rule on token applies to the refresh token as well.
     */
    @NonNull
    @ColumnInfo(name = "refresh_token")
    private String refreshToken;

    // Epoch seconds.
    @ColumnInfo(name = "refresh_tokenExpire_time")
    private int refreshTokenExpireTime;

    @ColumnInfo(name = "audio_number")
    private String audioNumber;

    @ColumnInfo(name = "introduce")
    private String introduce;

    @ColumnInfo(name = "location")
    private String location;

    // Epoch seconds.
    @ColumnInfo(name = "birthDay")
    private int birthDay;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public Integer getPersonType() {
        return personType;
    }

    public void setPersonType(Integer personType) {
        this.personType = personType;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public Float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public Float getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(Float leftMoney) {
        this.leftMoney = leftMoney;
    }

    /**
     * This is zero until setLoginTime is called, because the field is a primitive long.
     */
    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The value is in seconds, e.g. 1700000000. Compare it with System.currentTimeMillis() / 1000,
     * not with getLoginTime(), which is in milliseconds. An int holds seconds only up to
     * 2147483647.
     */
    public int getTokenExpireTime() {
        return tokenExpireTime;
    }

    public void setTokenExpireTime(int tokenExpireTime) {
        this.tokenExpireTime = tokenExpireTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getRefreshTokenExpireTime() {
        return refreshTokenExpireTime;
    }

    public void setRefreshTokenExpireTime(int refreshTokenExpireTime) {
        this.refreshTokenExpireTime = refreshTokenExpireTime;
    }

    public String getAudioNumber() {
        return audioNumber;
    }

    public void setAudioNumber(String audioNumber) {
        this.audioNumber = audioNumber;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * This is in seconds, like the token expiry fields, so a birthday before 1970 is a negative
     * number.
     */
    public int getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }
}
