package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportListTypeCopy extends i6.a_2<List<RechargeReportItem>> {
    public RechargeReportListTypeCopy() {}
}
