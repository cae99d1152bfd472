/*
 * X-axis labels of the Analysis fee chart: the same month labels as Home's chart.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

typealias MonthLabelFormatter = com.peltenor.onlineelectricitybillmanager.module.home.HydropowerLabelFormatter
