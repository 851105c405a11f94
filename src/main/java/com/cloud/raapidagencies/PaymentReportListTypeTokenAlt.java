/*
 * Second Gson type token capturing List<PaymentReportItem> for JSON deserialisation.
 */
package com.cloud.raapidagencies;

import java.util.List;

class PaymentReportListTypeTokenAlt extends com.google.gson.reflect.TypeToken<List<PaymentReportItem>> {
}
