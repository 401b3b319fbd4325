package com.ralbemex.lynx.model_classes.driver_report;

/**
 * Answer of getcountrydata for the state names of the driver report: the same list of names as
 * city_name.CityNameModel.
 */
public class CityNameModel extends com.ralbemex.lynx.model_classes.city_name.CityNameModel {
}
