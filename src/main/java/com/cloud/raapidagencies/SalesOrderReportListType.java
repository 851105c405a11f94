/*
 * A Gson type token for List<SalesOrderReportItem>, so a JSON array can be read as that generic
 * list.
 */
package com.cloud.raapidagencies;

import java.util.List;

class SalesOrderReportListType extends com.google.gson.reflect.TypeToken<List<SalesOrderReportItem>> {
   public SalesOrderReportListType() {
      super();
   }
}
