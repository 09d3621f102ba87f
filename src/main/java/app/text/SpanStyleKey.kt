package app.text

/**
 * The style a span of text is drawn in (Compose's SpanStyle, e.g. bold); maps from it name the
 * words that take the style.
 */
typealias SpanStyleKey = androidx.compose.ui.text.SpanStyle
