package com.lanlelin.wtch.common;

import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.ui.user.UserModel;

/**
 * Session of the logged-in user for the whole process. sLastLoginUser is null while nobody is
 * logged in (TokenService then answers not logged in), so every getter here also works without a
 * user.
 */
public class App {

    /**
     * The user restored from the database at start or set by the last login; it carries the tokens.
     */
    public static User sLastLoginUser;

    /**
     * The name typed at the last login attempt, replaced by the nickname once the login succeeds.
     */
    public static String sCurrentUserName;

    /**
     * 0 when nobody is logged in.
     */
    public static int getUserId() {
        if (sLastLoginUser == null || sLastLoginUser.getUserId() == null) {
            return 0;
        }
        return sLastLoginUser.getUserId();
    }

    public static String getUserNickname() {
        return sLastLoginUser == null ? null : sLastLoginUser.getNickName();
    }

    public static String getUserAvatar() {
        return sLastLoginUser == null ? null : sLastLoginUser.getHeadImageUrl();
    }

    public static String getUserMobile() {
        return sLastLoginUser == null ? null : sLastLoginUser.getMobile();
    }

    /**
     * The coin balance; 0 when nobody is logged in or the balance is unknown.
     */
    public static int getPoints() {
        if (sLastLoginUser == null || sLastLoginUser.getPoints() == null) {
            return 0;
        }
        return sLastLoginUser.getPoints();
    }

    /**
     * Forgets the session on logout. The stored rows are removed separately by
     * AppRepository.logout.
     */
    public static void reset() {
        sLastLoginUser = null;
        sCurrentUserName = null;
    }

    /**
     * Copies the profile fields of user (for example a fresh profile from the server, which has no
     * tokens) into the logged-in user, keeping its tokens and login time, and saves it. Passing
     * sLastLoginUser itself only saves it. Nothing happens while nobody is logged in.
     */
    public static void updateUserInfo(User user) {
        User login = sLastLoginUser;
        if (login == null) {
            return;
        }
        if (user != login) {
            login.setUserId(user.getUserId());
            login.setCid(user.getCid());
            login.setHeadImageUrl(user.getHeadImageUrl());
            login.setNickName(user.getNickName());
            login.setMobile(user.getMobile());
            login.setAuthFlag(user.getAuthFlag());
            login.setPersonType(user.getPersonType());
            login.setPoints(user.getPoints());
            login.setTotalPoints(user.getTotalPoints());
            login.setTotalMoney(user.getTotalMoney());
            login.setLeftMoney(user.getLeftMoney());
            login.setAudioNumber(user.getAudioNumber());
            login.setIntroduce(user.getIntroduce());
            login.setLocation(user.getLocation());
            login.setBirthDay(user.getBirthDay());
        }
        AppRepository.insertUser(login);
    }

    /**
     * Same as updateUserInfo, from the profile the user page fetched.
     */
    public static void updateUserInfoByLogin(UserModel userModel) {
        User login = sLastLoginUser;
        if (login == null) {
            return;
        }
        login.setUserId(userModel.getUserId());
        login.setCid(userModel.getCid());
        login.setHeadImageUrl(userModel.getHeadImageUrl());
        login.setNickName(userModel.getNickName());
        login.setMobile(userModel.getMobile());
        login.setAuthFlag(userModel.getAuthFlag());
        login.setPersonType(userModel.getPersonType());
        login.setPoints(userModel.getPoints());
        login.setTotalPoints(userModel.getTotalPoints());
        login.setTotalMoney(userModel.getTotalMoney() == null ? null : userModel.getTotalMoney().floatValue());
        login.setLeftMoney(userModel.getLeftMoney() == null ? null : userModel.getLeftMoney().floatValue());
        login.setAudioNumber(userModel.getAudioNumber());
        login.setIntroduce(userModel.getIntroduce());
        login.setLocation(userModel.getLocation());
        login.setBirthDay(userModel.getBirthDay());
        AppRepository.insertUser(login);
    }
}
