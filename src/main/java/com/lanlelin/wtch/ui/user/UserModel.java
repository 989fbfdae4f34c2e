package com.lanlelin.wtch.ui.user;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.util.DateUtils;

import java.math.BigDecimal;

/**
 * Observable profile bound to UserFragmentBinding. Each setter stores its value and then notifies
 * its own property id so bound views refresh. These raw ids must stay in step with the generated
 * binding ids, or the wrong property is refreshed.
 */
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
     * Starts at 0 so getBirthDay and getStrBirthday can unbox it on a fresh model.
     */
    private Integer birthDay = 0;
    private String converImg;
    private BigDecimal frozenMoney;
    private String headImageUrl;
    private BigDecimal leftMoney;
    private BigDecimal totalMoney;
    /**
     * A primitive, so it is 0 on a fresh model, which the fragment treats as uncertified.
     */
    private int personType;
    /**
     * A String, separate from personType, which the fragment reads under the local name authFlag.
     */
    private String authFlag;
    private String authName;
    private String athorRemark;
    private Integer userId;
    private Integer fansNum;   // 粉丝数
    private Integer followNum; // 关注数
    private Integer likeNum;   // 点赞数
    private Integer points;    // 用户积分
    private int totalPoints; // 累计用户积分

    @Bindable
    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
        notifyPropertyChanged(104);
    }

    /**
     * The getter unboxes the Integer field; userId, openid and points must be set before they are
     * read.
     */
    @Bindable
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        notifyPropertyChanged(95);
    }

    @Bindable
    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
        notifyPropertyChanged(30);
    }

    @Bindable
    public int getOpenid() {
        return openid;
    }

    public void setOpenid(int openid) {
        this.openid = openid;
        notifyPropertyChanged(52);
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(48);
    }

    @Bindable
    public String getAudioNumber() {
        return audioNumber;
    }

    public void setAudioNumber(String audioNumber) {
        this.audioNumber = audioNumber;
        notifyPropertyChanged(6);
    }

    @Bindable
    public int getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
        notifyPropertyChanged(42);
    }

    @Bindable
    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(97);
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(44);
    }

    @Bindable
    public String getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
        notifyPropertyChanged(9);
    }

    @Bindable
    public int getPersonType() {
        return personType;
    }

    /**
     * The fragment reads 0 as uncertified, 1 and 2 as named types, and 3 as showing authName.
     */
    public void setPersonType(int personType) {
        this.personType = personType;
        notifyPropertyChanged(58);
    }

    @Bindable
    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
        notifyPropertyChanged(87);
    }

    @Bindable
    public BigDecimal getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(BigDecimal frozenMoney) {
        this.frozenMoney = frozenMoney;
        notifyPropertyChanged(29);
    }

    @Bindable
    public BigDecimal getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(BigDecimal leftMoney) {
        this.leftMoney = leftMoney;
        notifyPropertyChanged(39);
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getConverImg() {
        return converImg;
    }

    public void setConverImg(String converImg) {
        this.converImg = converImg;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
        notifyPropertyChanged(16);
    }

    @Bindable
    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
        notifyPropertyChanged(62);
    }

    @Bindable
    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
        notifyPropertyChanged(88);
    }

    @Bindable
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        notifyPropertyChanged(68);
    }

    /**
     * Derived from birthDay through DateUtils with the pattern yyyy-MM-dd; it has no field or
     * setter of its own.
     */
    @Bindable
    public String getStrBirthday() {
        return DateUtils.timestamp2string(birthDay, "yyyy-MM-dd");
    }

    @Bindable
    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
        notifyPropertyChanged(27);
    }

    @Bindable
    public Integer getFollowNum() {
        return followNum;
    }

    public void setFollowNum(Integer followNum) {
        this.followNum = followNum;
        notifyPropertyChanged(28);
    }

    @Bindable
    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
        notifyPropertyChanged(40);
    }

    @Bindable
    public String getAthorRemark() {
        return athorRemark;
    }

    /**
     * Shown in parentheses after the artist label when personType is 2 and the remark is not
     * blank.
     */
    public void setAthorRemark(String athorRemark) {
        this.athorRemark = athorRemark;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getAuthName() {
        return authName;
    }

    /**
     * Used as the whole certification label when personType is 3.
     */
    public void setAuthName(String authName) {
        this.authName = authName;
        notifyPropertyChanged(10);
    }
}
