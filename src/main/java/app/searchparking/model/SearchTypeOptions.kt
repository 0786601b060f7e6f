package app.searchparking.model

import com.soldevex.jp.R

/** The search screen's search types, in tab order (hourly/daily, monthly), as string resources. */
val searchTypeOptions: List<Int> = listOf(R.string.search_type_hourly_daily, R.string.monthly)
