package com.cloud.raapidagencies;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Type token for deserialising a list of sales order report items.
class SalesOrderReportItemListType extends TypeToken<List<SalesOrderReportItem>> {
    /**
     * Subclassing fixes List<SalesOrderReportItem> as the generic superclass argument, which
     * reflection can read.
     */
    public SalesOrderReportItemListType() {
    }
}
