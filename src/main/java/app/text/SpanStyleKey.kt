package app.text

/**
 * The style a span of text is drawn in; maps from it name the words that take the style.
 */
enum class SpanStyleKey {
    BOLD,
    LINK
}
