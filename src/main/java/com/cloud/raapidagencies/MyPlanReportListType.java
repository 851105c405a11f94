/*
 * Gson type token that captures List<MyPlanReportItem>, so deserialisation keeps the element type.
 */
package com.cloud.raapidagencies;

import java.util.List;

class MyPlanReportListType extends com.google.gson.reflect.TypeToken<List<MyPlanReportItem>> {
    public MyPlanReportListType() {
    }
}
