/*
 * Defines a closed set of action values, each naming one request or event by its type and carrying
 * its inputs as read-only properties. Because the hierarchy is sealed, a `when` used as an
 * expression over Action2 must cover every case, so adding a subclass forces those `when`
 * expressions to handle it. Every class here that has properties writes equals, hashCode and
 * toString by hand, in the shape a data class would generate: equality needs the same concrete
 * class and equal values in every property, hashes fold property hashes together with the factor
 * 31, and toString lists the properties. Cases without properties are singleton objects, so each
 * has exactly one instance.
 */
package app.action

import app.attachments.DownloadAttachmentResult
import lanrenor.ConnectionStatus
import message.ActivityData
import message.ActivityEvent
import message.AuthToken
import message.ConversationStatus
import message.Message
import message.ProactiveMessage
import message.UserMergeData
import message.VisitType

/**
 * All cases shown are nested inside the sealed class, so callers name them as Action2.LoginUser
 * and so on, and code outside this hierarchy cannot add new cases.
 */
sealed class Action2 {

    /**
     * Equality and hash depend only on the token string, so two logins built from the same text
     * compare equal even if they are separate instances.
     */
    class LoginUser(val jwt: String) : Action2() {
        override fun equals(other: Any?): Boolean {
            // The identity check is only a shortcut; the field comparisons below would reach the
            // same answer for the same instance.
            if (this === other) return true
            // Kotlin classes are final by default, so this `is` test accepts only LoginUser
            // itself, and any other Action2 case is unequal here whatever its fields hold.
            if (other !is LoginUser) return false

            if (jwt != other.jwt) return false

            return true
        }

        /**
         * Uses only jwt, matching equals, so equal actions always produce equal hashes.
         */
        override fun hashCode(): Int {
            return jwt.hashCode()
        }

        override fun toString(): String {
            return "LoginUser(jwt=$jwt)"

        }
    }

    /**
     * A plain object rather than a data object, so equality is identity and toString falls back to
     * the class name plus an identity hash, unlike ReAuthenticateSubscriptionAction further down.
     */
    object LoadAllConversations : Action2()

    object ReloadConversations : Action2()

    /**
     * Equality requires both the conversation id and the message to match, and the message
     * comparison relies on Message's own equals.
     */
    class MessageReceived(
        val conversationId: String,
        val message: Message,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageReceived) return false

