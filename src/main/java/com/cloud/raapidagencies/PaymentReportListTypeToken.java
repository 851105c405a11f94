/*
 * Gson type token capturing List<PaymentReportItem> for deserialising JSON arrays.
 */
package com.cloud.raapidagencies;

import java.util.List;

class PaymentReportListTypeToken extends com.google.gson.reflect.TypeToken<List<PaymentReportItem>> {
}
