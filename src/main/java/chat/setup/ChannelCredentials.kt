/*
 * Wraps a channel key, compared by value, and parses one from a query string.
 */
package chat.setup

import java.util.Objects

class ChannelCredentials(val channelKey: String) {

    override fun equals(other: Any?): Boolean =
        other is ChannelCredentials && channelKey == other.channelKey

    override fun hashCode(): Int = Objects.hash(channelKey)

    override fun toString(): String = "ZendeskCredentials(channelKey='$channelKey')"

    companion object {
        /**
         * Pairs without '=' are dropped and only the first '=' splits; a repeated key keeps its
         * last value; returns null without channelKey.
         */
        fun fromQuery(query: String): ChannelCredentials? {
            val params = query.split("&")
                .mapNotNull { if (it.contains("=")) it.split("=", limit = 2).let { parts -> parts[0] to parts[1] } else null }
                .toMap()

            return params["channelKey"]?.let { ChannelCredentials(it) }
        }
    }
}
