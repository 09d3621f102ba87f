package gesture.motion

/**
 * The result of a polynomial fit: the coefficients of the polynomial and the confidence of the fit.
 */
internal data class PolynomialFit(val coefficients: List<Float>, val confidence: Float)
