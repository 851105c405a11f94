/*
 * Gson type token that keeps List<NotificationReportItem> generic information for deserialization.
 */
package com.cloud.raapidagencies;

import java.util.List;

class NotificationReportListType extends com.google.gson.reflect.TypeToken<List<NotificationReportItem>> {
    public NotificationReportListType() {
    }
}
