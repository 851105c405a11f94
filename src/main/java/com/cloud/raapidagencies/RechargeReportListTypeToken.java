package com.cloud.raapidagencies;

import java.util.List;

/**
 * Subclassing keeps List<RechargeReportItem> recoverable at runtime from the generic superclass.
 */
class RechargeReportListTypeToken extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
}
