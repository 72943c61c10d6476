/*
 * Holds the Huawei services app identifiers for production and development builds.
 */
package pl.welnolia.mtauron.app

object HuaweiServicesConfig {

    const val HUAWEI_PROD_APP_ID = "<HUAWEI_PROD_APP_ID>"
    const val HUAWEI_DEV_APP_ID = "<HUAWEI_DEV_APP_ID>"
}
