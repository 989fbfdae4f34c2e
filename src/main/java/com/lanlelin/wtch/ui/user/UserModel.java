/*
 * Holds the user profile shown by UserFragment's data binding and passed to App after a successful
 * fetch. It extends BaseObservable: each getter is marked @Bindable, and each setter stores its
 * value, then calls notifyPropertyChanged with the matching BR id so bound views re-read it. Some
 * numeric fields are boxed Integer while their accessors use int, so the getters unbox on every
 * read. getStrBirthday is a derived, read-only property computed from birthDay.
 */
package com.lanlelin.wtch.ui.user;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.util.DateUtils;

import java.math.BigDecimal;

public class UserModel extends BaseObservable {

    private String wxOpenid;
    private String cid;
    private String audioNumber;

    private String username;
    private Integer openid;
    private String mobile;
    private String nickName;
    private String realName;
    private String introduce;
    private String label;
    private String location;
    /**
     * Defaults to 0 so getBirthDay and getStrBirthday can unbox it before any setter runs.
     */
    private Integer birthDay = 0;
    private String converImg;
    private BigDecimal frozenMoney;
    private String headImageUrl;
    private BigDecimal leftMoney;
    private BigDecimal totalMoney;
    /**
     * Primitive, so an unset value reads as 0. UserFragment treats 0 as not certified and then
     * offers the certification screen.
     */
    private int personType;
    /**
     * A String kept apart from personType; UserFragment reads personType, not this field, for its
     * certification display.
     */
    private String authFlag;
    /**
     * UserFragment shows this as the certification text for person type 3.
     */
    private String authName;
    /**
     * UserFragment shows this in parentheses after the label for person type 2 when it is not
     * blank.
     */
    private String athorRemark;
    private Integer userId;
    /**
     * These three counters stay Integer through their getters as well, so an unset value reads as
     * null instead of being unboxed.
     */
    private Integer fansNum;   // 粉丝数
    private Integer followNum; // 关注数
    private Integer likeNum;   // 点赞数
    private Integer points;    // 用户积分
    /**
     * Primitive, unlike points, so it reads as 0 until it is set.
     */
    private int totalPoints; // 累计用户积分

    @Bindable
    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
        // Every setter follows this pattern: store the value first, then notify with the
        // property's BR id, so that observers re-reading through the getter see the new value.
        notifyPropertyChanged(BR.wxOpenid);
    }

    /**
     * Unboxes the Integer field, so reading it before setUserId or a populated fetch throws
     * NullPointerException. getOpenid and getPoints unbox their fields the same way.
     */
    @Bindable
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        notifyPropertyChanged(BR.userId);
    }

    @Bindable
    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
        notifyPropertyChanged(BR.headImageUrl);
    }

    @Bindable
    public int getOpenid() {
        return openid;
    }

    public void setOpenid(int openid) {
        this.openid = openid;
        notifyPropertyChanged(BR.openid);
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(BR.nickName);
    }

    @Bindable
    public String getAudioNumber() {
        return audioNumber;
    }

    public void setAudioNumber(String audioNumber) {
        this.audioNumber = audioNumber;
        notifyPropertyChanged(BR.audioNumber);
    }

    @Bindable
    public int getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
        notifyPropertyChanged(BR.birthDay);
    }

    @Bindable
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
        notifyPropertyChanged(BR.location);
    }

    @Bindable
    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        notifyPropertyChanged(BR.introduce);
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(BR.username);
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    @Bindable
    public String getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
        notifyPropertyChanged(BR.authFlag);
    }

    @Bindable
    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
        notifyPropertyChanged(BR.personType);
    }

    @Bindable
    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
        notifyPropertyChanged(BR.totalMoney);
    }

    @Bindable
    public BigDecimal getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(BigDecimal frozenMoney) {
        this.frozenMoney = frozenMoney;
        notifyPropertyChanged(BR.frozenMoney);
    }

    @Bindable
    public BigDecimal getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(BigDecimal leftMoney) {
        this.leftMoney = leftMoney;
        notifyPropertyChanged(BR.leftMoney);
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.label);
    }

    @Bindable
    public String getConverImg() {
        return converImg;
    }

    public void setConverImg(String converImg) {
        this.converImg = converImg;
        notifyPropertyChanged(BR.converImg);
    }

    @Bindable
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
        notifyPropertyChanged(BR.cid);
    }

    @Bindable
    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
        notifyPropertyChanged(BR.points);
    }

    @Bindable
    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
        notifyPropertyChanged(BR.totalPoints);
    }

    @Bindable
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        notifyPropertyChanged(BR.realName);
    }

    @Bindable
    public String getStrBirthday() {
        // Formats birthDay with the pattern yyyy-MM-dd through DateUtils. It has no setter and no
        // field of its own; its value always follows birthDay.
        return DateUtils.timestamp2string(birthDay, "yyyy-MM-dd");
    }

    @Bindable
    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
        notifyPropertyChanged(BR.fansNum);
    }

    @Bindable
    public Integer getFollowNum() {
        return followNum;
    }

    public void setFollowNum(Integer followNum) {
        this.followNum = followNum;
        notifyPropertyChanged(BR.followNum);
    }

    @Bindable
    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
        notifyPropertyChanged(BR.likeNum);
    }

    @Bindable
    public String getAthorRemark() {
        return athorRemark;
    }

    public void setAthorRemark(String athorRemark) {
        this.athorRemark = athorRemark;
        notifyPropertyChanged(BR.athorRemark);
    }

    @Bindable
    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
        notifyPropertyChanged(BR.authName);
    }
}
