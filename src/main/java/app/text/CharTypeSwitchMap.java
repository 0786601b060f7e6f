/*
 * Builds, once in the static initializer, a table from CharEncoder.CharType ordinals to the case
 * numbers 1 through 5. A switch over the enum can then branch on fixed ints rather than on
 * ordinals.
 */
package app.text;

// Maps each CharEncoder.CharType constant to its switch case label.
public final class CharTypeSwitchMap {
	/**
	 * Sized from values().length when the class loads, so any constant without an assignment below
	 * keeps 0, which matches no case.
	 */
	public static final int[] $SwitchMap$app$text$CharEncoder$CharType = new int[CharEncoder.CharType.values().length];

	static {
		// Each entry has its own try, so a NoSuchFieldError for one missing constant skips only
		// that entry and the rest are still filled.
		try {
			$SwitchMap$app$text$CharEncoder$CharType[CharEncoder.CharType.UPPER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$text$CharEncoder$CharType[CharEncoder.CharType.LOWER.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$text$CharEncoder$CharType[CharEncoder.CharType.MIXED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$text$CharEncoder$CharType[CharEncoder.CharType.PUNCT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$text$CharEncoder$CharType[CharEncoder.CharType.DIGIT.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
	}
}
