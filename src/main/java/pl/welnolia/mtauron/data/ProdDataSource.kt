/*
 * Adds no members; it only gives DataSource a production type.
 */
package pl.welnolia.mtauron.data

interface ProdDataSource : DataSource
