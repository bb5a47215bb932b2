package ru.rambler.news_framework.api.content_loader;

/**
 * Интерфейс получения текстового ресурса.
 */
public interface NFContentLoader {
    /**
     * Returns the resource text. The loaders here return null on failure rather than throw.
     */
    public String get();
    /**
     * The URL or asset path that get() loads.
     */
    public String getUrl();
}
