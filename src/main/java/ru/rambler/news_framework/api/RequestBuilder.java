package ru.rambler.news_framework.api;

/**
 * Holds the request url and builds a DataProvider for it.
 */

public class RequestBuilder {
    /**
     * Stays null until url() is called.
     */
    private String path = null;

    public RequestBuilder() {}

    /**
     * Each call gives a new DataProvider bound to this builder.
     */
    public DataProvider build() {
    	return new DataProvider(this);
    }
    
    public RequestBuilder url( String path) {
        this.path = path;
        return this;
    }
    
    public String getUrl() {
    	return path;
    }

}