            if (conversationId != other.conversationId) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            // Worked example: a conversationId of "a" hashes to 97, and a message hashing to 5
            // gives 31 * 97 + 5 = 3012. Large values simply wrap on Int overflow, which still
            // gives a valid hash.
            var result = conversationId.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "MessageReceived(conversationId=$conversationId, message=$message)"
        }
    }

    /**
     * Has the same property types as PrepareMessage, but the class test in equals keeps the two
     * apart, so SendMessage(m, c) never equals PrepareMessage(m, c).
     */
    class SendMessage(
        val message: Message,
        val conversationId: String,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendMessage) return false

            if (message != other.message) return false
            if (conversationId != other.conversationId) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds message first and conversationId second. With the same arguments this produces
            // the same number as PrepareMessage, so the two cases collide in a hashed collection
            // but stay distinct keys.
            var result = message.hashCode()
            result = 31 * result + conversationId.hashCode()
            return result
        }

        override fun toString(): String {
            return "SendMessage(message=$message, conversationId=$conversationId)"
        }
    }

    /**
     * Same fields and same hash formula as SendMessage. Only the concrete-class check at the start
     * of equals tells the two apart.
     */
    class PrepareMessage(
        val message: Message,
        val conversationId: String,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This check is what separates a PrepareMessage from a SendMessage that carries
            // identical values.
            if (other !is PrepareMessage) return false

            if (message != other.message) return false
            if (conversationId != other.conversationId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + conversationId.hashCode()
            return result
        }

        override fun toString(): String {
            return "PrepareMessage(message=$message, conversationId=$conversationId)"
        }
    }

    /**
     * Built the same way as UpdatePushToken; the two share a hash for the same token but never
     * compare equal.
     */
    class PreparePushToken(val pushToken: String) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PreparePushToken) return false

            if (pushToken != other.pushToken) return false

            return true
        }

        override fun hashCode(): Int {
            return pushToken.hashCode()
        }

        override fun toString(): String {
            return "PreparePushToken(pushToken=$pushToken)"
        }
    }

    /**
     * An equal pushToken alone does not make this equal to a PreparePushToken, because equals
     * first tests the class.
     */
    class UpdatePushToken(val pushToken: String) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdatePushToken) return false

            if (pushToken != other.pushToken) return false

            return true
        }

        override fun hashCode(): Int {
            return pushToken.hashCode()
        }

        override fun toString(): String {
            return "UpdatePushToken(pushToken=$pushToken)"
        }
    }

    /**
     * Keyed only by conversationId. It is the same shape as GetConversation, ConversationAdded and
     * ConversationRemoved, but each of those is a separate case.
     */
    class RefreshConversation(
        val conversationId: String,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefreshConversation) return false

            if (conversationId != other.conversationId) return false

            return true
        }

        override fun hashCode(): Int {
            return conversationId.hashCode()
        }

        override fun toString(): String {
            return "RefreshConversation(conversationId=$conversationId)"
        }
    }

    /**
     * Equal to another GetConversation exactly when the conversation ids match.
     */
    class GetConversation(
        val conversationId: String,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetConversation) return false

            if (conversationId != other.conversationId) return false

            return true
        }

        override fun hashCode(): Int {
            return conversationId.hashCode()
        }

        override fun toString(): String {
            return "GetConversation(conversationId=$conversationId)"
        }
    }

    /**
     * No range check is made on offset, so a negative or very large value is stored as given.
     */
    class GetConversations(val offset: Int, val fromCache: Boolean) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetConversations) return false

            if (offset != other.offset) return false
            if (fromCache != other.fromCache) return false

            return true
        }

        override fun hashCode(): Int {
            // Worked example: offset 2 hashes to 2 and true hashes to 1231, giving 31 * 2 + 1231 =
            // 1293. With false, which hashes to 1237, the result is 1299.
            var result = offset.hashCode()
            result = 31 * result + fromCache.hashCode()
            return result
        }

        override fun toString(): String {
            return "GetConversations(offset=$offset, fromCache=$fromCache)"
        }
    }

    /**
     * Carries only the id of the added conversation.
     */
    class ConversationAdded(
        val conversationId: String,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConversationAdded) return false

            if (conversationId != other.conversationId) return false

            return true
        }

        override fun hashCode(): Int {
            return conversationId.hashCode()
        }

        override fun toString(): String {
            return "ConversationAdded(conversationId=$conversationId)"
        }
    }

    /**
     * Mirrors ConversationAdded, but the class check in equals keeps an added and a removed event
     * for the same id distinct.
     */
    class ConversationRemoved(
        val conversationId: String,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConversationRemoved) return false

            if (conversationId != other.conversationId) return false

            return true
        }

        override fun hashCode(): Int {
            return conversationId.hashCode()
        }

        override fun toString(): String {
            return "ConversationRemoved(conversationId=$conversationId)"
        }
    }

    /**
     * Defaults to no proactive message, so CreateConversation() and CreateConversation(null) are
     * equal.
     */
    class CreateConversation(
        val proactiveMessageId: Int? = null,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateConversation) return false
            // Compares nullable Ints by value, so null matches only null and 0 does not match
            // null.
            if (proactiveMessageId != other.proactiveMessageId) return false
            return true
        }

        override fun hashCode(): Int {
            // A null id hashes to 0, the same hash as an id of 0. Those two actions collide in a
            // hashed collection but are unequal under the check above.
            return proactiveMessageId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "CreateConversation(proactiveMessageId=$proactiveMessageId)"
        }
    }

    /**
     * Unlike CreateConversation, the id here is required and cannot be null.
     */
    class ClearProactiveMessage(
        val proactiveMessageId: Int
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClearProactiveMessage) return false
            // Returns the comparison directly; it means the same as the early-return style used in
            // the other classes.
            return proactiveMessageId == other.proactiveMessageId
        }

        override fun hashCode(): Int {
            return proactiveMessageId.hashCode()
        }

        override fun toString(): String {
            return "ClearProactiveMessage(proactiveMessageId=$proactiveMessageId)"
        }
    }

    /**
     * Same default and same null-to-0 hashing as CreateConversation, but it is a separate case
     * that is never equal to it.
     */
    class CreateUser(
        val proactiveMessageId: Int? = null,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateUser) return false
            if (proactiveMessageId != other.proactiveMessageId) return false
            return true
        }

        override fun hashCode(): Int {
            return proactiveMessageId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "CreateUser(proactiveMessageId=$proactiveMessageId)"
        }
    }

    /**
     * Equality relies on ActivityData's equals, plus an exact match of the conversation id.
     */
    class SendActivityData(
        val activityData: ActivityData,
        val conversationId: String,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendActivityData) return false

            if (activityData != other.activityData) return false
            if (conversationId != other.conversationId) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds activityData first and conversationId second, using the same factor of 31 as
            // the other two-property cases.
            var result = activityData.hashCode()
            result = 31 * result + conversationId.hashCode()
            return result
        }

        override fun toString(): String {
            return "SendActivityData(activityData=$activityData, conversationId=$conversationId)"
        }
    }

    /**
     * Holds the same kind of status as NetworkConnectionStatusUpdate, but the two cases never
     * compare equal, so a handler can tell the source of the update from the type alone.
     */
    class RealtimeConnectionStatusUpdate(
        val connectionStatus: ConnectionStatus,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RealtimeConnectionStatusUpdate) return false

            if (connectionStatus != other.connectionStatus) return false

            return true
        }

        override fun hashCode(): Int {
            return connectionStatus.hashCode()
        }

        override fun toString(): String {
            return "RealtimeConnectionStatusUpdate(connectionStatus=$connectionStatus)"
        }
    }

    /**
     * Separate from RealtimeConnectionStatusUpdate even when both carry an equal ConnectionStatus.
     */
    class NetworkConnectionStatusUpdate(
        val connectionStatus: ConnectionStatus,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkConnectionStatusUpdate) return false

            if (connectionStatus != other.connectionStatus) return false

            return true
        }

        override fun hashCode(): Int {
            return connectionStatus.hashCode()
        }

        override fun toString(): String {
            return "NetworkConnectionStatusUpdate(connectionStatus=$connectionStatus)"
        }
    }

    /**
     * Plain singleton objects with identity equality, like LoadAllConversations.
     */
    object ClearAllConversations : Action2()
    object ResetConversations : Action2()
    object ShutdownConversations : Action2()

    /**
     * metadata is nullable, and a null map is a different value from an empty map.
     */
    class ConversationUpdate(
        val conversationId: String,
        val status: ConversationStatus,
        val metadata: Map<String, Any?>?,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConversationUpdate) return false

            if (conversationId != other.conversationId) return false
            if (status != other.status) return false
            // Map equality compares entries regardless of the map implementation or insertion
            // order. A null map and an empty map are unequal here, yet both hash to 0 at the hash
            // step below, because the hash of an empty map is 0.
            if (metadata != other.metadata) return false

            return true
        }

        override fun hashCode(): Int {
            var result = conversationId.hashCode()
            result = 31 * result + status.hashCode()
            // Folds the three properties in declaration order. A null metadata adds 0, so two
            // updates that differ only between null and empty metadata share a hash.
            result = 31 * result + (metadata?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ConversationUpdate(conversationId=$conversationId, status=$status, metadata=$metadata)"
        }
    }

    /**
     * Wraps a single integration id string; equality and hash follow that string.
     */
    class PushCacheIntegrationId(
        val integrationId: String,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PushCacheIntegrationId) return false

            if (integrationId != other.integrationId) return false

            return true
        }

        override fun hashCode(): Int {
            return integrationId.hashCode()
        }

        override fun toString(): String {
            return "PushCacheIntegrationId(integrationId=$integrationId)"
        }
    }

    /**
     * Equality and hash come entirely from AuthToken's own equals and hashCode.
     */
    class PersistedUserRetrieve(
        val user: AuthToken
    ) : Action2() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PersistedUserRetrieve) return false

            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            return user.hashCode()
        }

        override fun toString(): String {
            return "PersistedUserRetrieve(user=$user)"
        }
    }

    /**
     * beforeTimestamp is a Double, so its equality is handled specially below.
     */
    class LoadMoreMessages(
        val conversationId: String,
        val beforeTimestamp: Double,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadMoreMessages) return false

            if (conversationId != other.conversationId) return false
            // compareTo applies a total order: NaN equals NaN, while 0.0 and -0.0 are unequal.
            // This matches Double.hashCode at the hash step below, which hashes the bit pattern.
            // Using == would treat 0.0 and -0.0 as equal while their hashes differ, and would make
            // an action holding NaN unequal to itself.
            if (beforeTimestamp.compareTo(other.beforeTimestamp) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = conversationId.hashCode()
            // Hashes the Double's bit pattern, so -0.0 and 0.0 produce different hashes,
            // consistent with the compareTo check above.
            result = 31 * result + beforeTimestamp.hashCode()
            return result
        }

        override fun toString(): String {
            return "LoadMoreMessages(conversationId=$conversationId, beforeTimestamp=$beforeTimestamp)"
        }
    }

    /**
     * Equality delegates to DownloadAttachmentResult's equals.
     */
    class UpdateDownloadStatusAction(
        val status: DownloadAttachmentResult
    ): Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateDownloadStatusAction) return false

            if (status != other.status) return false

            return true
        }

        override fun hashCode(): Int {
            return status.hashCode()
        }

        override fun toString(): String {
            return "UpdateDownloadStatusAction(status=$status)"
        }

    }

    /**
     * Same property types and hash order as MessageReceived, but a distinct case that never equals
     * it.
     */
    class DownloadAttachmentAction(
        val conversationId: String,
        val message: Message
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadAttachmentAction) return false
            if (conversationId != other.conversationId) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            var result = conversationId.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "DownloadAttachmentAction(conversationId=$conversationId, message=$message)"
        }
    }

    /**
     * Both ids must match; there is no check on their contents, so empty strings are accepted as
     * they are.
     */
    class SendPostbackAction(
        val conversationId: String,
        val actionId: String,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendPostbackAction) return false
            if (conversationId != other.conversationId) return false
            if (actionId != other.actionId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = conversationId.hashCode()
            result = 31 * result + actionId.hashCode()
            return result
        }

        override fun toString(): String {
            return "SendPostbackAction(conversationId=$conversationId, actionId=$actionId)"
        }
    }

    /**
     * Equality and hash come from UserMergeData.
     */
    class UserMergeReceived(
        val data: UserMergeData
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserMergeReceived) return false
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "UserMergeReceived(data=$data)"
        }
    }

    /**
     * Equality and hash come from ActivityEvent.
     */
    class ActivityEventReceived(
        val activityEvent: ActivityEvent
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActivityEventReceived) return false
            if (activityEvent != other.activityEvent) return false
            return true
        }

        override fun hashCode(): Int {
            return activityEvent.hashCode()
        }

        override fun toString(): String {
            return "ActivityEventReceived(activityEvent=$activityEvent)"
        }
    }

    /**
     * Unlike ClearProactiveMessage, the proactive message id here may be null.
     */
    class ProactiveMessageReferral(
        val conversationId: String,
        val proactiveMessageId: Int?,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProactiveMessageReferral) return false
            if (conversationId != other.conversationId) return false
            if (proactiveMessageId != other.proactiveMessageId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = conversationId.hashCode()
            // Worked example: conversationId "a" (hash 97) with a null id gives 31 * 97 + 0 =
            // 3007. An id of 0 gives the same 3007, though the two actions are unequal.
            result = 31 * result + (proactiveMessageId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ProactiveMessageReferral(conversationId=$conversationId, proactiveMessageId=$proactiveMessageId)"
        }
    }

    /**
     * Equality and hash come from the wrapped ProactiveMessage.
     */
    class AddProactiveMessage(
        val proactiveMessage: ProactiveMessage,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddProactiveMessage) return false
            if (proactiveMessage != other.proactiveMessage) return false
            return true
        }

        override fun hashCode(): Int {
            return proactiveMessage.hashCode()
        }

        override fun toString(): String {
            return "AddProactiveMessage(proactiveMessage=$proactiveMessage)"
        }
    }

    class GetProactiveMessage(
        val proactiveMessageId: Int,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetProactiveMessage) return false
            if (proactiveMessageId != other.proactiveMessageId) return false
            return true
        }

        override fun hashCode(): Int {
            // Returns the id itself, which is what Int.hashCode yields anyway. For example, 42
            // hashes to 42, and negative ids give negative hashes, which are valid.
            return proactiveMessageId
        }

        override fun toString(): String {
            return "GetProactiveMessage(proactiveMessageId=$proactiveMessageId)"
        }
    }

    /**
     * Property order is the reverse of ConversationUpdate, with metadata first in the constructor,
     * equals and hash.
     */
    class UpdateConversationMetadata(
        val metadata: Map<String, Any?>?,
        val conversationId: String,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateConversationMetadata) return false
            if (metadata != other.metadata) return false
            if (conversationId != other.conversationId) return false
            return true
        }

        override fun hashCode(): Int {
            // A null map contributes 0, so an action with null metadata and id "a" hashes to 31 *
            // 0 + 97 = 97.
            var result = metadata?.hashCode() ?: 0
            result = 31 * result + conversationId.hashCode()
            return result
        }

        override fun toString(): String {
            return "UpdateConversationMetadata(metadata=$metadata, conversationId=$conversationId)"
        }
    }

    /**
     * Holds the caller's MutableMap directly, and equals and hashCode read its current entries.
     * The map must therefore not change while this action is a key in a hashed collection, or it
     * will sit under an out-of-date hash.
     */
    class AddConversationFields(
        val fields: MutableMap<String, Any?>,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddConversationFields) return false
            if (fields != other.fields) return false
            return true
        }

        override fun hashCode(): Int {
            return fields.hashCode()
        }

        override fun toString(): String {
            return "AddConversationFields(fields=$fields)"
        }
    }

    /**
     * List equality is order-sensitive and counts duplicates, so ["a", "b"] differs from ["b",
     * "a"] and from ["a", "b", "b"]. The list must stay unchanged while this action is used as a
     * hashed key.
     */
    class AddConversationTags(
        val tags: MutableList<String>,
    ) : Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddConversationTags) return false
            if (tags != other.tags) return false
            return true
        }

        override fun hashCode(): Int {
            return tags.hashCode()
        }

        override fun toString(): String {
            return "AddConversationTags(tags=$tags)"
        }
    }

    /**
     * Keyed only by conversationId, like GetConversation, but a separate case.
     */
    class GetWaitTimeForConversation(val conversationId: String): Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetWaitTimeForConversation) return false

            if (conversationId != other.conversationId) return false

            return true
        }

        override fun hashCode(): Int {
            return conversationId.hashCode()
        }

        override fun toString(): String {
            return "GetWaitTimeForConversation(conversationId=$conversationId)"
        }
    }

    /**
     * The locale string is stored as given; equality compares the exact text, so differently
     * formatted codes for the same locale are unequal.
     */
    class UpdateAppUserLocale(val deviceLocale: String): Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateAppUserLocale) return false

            if (deviceLocale != other.deviceLocale) return false

            return true
        }

        override fun hashCode(): Int {
            return deviceLocale.hashCode()
        }

        override fun toString(): String {
            return "UpdateAppUserLocale(deviceLocale=$deviceLocale)"
        }
    }

    /**
     * A data object, so its toString is just its name and its equals and hashCode are generated,
     * unlike the plain objects above, whose toString includes an identity hash.
     */
    data object ReAuthenticateSubscriptionAction: Action2()

    /**
     * Equality and hash come from VisitType.
     */
    class SetVisitType(val visitType: VisitType): Action2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetVisitType) return false

            if (visitType != other.visitType) return false

            return true
        }

        override fun hashCode(): Int {
            return visitType.hashCode()
        }

        override fun toString(): String {
            return "SetVisitType(visitType=$visitType)"
        }
    }

}
