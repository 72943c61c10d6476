/*
 * A legend entry with a mutable selection flag that starts unselected.
 */
package pl.welnolia.mtauron.chart.model

class HorizontalChartLegend(text: String, var isSelected: Boolean = false): ChartLegend(text)
