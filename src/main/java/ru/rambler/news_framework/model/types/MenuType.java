/*
 * Maps lowercase strings to menu levels via each constant's lowercased name; lookup compares
 * case-sensitively and returns NORMAL for null or unmatched input such as "High".
 */
package ru.rambler.news_framework.model.types;

public enum MenuType {
    NORMAL,
    LOW,
    HIGH;

    public static final String KEY = "type";

    private final String alias;

    MenuType() {
        alias = name().toLowerCase();
    }

    @Override
    public String toString() {
        return alias;
    }

    public static MenuType lookup(String alias) {
        if (alias != null) {
            for (MenuType type : MenuType.values()) {
                if (type.alias.equals(alias)) {
                    return type;
                }
            }
        }
        return NORMAL;
    }
}
