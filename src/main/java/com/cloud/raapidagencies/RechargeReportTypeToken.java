package com.cloud.raapidagencies;

import java.util.List;

/**
 * As a subclass, its generic superclass keeps List<RechargeReportItem> at runtime, which
 * List.class cannot carry after erasure.
 */
class RechargeReportTypeToken extends i6.a_2<List<RechargeReportItem>> {
    public RechargeReportTypeToken() {
    }
}
