/*
 * Captures List<RechargeReportItem> as a runtime type for Gson to deserialize JSON arrays into.
 */
package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportListTypeAlt extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
    public RechargeReportListTypeAlt() {}
}
