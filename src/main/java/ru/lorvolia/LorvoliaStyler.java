package ru.lorvolia;

import ru.rambler.news_framework.structure.article.NFStyler;

/**
 * Uses the framework styler as is; LorvoliaFactory returns it for articles.
 */
public class LorvoliaStyler extends NFStyler {
}
