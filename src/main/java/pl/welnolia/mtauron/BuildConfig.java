package pl.welnolia.mtauron;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.welnolia.mtauron";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleProd";
  public static final int VERSION_CODE = 149;
  public static final String VERSION_NAME = "2.16.0";
  public static final String API_VERSION = "v2";
  public static final String AUTH_SERVER_URL = "https://mobile.energy-app.example/";
  public static final String CMS_URL = "https://mobile.energy-app.example/";
  public static final String FNF_TOKEN = null;
  public static final String INAPP_WEBVIEW_LOGIN_URL = "https://account.energy-app.example/?ticket=";
  public static final String SERVER_URL = "https://mobile.energy-app.example/";
  public static final String PLATFORM = "Android";
  public static final String CERT_KEYSTORE_PASS = "<CERT_KEYSTORE_PASSWORD>";
  public static final String CERT_PROD = "sha256/ESvhaTeHeTmfHvlyQjYApGXQ3+IEir3Arxr0Jrp1f3s=";
  public static final String CERT_PROD_NEW = "sha256/AbYzO4CpGZcHGPek79dZTtg2uV1hzbZdma36FEoqHHI=";
  public static final String FLAVOR_environment = "prod";
  public static final String FLAVOR_distribution = "google";
}
