/*
 * Gives Gson the List<RechargeReportItem> type for parsing JSON arrays.
 */
package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportListType extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
    public RechargeReportListType() {
    }
}
