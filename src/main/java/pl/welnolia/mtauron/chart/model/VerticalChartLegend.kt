/*
 * A legend entry paired with a mutable chart point marking where it starts.
 */
package pl.welnolia.mtauron.chart.model

class VerticalChartLegend(text: String, var startPosition: ChartData): ChartLegend(text)
