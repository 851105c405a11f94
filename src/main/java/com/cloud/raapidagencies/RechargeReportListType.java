package com.cloud.raapidagencies;

import java.util.List;

/**
 * Exists only to fix the type argument List<RechargeReportItem>; it adds no members.
 */
class RechargeReportListType extends i6.a_2<List<RechargeReportItem>> {
    public RechargeReportListType() {
    }
}
