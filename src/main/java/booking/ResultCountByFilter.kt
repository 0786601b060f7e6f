package booking

/**
 * The filter sheet's name for what the search screen passes under "extra_count_by_filter": the
 * search result items, which the sheet counts per filter.
 */
typealias ResultCountByFilter = app.providers2.SearchResultItem
