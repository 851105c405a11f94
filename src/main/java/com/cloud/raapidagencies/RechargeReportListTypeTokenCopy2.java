package com.cloud.raapidagencies;

import java.util.List;

/**
 * Subclassing preserves the List<RechargeReportItem> type argument at runtime via the generic
 * superclass.
 */
class RechargeReportListTypeTokenCopy2 extends i6.a_2<List<RechargeReportItem>> {
}
