/*
 * Gson type token that captures List<RechargeReportItem>, so deserialisation keeps the element
 * type.
 */
package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportListType3 extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
    public RechargeReportListType3() {
    }
}
