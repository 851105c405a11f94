package com.cloud.raapidagencies;

import java.util.List;

/**
 * The type argument must stay concrete here; a raw subclass records nothing.
 */
class RechargeReportTypeToken2 extends i6.a_2<List<RechargeReportItem>> {
    // Keeps the generic List<RechargeReportItem> type available at runtime.
    public RechargeReportTypeToken2() {}
}
