package com.cloud.raapidagencies;

import java.util.List;

/**
 * Exists only to fix the type argument List<PaymentReportItem>; it adds no members.
 */
class PaymentReportListType extends i6.a_2<List<PaymentReportItem>> {
    public PaymentReportListType() {
    }
}
