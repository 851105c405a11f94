package com.cloud.raapidagencies;

import java.util.List;

/**
 * Carries List<SalesOrderReportItem> in its generic superclass, where reflection can read it at
 * runtime.
 */
class SalesOrderReportListType2 extends i6.a_2<List<SalesOrderReportItem>> {
    public SalesOrderReportListType2() {}
}
