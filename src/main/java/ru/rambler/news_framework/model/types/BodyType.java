/*
 * Maps lowercase strings to body element kinds, using each constant's lowercased name as its alias
 * for both toString and lookup.
 */
package ru.rambler.news_framework.model.types;

public enum BodyType {
    TEXT,
    HEADER,
    PHOTO,
    VIDEO,
    YOUTUBE;

    public static final String KEY = "type";

    private final String alias;

    BodyType() {
        alias = name().toLowerCase();
    }

    @Override
    public String toString() {
        return alias;
    }

    public static BodyType lookup(String alias) {
        if (alias != null) {
            for (BodyType type : BodyType.values()) {
                if (type.alias.equals(alias)) {
                    return type;
                }
            }
        }
        // Null or unmatched input, such as "Photo" (matching is case-sensitive), yields TEXT.
        return TEXT;
    }
}
