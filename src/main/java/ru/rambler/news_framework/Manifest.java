/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package ru.rambler.news_framework;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ru.rambler.lorvolia.permission.C2D_MESSAGE";
    }
}
