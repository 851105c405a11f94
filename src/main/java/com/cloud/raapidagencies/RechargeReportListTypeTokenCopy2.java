package com.cloud.raapidagencies;

import java.util.List;

/**
 * Subclassing preserves the List<RechargeReportItem> type argument at runtime via the generic
 * superclass.
 */
class RechargeReportListTypeTokenCopy2 extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
}
