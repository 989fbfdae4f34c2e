package com.lanlelin.wtch.ui.user.fan;

/**
 * 粉丝/关注列表项（user_fan_list_item）：与消息页粉丝项同样的 userId、headImageUrl、nickName，
 * 由 fastjson 从列表接口的 list 构造
 */
public class FanItemModel extends com.lanlelin.wtch.ui.msg.fan.FanItemModel {
}
