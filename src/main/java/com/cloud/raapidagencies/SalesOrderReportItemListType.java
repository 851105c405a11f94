package com.cloud.raapidagencies;

import i6.a_2;

import java.util.List;

// Type token for deserialising a list of sales order report items.
class SalesOrderReportItemListType extends a_2<List<SalesOrderReportItem>> {
    /**
     * Subclassing fixes List<SalesOrderReportItem> as the generic superclass argument, which
     * reflection can read.
     */
    public SalesOrderReportItemListType() {
    }
}
