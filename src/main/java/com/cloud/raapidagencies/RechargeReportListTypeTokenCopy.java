package com.cloud.raapidagencies;

import java.util.List;

/**
 * Subclassing keeps List<RechargeReportItem> available at runtime via the generic superclass.
 */
class RechargeReportListTypeTokenCopy extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
}
