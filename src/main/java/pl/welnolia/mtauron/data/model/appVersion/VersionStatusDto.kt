/*
 * Reports a version string, an update flag and a release date, all nullable.
 */
package pl.welnolia.mtauron.data.model.appVersion

data class VersionStatusDto(val version: String?, val canUpdate: Boolean?, val releaseDate: String?)
