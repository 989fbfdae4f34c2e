package com.lanlelin.wtch.ui.user.fan;

/**
 * Fan/follow list item (user_fan_list_item): the same userId, headImageUrl and nickName as the message page's
 * fan item, built by fastjson from the list API's list.
 */
public class FanItemModel extends com.lanlelin.wtch.ui.msg.fan.FanItemModel {
}
