/*
 * Assembles a ClientDto that describes this client from the integration and client ids, an
 * optional push token, host app and device details read from hostAppInfo, the fixed SDK version
 * and the current locale.
 */
package app.action

import app.model.ClientDto
import app.model.ClientInfo
import locale.LocaleProvider

internal class ClientDtoProvider(
    private val sdkVersion: String,
    private val hostAppInfo: BookingController,
    private val localeProvider: LocaleProvider,
) {

    /**
     * pushToken is passed through as given, so it may be null. deviceName joins manufacturer and
     * model with one space, so manufacturer "A" and model "B" give "A B". locale is the BCP 47 tag
     * from toLanguageTag, such as "en-US".
     */
    fun buildClient(integrationId: String, clientId: String, pushToken: String?): ClientDto {
        return ClientDto(
            id = clientId,
            integrationId = integrationId,
            pushToken = pushToken,
            platform = hostAppInfo.platform,
            clientInfo = ClientInfo(
                hostAppNamespace = hostAppInfo.packageName,
                hostAppVersion = hostAppInfo.versionName,
                sdkVersion = sdkVersion,
                deviceName = hostAppInfo.manufacturer + " " + hostAppInfo.model,
                hostAppBuild = hostAppInfo.versionCode,
                hostAppDisplayName = hostAppInfo.appName,
                osVersion = hostAppInfo.osVersion,
                locale = localeProvider.getLocale().toLanguageTag()
            )
        )
    }
}
