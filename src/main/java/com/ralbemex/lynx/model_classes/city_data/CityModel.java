package com.ralbemex.lynx.model_classes.city_data;

import com.ralbemex.lynx.model_classes.city_name.CityNameModel;

/**
 * Answer of getcountrydata for every city name: the same list of names as CityNameModel.
 */
public class CityModel extends CityNameModel {
}
