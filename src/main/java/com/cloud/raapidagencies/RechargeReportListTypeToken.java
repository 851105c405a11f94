package com.cloud.raapidagencies;

import java.util.List;

/**
 * Subclassing keeps List<RechargeReportItem> recoverable at runtime from the generic superclass.
 */
class RechargeReportListTypeToken extends i6.a_2<List<RechargeReportItem>> {
}
