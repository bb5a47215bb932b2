package ru.lorvolia;

import ru.rambler.news_framework.NFApp;
import ru.rambler.news_framework.NFMainFactory;

public class LorvoliaApp extends NFApp {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected NFMainFactory createMainFactory() {
        // The framework builds Lorvolia's loader, managers and styler through this factory.
        return new LorvoliaFactory();
    }
}
