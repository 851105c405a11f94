package com.cloud.raapidagencies;

import java.util.List;

/**
 * The type argument must stay concrete here; a raw subclass records nothing.
 */
class RechargeReportTypeToken2 extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
    // Keeps the generic List<RechargeReportItem> type available at runtime.
    public RechargeReportTypeToken2() {}
}
