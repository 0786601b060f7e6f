package app.text.spans

/** [findMatches] on this text: the ranges of [tag] in it. */
fun ResourceSpannableBuilder.findMatches(tag: String?, ignoreCase: Boolean, includeNotFound: Boolean): ArrayList<Pair<Int, Int>> =
    findMatches(this, tag, ignoreCase, includeNotFound)
