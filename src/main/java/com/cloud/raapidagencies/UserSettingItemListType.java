package com.cloud.raapidagencies;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Type token for deserialising a list of user setting items.
class UserSettingItemListType extends TypeToken<List<UserSettingItem>> {
    /**
     * Subclassing fixes List<UserSettingItem> as the generic superclass argument, which reflection
     * can read.
     */
    public UserSettingItemListType() {
    }
}
