/*
 * Maps lowercase strings or ordinal positions to content layout kinds; the alias is the lowercased
 * name, so SPECIAL_1 reads "special_1".
 */
package ru.rambler.news_framework.model.types;

public enum ContentType {
    NO_IMAGE,
    SMALL_IMAGE,
    BIG_IMAGE,
    URGENT,
    SPECIAL_1;

    public static final String KEY = "type";

    private final String alias;

    ContentType() {
        alias = name().toLowerCase();
    }

    @Override
    public String toString() {
        return alias;
    }

    public static ContentType lookup(String alias) {
        if (alias != null) {
            for (ContentType type : ContentType.values()) {
                if (type.alias.equals(alias)) {
                    return type;
                }
            }
        }
        return NO_IMAGE;
    }

    /**
     * Ordinal lookup follows declaration order, so 3 gives URGENT; negative values, or values of 5
     * or more, fall back to NO_IMAGE.
     */
    public static ContentType lookup(int ord) {
        if (ord >= 0 && ord < values().length) {
            return values()[ord];

        }
        return NO_IMAGE;
    }

}
