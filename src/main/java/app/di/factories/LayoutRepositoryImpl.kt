/*
 * Fetches a page experience from a data source and turns the response into a PlacementSession,
 * either a placements session or a plugin session depending on a response header. getExperience
 * splits the caller's attributes into privacy controls, a page-init timestamp and plain request
 * attributes, and attaches the stored session token if it has not expired. After the call it
 * stores the new session id back in SessionStore and caches the result, which getSavedPlacement
 * replays. Both flows run on the injected IO dispatcher.
 */
package app.di.factories

import app.gallery.model.LayoutSchemaModel
import app.gallery.model.PlacementSession
import app.gallery.model.RootModel
import app.plugin.PluginModel
import app.style.convert.LayoutSchemaMapper
import app.style.convert.LayoutType
import app.style.convert.ModelMapper
import kotlinx.coroutines.CoroutineDispatcher
import com.raltetia.core.model.placement.Creative
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.CreativeLayout
import com.raltetia.core.model.placement.CreativeLink
import com.raltetia.core.model.placement.LayoutVariantModel
import com.raltetia.core.model.placement.Offer
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.Placement
import com.raltetia.core.model.placement.PlacementContext
import com.raltetia.core.model.placement.PlacementLayoutCode
import com.raltetia.core.model.placement.Slot
import com.raltetia.core.model.placement.SlotLayout
import app.data.repository.LayoutRepository
import app.data.repository.TimingsRepository
import app.data.source.LayoutDataSource
import network.api.ExperienceRequest
import network.api.PrivacyControl
import network.model.LayoutCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The sessionStore token is read before each request and written after each non-null result, so
 * the session id from one response is sent with the next request until expiresAt passes.
 */
