/*
 * Base type for legend entries, holding only their fixed label text.
 */
package pl.welnolia.mtauron.chart.model

abstract class ChartLegend(val text: String)
