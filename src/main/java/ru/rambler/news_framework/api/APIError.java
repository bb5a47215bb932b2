package ru.rambler.news_framework.api;

/**
 * An error reported by the API, or a response that could not be parsed (then with code 0 and an
 * empty description).
 */
public class APIError extends Exception {

    private final String description;

    public APIError() {
        this(0, "");
    }

    public APIError(int code, String description) {
        super(String.format("%s: %s", code, description));
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
