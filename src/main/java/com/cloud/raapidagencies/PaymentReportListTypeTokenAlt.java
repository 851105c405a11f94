package com.cloud.raapidagencies;

import java.util.List;

class PaymentReportListTypeTokenAlt extends i6.a_2<List<PaymentReportItem>> {
}
