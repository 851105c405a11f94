package com.cloud.raapidagencies;

import java.util.List;

// Captures the generic type List<UserListItem> for deserialization
class UserListTypeToken extends com.google.gson.reflect.TypeToken<List<UserListItem>> {
    /**
     * The type argument is kept in this subclass's signature, not in instances.
     */
    public UserListTypeToken() {
    }
}
