package com.ralbemex.lynx.model_classes.booking_analysis.report_for;

import com.ralbemex.lynx.model_classes.city_name.CityNameModel;

/**
 * Answer of get-country-reportfor-name for one country: the same list of names as the one
 * openQuoteReportFor reads from that path.
 */
public class ReportFor extends CityNameModel {
}
