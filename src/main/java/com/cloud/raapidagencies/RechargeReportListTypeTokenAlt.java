package com.cloud.raapidagencies;

import java.util.List;

class RechargeReportListTypeTokenAlt extends com.google.gson.reflect.TypeToken<List<RechargeReportItem>> {
}
