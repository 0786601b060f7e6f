package app.conversationslist

/** What the conversations list shows: loading, the list, or the failure of the first load or of a page. */
enum class ConversationsListState { LOADING, SUCCESS, FAILED_ENTRY_POINT, FAILED_CONVERSATIONS }
