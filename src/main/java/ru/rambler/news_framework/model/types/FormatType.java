/*
 * Single-constant format enum whose alias is the lowercased name "json"; since JSON is also the
 * fallback, lookup returns JSON for every input, including null or unknown strings.
 */
package ru.rambler.news_framework.model.types;

public enum FormatType {
    JSON;

    public static final String KEY = "type";

    private final String alias;

    FormatType() {
        alias = name().toLowerCase();
    }

    @Override
    public String toString() {
        return alias;
    }

    public static FormatType lookup(String alias) {
        if (alias != null) {
            for (FormatType type : FormatType.values()) {
                if (type.alias.equals(alias)) {
                    return type;
                }
            }
        }
        return JSON;
    }
}
