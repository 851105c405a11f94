/*
 * Gson type token capturing List<RechargeReportItem> so a JSON array deserializes into typed
 * report items.
 */
package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportTypeToken3 extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
    public RechargeReportTypeToken3() {}
}
