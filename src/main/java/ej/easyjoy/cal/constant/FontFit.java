package ej.easyjoy.cal.constant;

/** Finds the largest font size at which the measured text fits into the available width. */
public final class FontFit {
  public interface Measure {
    /** Width of the text at {@code fontSize}. */
    float width(float fontSize);
  }

  private static final float INITIAL_FONT_SIZE = 1.0f;
  private static final float MAX_FONT_SIZE = 4096.0f;
  private static final int MARGIN_WIDTH = 20;
  private static final int BINARY_STEPS = 24;

  private FontFit() {}

  /**
   * Returns the given font size (at least 1) when the available width is not larger than the
   * margin, {@code fitsZero} is set or the text has no positive width. Otherwise binary-searches
   * the largest font size whose measured width fits into {@code inputWidth} minus the margin.
   */
  public static float fit(float outputWidth, int inputWidth, boolean fitsZero, Measure measure) {
    if (Float.isNaN(outputWidth) || Float.isInfinite(outputWidth) || outputWidth < INITIAL_FONT_SIZE) {
      outputWidth = INITIAL_FONT_SIZE;
    }

    // Nothing to fit: keep the given size.
    if (inputWidth <= MARGIN_WIDTH || fitsZero || measure.width(outputWidth) <= 0.0f) {
      return outputWidth;
    }

    float lower = INITIAL_FONT_SIZE;
    // The search ceiling is eight times the available width, capped at 4096 and never below the
    // given size. For example, a width of 300 gives max(outputWidth, 2400).
    float upper = Math.min(MAX_FONT_SIZE, Math.max(outputWidth, 8.0f * inputWidth));

    // Each step halves the range. lower only moves to sizes that fit, so 1 is returned when no
    // size fits.
    for (int step = 0; step < BINARY_STEPS; step++) {
      float middle = (lower + upper) / 2.0f;
      float width = measure.width(middle);

      // The fit is tested against the width minus MARGIN_WIDTH, not the full width.
      if (width <= inputWidth - MARGIN_WIDTH) {
        lower = middle;
      } else {
        upper = middle;
      }
    }
    return lower;
  }
}
