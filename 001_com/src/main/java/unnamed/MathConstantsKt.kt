package unnamed

/**
 * Euler's number *e*, the base of the natural logarithm.
 */
@SinceKotlin("1.2")
public const val E: Double = 2.718281828459045

/**
 * The ratio of the circumference of a circle to its diameter, approximately 3.14159.
 */
@SinceKotlin("1.2")
public const val PI: Double = 3.141592653589793
