/*
 * Gson type token that captures List<PlanReportItem>, so deserialisation keeps the element type.
 */
package com.cloud.raapidagencies;

import java.util.List;

class PlanReportListType extends com.google.gson.reflect.TypeToken<List<PlanReportItem>> {
    public PlanReportListType() {
    }
}
