package com.cloud.raapidagencies;

import i6.a_2;

import java.util.List;

// Type token for deserialising a list of user setting items.
class UserSettingItemListType extends a_2<List<UserSettingItem>> {
    /**
     * Subclassing fixes List<UserSettingItem> as the generic superclass argument, which reflection
     * can read.
     */
    public UserSettingItemListType() {
    }
}
