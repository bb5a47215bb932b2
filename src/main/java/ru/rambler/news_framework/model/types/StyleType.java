/*
 * Maps lowercase strings to text styles via each constant's lowercased name.
 */
package ru.rambler.news_framework.model.types;

public enum StyleType {
    LINK,
    BOLD,
    ITALIC;

    public static final String KEY = "style";

    private final String alias;

    StyleType() {
        alias = name().toLowerCase();
    }

    @Override
    public String toString() {
        return alias;
    }

    public static StyleType lookup(String alias) {
        if (alias != null) {
            for (StyleType type : StyleType.values()) {
                if (type.alias.equals(alias)) {
                    return type;
                }
            }
        }
        // Unlike the sibling enums there is no default constant: null or unmatched input gives
        // null, which callers have to handle.
        return null;
    }
}