internal class LayoutRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: LayoutDataSource,
    private val domainMapper: ModelMapper,
    private val sessionStore: SessionStore,
    private val timingsRepository: TimingsRepository
) : LayoutRepository {

    /**
     * Holds the result of the latest completed getExperience call, or null before any call
     * finishes or after a call that mapped to null.
     */
    private var cachedExperience: PlacementSession? = null

    /**
     * Emits one value per collection: whatever is cached when the flow is collected, so collecting
     * before getExperience completes yields null.
     */
    override fun getSavedPlacement(): Flow<PlacementSession?> = flow {
        emit(cachedExperience)
    }.flowOn(ioDispatcher)

    @Suppress("LongMethod", "CyclomaticComplexMethod", "ReturnCount")
    override fun getExperience(
        viewName: String,
        colorMode: String,
        attributes: Map<String, String?>?
    ): Flow<PlacementSession?> = flow {
        // The caller sends the page-init timestamp as an ordinary attribute; it is routed to
        // timingsRepository instead of the request.
        val pageInitAttribute = "pageinit"

        // Keys listed here are removed from the attributes sent to the server, because they are
        // carried in PrivacyControl or timings instead.
        val reservedAttributes = listOf(
            "noFunctional", "noTargeting", "doNotShareOrSell", "gpcEnabled",
            pageInitAttribute
        )
        val privacyControlAttributes = listOf(
            "noFunctional", "noTargeting", "doNotShareOrSell", "gpcEnabled"
        )

        // A PrivacyControl is built if any one of the four keys is present, even with a null
        // value. toBooleanStrictOrNull accepts only exact "true" or "false", so
        // {"noTargeting":"TRUE"} gives a PrivacyControl whose fields are all null.
        val privacyControls = if (privacyControlAttributes.intersect(attributes?.keys ?: emptySet()).isNotEmpty()) {
            PrivacyControl(
                noFunctional = attributes?.get("noFunctional")?.toBooleanStrictOrNull(),
                noTargeting = attributes?.get("noTargeting")?.toBooleanStrictOrNull(),
                doNotShareOrSell = attributes?.get("doNotShareOrSell")?.toBooleanStrictOrNull(),
                gpcEnabled = attributes?.get("gpcEnabled")?.toBooleanStrictOrNull()
            )
        } else {
            null
        }

        // A non-numeric or missing pageinit value is ignored and no page-init time is recorded.
        attributes?.get(pageInitAttribute)?.toLongOrNull()?.let {
            timingsRepository.setPageInitTime(it)
        }

        // Example: {"a":"1","gpcEnabled":"true"} with colorMode "dark" becomes
        // {"a":"1","colormode":"dark"}. A caller-supplied "colormode" key wins over the colorMode
        // parameter, and only that exact lower-case key is checked.
        var fixedAttributes = attributes?.filterKeys { !reservedAttributes.contains(it) } ?: emptyMap()
        if (!fixedAttributes.containsKey("colormode")) {
            fixedAttributes = fixedAttributes + ("colormode" to colorMode)
        }

        val request = ExperienceRequest(
            viewName = viewName,
            attributes = fixedAttributes!!,
            privacyControl = privacyControls
        )

        // An unexpired session is refreshed and its token reused. Once expiresAt is reached, the
        // request goes out with a null token.
        val token = if (System.currentTimeMillis() < sessionStore.expiresAt) {
            sessionStore.refresh()
            sessionStore.token
        } else {
            null
        }

        // Any exception from the data source propagates to the collector before the cache or
        // session store is touched.
        val response = datasource.getExperience(request, token)

        // A missing page section leaves pageId null in either session type.
        val placementPageId = response.page?.pageId

        val placementContext = PlacementContext(
            roktTagId = response.placementContext.roktTagId,
            pageInstanceGuid = response.placementContext.pageInstanceGuid,
            token = response.placementContext.token
        )

        // Only the exact header value "placements" selects the placements mapping. Any other
        // value, including null, is treated as a plugin response.
        val result: PlacementSession? = when (response.experienceTypeHeader) {
            "placements" -> {
                // If the response has no placements list, the result is null rather than an empty
                // session.
                response.placements?.map { placement ->
                    Placement(
                        id = placement.id,
                        instanceGuid = placement.instanceGuid,
                        token = placement.token,
                        placementLayoutCode = placement.placementLayoutCode?.let {
                            // The network layout codes map one to one, by name, to the domain
                            // layout codes. A new LayoutCode value needs a branch here for this
                            // when to stay exhaustive.
                            when (it) {
                                LayoutCode.LightBoxLayout -> PlacementLayoutCode.LightBoxLayout
                                LayoutCode.EmbeddedLayout -> PlacementLayoutCode.EmbeddedLayout
                                LayoutCode.OverlayLayout -> PlacementLayoutCode.OverlayLayout
                                LayoutCode.BottomSheetLayout -> PlacementLayoutCode.BottomSheetLayout
                            }
                        },
                        offerLayoutCode = placement.offerLayoutCode,
                        targetElementSelector = placement.targetElementSelector,
                        placementConfigurables = placement.placementConfigurables,
                        slots = placement.slots.map { slot ->
                            Slot(
                                instanceGuid = slot.instanceGuid,
                                token = slot.token,
                                offer = slot.offer?.let { offer ->
                                    Offer(
                                        campaignId = offer.campaignId,
                                        creative = Creative(
                                            referralCreativeId = offer.creative.referralCreativeId,
                                            instanceGuid = offer.creative.instanceGuid,
                                            token = offer.creative.token,
                                            responseOptions = offer.creative.responseOptions.map { responseOption ->
                                                ModelMapper.toResponseOption(responseOption)
                                            },
                                            copy = offer.creative.copy
                                        )
                                    )
                                }
                            )
                        }
                    )
                }?.let { placements ->
                    PlacementSession.PlacementsSession(
                        sessionId = response.sessionId,
                        token = response.token,
                        pageId = placementPageId,
                        pageContext = placementContext,
                        placements = placements
                    )
                }
            }
            else -> {
                // If the response has no plugins list, the result is null, which also clears the
                // cache below.
                response.plugins?.map { pluginResponse ->
                    val configResponse = pluginResponse.plugin.config

                    // The outer layout is mapped without offer data; breakpoints are truncated to
                    // whole numbers through toFloat().toInt(), so 767.9 becomes 767.
                    val rootComponent: LayoutSchemaModel = LayoutSchemaMapper.mapComponent(
                        layoutSchemaModel = configResponse.outerLayoutSchema.layout,
                        breakpoints = configResponse.outerLayoutSchema.breakpoints.mapValues { it.value.toFloat().toInt() },
                        dataBinding = null,
                        renderData = null,
                        binding = domainMapper.dataBinding,
                        type = LayoutType.OUTER
                    )

                    // closeOnComplete defaults to true when the outer schema has no settings or
                    // leaves the flag unset.
                    val pluginRoot = RootModel(
                        layout = rootComponent,
                        closeOnComplete = configResponse.outerLayoutSchema.settings?.closeOnComplete ?: true
                    )

                    // Each slot keeps its own offer and optional layout variant. A slot without an
                    // offer still gets its variant mapped, with a null data binding.
                    val slots = configResponse.slots.map { slot ->
                        val pluginOfferModel = slot.offer?.let { offer ->
                            val creative = offer.creative

                            // Response options, images, links and icons keep the keys of the
                            // response maps; only the values are converted to domain types.
                            val mappedResponseOption = creative.responseOptions.mapValues { responseOption ->
                                ModelMapper.toResponseOption(responseOption.value)
                            }

                            val mappedImages = creative.images.mapValues { creativeImageValue ->
                                CreativeImage(
                                    light = creativeImageValue.value.light,
                                    dark = creativeImageValue.value.dark,
                                    alt = creativeImageValue.value.alt,
                                    title = creativeImageValue.value.title
                                )
                            }

                            OfferLayout(
                                campaignId = offer.campaignId,
                                creative = CreativeLayout(
                                    copy = creative.copy,
                                    instanceGuid = creative.instanceGuid,
                                    token = creative.token,
                                    responseOptions = mappedResponseOption,
                                    copyMap = creative.copyMap,
                                    images = mappedImages,
                                    links = creative.links.mapValues { entry ->
                                        CreativeLink(
                                            url = entry.value.url,
                                            title = entry.value.title
                                        )
                                    },
                                    icons = creative.icons.mapValues { entry ->
                                        CreativeIcon(name = entry.value.name)
                                    }
                                )
                            )
                        }

                        // Each inner variant is mapped with the plugin's outer breakpoints and
                        // bound to its own slot's offer, so text and images resolve per slot.
                        val layoutVariantModel = slot.layoutVariant?.let { variant ->

                            val variantComponent: LayoutSchemaModel = LayoutSchemaMapper.mapComponent(
                                layoutSchemaModel = variant.layout,
                                breakpoints = configResponse.outerLayoutSchema.breakpoints.mapValues { it.value.toFloat().toInt() },
                                dataBinding = pluginOfferModel,
                                renderData = null,
                                binding = domainMapper.dataBinding,
                                type = LayoutType.INNER
                            )

                            LayoutVariantModel(
                                id = variant.id,
                                name = variant.name,
                                model = variantComponent
                            )
                        }

                        SlotLayout(
                            instanceGuid = slot.instanceGuid,
                            token = slot.token,
                            offer = pluginOfferModel,
                            layoutVariant = layoutVariantModel
                        )
                    }

                    // The variant models are attached under the node that domainMapper resolves
                    // from the root layout, in slot order. Slots without a variant are skipped. If
                    // resolve returns null, no variants are attached to the layout tree, though
                    // they remain in slots.
                    val seed = domainMapper.resolve(pluginRoot.layout)

                    seed?.children?.addAll(slots.mapNotNull { it.layoutVariant?.model })

                    PluginModel(
                        id = pluginResponse.plugin.id,
                        name = pluginResponse.plugin.name,
                        targetElementSelector = pluginResponse.plugin.targetElementSelector,
                        instanceGuid = configResponse.instanceGuid,
                        token = configResponse.token,
                        layout = pluginRoot,
                        slots = slots
                    )
                }?.let { plugins ->
                    PlacementSession.PluginSession(
                        sessionId = response.sessionId,
                        token = response.token,
                        pageId = placementPageId,
                        pageContext = placementContext,
                        plugins = plugins
                    )
                }
            }
        }
        // The new session id becomes the stored token only when mapping produced a session. A null
        // result leaves the previous token in place.
        if (result != null) {
            sessionStore.token = result.sessionId
            sessionStore.refresh()
        }
        // The cache is overwritten even with null, so a response with no placements or plugins
        // clears any earlier saved session.
        cachedExperience = result
        // Each collection performs one request and emits exactly one value.
        emit(result)
    }.flowOn(ioDispatcher)
}
