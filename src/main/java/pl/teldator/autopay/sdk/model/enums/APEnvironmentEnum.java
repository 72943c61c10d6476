/*
 * Maps each environment to its base URL and parses environment names without regard to case.
 */
package pl.teldator.autopay.sdk.model.enums;

import java.util.Objects;

public enum APEnvironmentEnum  {
    PROD("https://pay.autopay.eu"),
    DEV("https://testpay.autopay.eu");

    private final String environment;

    APEnvironmentEnum(String environment) {
        this.environment = environment;
    }

    /**
     * Matches on the constant name, not the URL, so "dev" gives DEV. A null value throws
     * NullPointerException and any other text throws IllegalArgumentException.
     */
    public static APEnvironmentEnum valueFromName(String value) {
        Objects.requireNonNull(value);
        if (value.equalsIgnoreCase(PROD.name())) {
            return PROD;
        } else if (value.equalsIgnoreCase(DEV.name())) {
            return DEV;
        } else {
            throw new IllegalArgumentException("No value for: " + value);
        }
    }

    public String getEnvironment() {
        return environment;
    }

    /**
     * Returns the URL rather than the name, so pass name(), not toString(), back to valueFromName.
     */
    @Override
    public String toString() {
        return environment;
    }
}
