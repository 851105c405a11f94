package com.cloud.raapidagencies;

import java.util.List;

/**
 * Subclassing keeps the type argument List<PaymentReportItem> readable at runtime through the
 * generic superclass.
 */
class PaymentReportListTypeToken extends i6.a_2<List<PaymentReportItem>> {
}
