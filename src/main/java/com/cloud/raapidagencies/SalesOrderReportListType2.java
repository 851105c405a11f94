/*
 * Captures List<SalesOrderReportItem> as a runtime type so Gson can deserialize a JSON array into
 * it.
 */
package com.cloud.raapidagencies;

import java.util.List;

class SalesOrderReportListType2 extends com.google.gson.reflect.TypeToken<List<SalesOrderReportItem>> {
    public SalesOrderReportListType2() {}
}
