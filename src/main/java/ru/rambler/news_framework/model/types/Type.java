/*
 * Empty abstract base class with no members of its own.
 */
package ru.rambler.news_framework.model.types;

public abstract class Type {
}
