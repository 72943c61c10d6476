/*
 * Marks the DataSource that DataSourceProvider returns in demo mode.
 */
package pl.welnolia.mtauron.data

interface DemoDataSource : DataSource
