package com.cloud.raapidagencies;

import java.util.List;

/**
 * Carries List<RechargeReportItem> in its generic superclass, where reflection can read it at
 * runtime.
 */
class RechargeReportListTypeAlt extends i6.a_2<List<RechargeReportItem>> {
    public RechargeReportListTypeAlt() {}
}
