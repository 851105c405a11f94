/*
 * Gives Gson the full generic type List<RechargeReportItem> for turning a JSON array into that
 * list.
 */
package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportListTypeCopy extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
    public RechargeReportListTypeCopy() {}
}
