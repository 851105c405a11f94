package com.cloud.raapidagencies;

import java.util.List;

/**
 * Subclass fixes the generic argument to List<PaymentReportItem>.
 */
class PaymentReportListType2 extends i6.a_2<List<PaymentReportItem>> {
    public PaymentReportListType2() {}
}
