package com.evribex.evribex.utils;

import android.text.TextUtils;

import com.evribex.evribex.constants.SpCons;
import com.evribex.evribex.data.UserEntity;

/**
 * The logged-in session, kept in the preferences. saveUser also stores the token and uid that
 * every request reads.
 */
public class UserUtils {

    public static UserEntity getUser() {
        return SPUtils.getJsonObject(SpCons.USER, UserEntity.class);
    }

    public static void saveUser(UserEntity user) {
        SPUtils.putJsonObject(SpCons.USER, user);
        SPUtils.putString(SpCons.TOKEN, user.token);
        SPUtils.putInt(SpCons.UID, user.id);
    }

    public static boolean isLogin() {
        return getUser() != null && !TextUtils.isEmpty(SPUtils.getString(SpCons.TOKEN));
    }

    public static void logout() {
        SPUtils.remove(SpCons.USER);
        SPUtils.remove(SpCons.TOKEN);
        SPUtils.remove(SpCons.UID);
        SPUtils.remove(SpCons.CARD);
    }

    public static boolean isOwner(int uid) {
        return uid == SPUtils.getInt(SpCons.UID, 0);
    }

    /**
     * The card saved on this device, else the one the user's record holds.
     */
    public static String getCard() {
        String card = SPUtils.getString(SpCons.CARD);
        UserEntity user = getUser();
        if (TextUtils.isEmpty(card) && user != null) {
            card = user.business_card;
        }
        return card;
    }

    public static void saveCard(String card) {
        SPUtils.putString(SpCons.CARD, card);
    }

    /**
     * The phone of a registration still under review.
     */
    public static String getAuthPhone() {
        return SPUtils.getString(SpCons.PHONE);
    }

    public static void saveAuthPhone(String phone) {
        SPUtils.putString(SpCons.PHONE, phone);
    }

    public static void removeAuthPhone() {
        SPUtils.remove(SpCons.PHONE);
    }
}
