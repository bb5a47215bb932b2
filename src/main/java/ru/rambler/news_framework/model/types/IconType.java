/*
 * Maps lowercase strings to icon kinds through each constant's lowercased name; KEY is "icon"
 * rather than the "type" used by most sibling enums, and lookup falls back to NONE.
 */
package ru.rambler.news_framework.model.types;

public enum IconType {
    NONE,
    PHOTO,
    VIDEO;

    public static final String KEY = "icon";

    private final String alias;

    IconType() {
        alias = name().toLowerCase();
    }

    @Override
    public String toString() {
        return alias;
    }

    public static IconType lookup(String alias) {
        if (alias != null) {
            for (IconType type : IconType.values()) {
                if (type.alias.equals(alias)) {
                    return type;
                }
            }
        }
        return NONE;
    }
}
