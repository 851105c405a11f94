package com.cloud.raapidagencies;

import java.util.List;

/**
 * Binds the type argument to List<RechargeReportItem>; it declares no members of its own.
 */
class RechargeReportListType3 extends i6.a_2<List<RechargeReportItem>> {
    public RechargeReportListType3() {
    }
}
