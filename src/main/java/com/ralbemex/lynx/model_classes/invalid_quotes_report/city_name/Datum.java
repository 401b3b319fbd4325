package com.ralbemex.lynx.model_classes.invalid_quotes_report.city_name;

/**
 * One agent name of getall-agent-name: the same row as city_name.Datum, under the name that the
 * account screens cast to.
 */
public class Datum extends com.ralbemex.lynx.model_classes.city_name.Datum {
}
