package com.cloud.raapidagencies;

import java.util.List;

/**
 * This subclass keeps List<NotificationReportItem> in its generic superclass signature at runtime.
 */
class NotificationReportListType extends i6.a_2<List<NotificationReportItem>> {
    public NotificationReportListType() {
    }
}
