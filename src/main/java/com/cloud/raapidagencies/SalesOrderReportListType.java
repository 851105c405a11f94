package com.cloud.raapidagencies;

import java.util.List;

/**
 * This empty subclass fixes List<SalesOrderReportItem> as its superclass type argument, which
 * stays readable at runtime despite erasure.
 */
class SalesOrderReportListType extends i6.a_2<List<SalesOrderReportItem>> {
   public SalesOrderReportListType() {
      super();
   }
}
