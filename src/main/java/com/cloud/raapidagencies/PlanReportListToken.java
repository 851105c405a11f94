package com.cloud.raapidagencies;

import java.util.List;

/**
 * The subclass records List<PlanReportItem> in its generic superclass, readable by reflection
 * despite erasure.
 */
class PlanReportListToken extends i6.a_2<List<PlanReportItem>> {
    public PlanReportListToken() {
    }
}
