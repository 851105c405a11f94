package com.cloud.raapidagencies;

import java.util.List;

/**
 * Empty subclass fixing the base type's argument to List<RechargeReportItem>.
 */
class RechargeReportListType4 extends i6.a_2<List<RechargeReportItem>> {
    public RechargeReportListType4() {
    }
}
