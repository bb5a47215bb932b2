package ru.rambler.news_framework.model;

/**
 *
 * Интерфейс для описания общих методов списковых источников данных.
 */
public interface ListDataSource<T> {
    int getCount();
    /**
     * position is an index from 0 to getCount() - 1.
     */
    T getItem(int position);


}
