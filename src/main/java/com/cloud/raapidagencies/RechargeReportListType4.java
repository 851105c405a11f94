/*
 * Gson type token for deserializing a JSON array into a List<RechargeReportItem>.
 */
package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportListType4 extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
    public RechargeReportListType4() {
    }
}
