package app.chart;

public final class AttrIds {
    /**
     * Ids stay ascending; Android styled-attribute lookups need sorted arrays.
     */
    public static final int[] primaryAttrs = {2130968818, 2130968819, 2130968820, 2130968821, 2130968827, 2130968837};
    public static final int[] secondaryAttrs = {
            2130968817, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826,
            2130968828, 2130968829, 2130968830, 2130968831, 2130968832
    };
    /**
     * The bar chart's attributes, in their sorted order: bars background colour, bars colour, bars
     * colour list, bar radius, then spacing at index 5. They are the primary chart attributes.
     */
    public static final int[] BarChartAttrs = primaryAttrs;
}
