package com.cloud.raapidagencies;

import java.util.List;

/**
 * The concrete type argument is kept in this class's generic superclass, where reflection can read
 * it.
 */
class RechargeReportTypeToken3 extends i6.a_2<List<RechargeReportItem>> {
    public RechargeReportTypeToken3() {}
}
