package com.cloud.raapidagencies;

import java.util.List;

/**
 * Exists only to fix the type argument List<PaymentRequestReportItem>; it adds no members.
 */
class PaymentRequestReportListType extends i6.a_2<List<PaymentRequestReportItem>> {
    public PaymentRequestReportListType() {
    }
}
