package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportListTypeTokenAlt extends i6.a_2<List<RechargeReportItem>> {
}
