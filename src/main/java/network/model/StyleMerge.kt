/*
 * Combines two optional property sets, delegating each group to its own helper. Every helper has
 * the same shape: it returns null only when both inputs are null. Otherwise it builds a new
 * object, taking each field from first and falling back to second.
 */
package network.model

// Merges two style sets property by property; non-null values of the first win over the second.
fun mergeStyles(first: NetworkGeneralProperties?, second: NetworkGeneralProperties?): NetworkGeneralProperties? {
    // One null side still yields a new object, filled entirely from the other side's values.
    return if (first == null && second == null) {
        null
    } else {
        // Arguments are positional, so their order must match the NetworkGeneralProperties constructor.
        NetworkGeneralProperties(
            mergeDimension(first?.dimension, second?.dimension),
            mergeText(first?.spacing, second?.spacing),
            mergeFlexChild(first?.flexChild, second?.flexChild),
            mergeBackground(first?.background, second?.background)
        )
    }
}

/**
 * Example: first has width 100 and a null height, and second has width 50 and height 20; the
 * result has width 100 and height 20.
 */
fun mergeDimension(
    first: DimensionStylingProperties?,
    second: DimensionStylingProperties?
): DimensionStylingProperties? {
    return if (first == null && second == null) {
        null
    } else {
        DimensionStylingProperties(
            minWidth = first?.minWidth ?: second?.minWidth,
            maxWidth = first?.maxWidth ?: second?.maxWidth,
            width = first?.width ?: second?.width,
            minHeight = first?.minHeight ?: second?.minHeight,
            maxHeight = first?.maxHeight ?: second?.maxHeight,
            height = first?.height ?: second?.height,
            rotateZ = first?.rotateZ ?: second?.rotateZ
        )
    }
}

/**
 * Merges spacing groups: padding, margin and offset each come from first when non-null, else from
 * second.
 */
fun mergeText(
    first: SpacingStylingProperties?,
    second: SpacingStylingProperties?
): SpacingStylingProperties? {
    return if (first == null && second == null) {
        null
    } else {
        SpacingStylingProperties(
            padding = first?.padding ?: second?.padding,
            margin = first?.margin ?: second?.margin,
            offset = first?.offset ?: second?.offset
        )
    }
}

/**
 * The elvis operator tests only for null, so any value set in first wins; order 0 in first beats
 * order 2 in second.
 */
fun mergeFlexChild(
    first: FlexChildStylingProperties?,
    second: FlexChildStylingProperties?
): FlexChildStylingProperties? {
    return if (first == null && second == null) {
        null
    } else {
        FlexChildStylingProperties(
            weight = first?.weight ?: second?.weight,
            order = first?.order ?: second?.order,
            alignSelf = first?.alignSelf ?: second?.alignSelf
        )
    }
}

/**
 * If first sets an image but no colour, the result keeps first's image and takes second's colour.
 */
fun mergeBackground(
    first: BackgroundStylingProperties?,
    second: BackgroundStylingProperties?
): BackgroundStylingProperties? {
    return if (first == null && second == null) {
        null
    } else {
        BackgroundStylingProperties(
            backgroundColor =  first?.backgroundColor ?: second?.backgroundColor,
            backgroundImage =  first?.backgroundImage ?: second?.backgroundImage
        )
    }
}
