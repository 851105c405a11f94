/*
 * Gson type token capturing List<RechargeReportItem>, so a JSON array can be read into that
 * generic list type.
 */
package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportTypeToken extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
    public RechargeReportTypeToken() {
    }
}
