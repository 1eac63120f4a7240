/*
 * Holds int resource IDs for array resources as public compile-time constants, ordered by name;
 * the private constructor stops any instance being made.
 */
package com.prirevo.lib_modules;

public final class R$array {
    public static final int WheelArrayDefault = 2130903040;

    public static final int WheelArrayWeek = 2130903041;

    public static final int crypto_fingerprint_fallback_prefixes = 2130903043;

    public static final int crypto_fingerprint_fallback_vendors = 2130903044;

    public static final int hide_fingerprint_instantly_prefixes = 2130903045;

    public static final int month_names = 2130903047;

    private R$array() {}
}
