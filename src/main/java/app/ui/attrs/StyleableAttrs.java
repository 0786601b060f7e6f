/*
 * Holds seven shared int arrays, each filled once by the static initializer when the class is
 * first initialized.
 */
package app.ui.attrs;

/**
 * Every array lists its values in ascending numeric order, and some values recur across arrays;
 * for example, the single entry of attrIdsSeventh is also the first entry of attrIdsSixth.
 */
public final class StyleableAttrs {
    public static final int[] attrIdsFirst;
    public static final int[] attrIdsFifth;
    public static final int[] attrIdsSeventh;
    public static final int[] attrIdsSixth;
    public static final int[] attrIdsSecond;
    public static final int[] attrIdsThird;
    public static final int[] attrIdsFourth;

    static {
        // The arrays are assigned in a different order from their declarations, but all seven are
        // set before any code outside the class can read them. Replacing a value in place keeps
        // the other values' positions, while inserting one shifts every later index.
        attrIdsFirst = new int[]{16843077, 2130968678, 2130968679, 2130969269, 2130969270};
        attrIdsSecond = new int[]{16842904, 2130968666, 2130968784, 2130969219, 2130969340, 2130969615, 2130969994, 2130969997, 2130970001, 2130970181};
        attrIdsThird = new int[]{16842901, 16842904, 16842964, 16843087, 16843088, 16843091, 16843104, 16843296, 16843364, 2130968593, 2130968594, 2130968595, 2130968617, 2130969165, 2130969172, 2130969174, 2130969309, 2130969319, 2130969320, 2130969322, 2130969323, 2130969356, 2130969995, 2130969998, 2130970002};
        attrIdsFourth = new int[]{16842904, 16842964, 16843087, 16843088, 16843296, 16843364, 2130969174, 2130969309, 2130969356, 2130969741, 2130969995, 2130969998, 2130970002};
        attrIdsFifth = new int[]{2130969545};
        attrIdsSixth = new int[]{16842753, 16843087, 16843088, 16843296, 16843364, 16844118, 2130969920, 2130970245};
        attrIdsSeventh = new int[]{16842753};
    }
}
